// Stand-in of the host game and loader.
package net.minecraft.world.level.block;

public class ChainBlock extends RotatedPillarBlock {
    public ChainBlock(Properties properties) {
        super(properties);
    }
}
