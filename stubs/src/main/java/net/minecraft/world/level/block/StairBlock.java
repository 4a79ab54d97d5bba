// Stand-in of the host game and loader.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends HorizontalDirectionalBlock {
    /**
     * baseState is ignored and only facing exists, unlike the game's stairs.
     */
    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
    }
}
