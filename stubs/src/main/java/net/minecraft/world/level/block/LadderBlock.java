// Stand-in of the host game and loader.
package net.minecraft.world.level.block;

public class LadderBlock extends HorizontalDirectionalBlock {
    public LadderBlock(Properties properties) {
        super(properties);
    }
}
