// Stand-in of the host game and loader.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    public TrapDoorBlock(BlockSetType type, Properties properties) {
        super(properties);
    }
}
