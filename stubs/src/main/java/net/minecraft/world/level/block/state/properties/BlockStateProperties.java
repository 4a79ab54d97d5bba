// Stand-in of the host game and loader.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction> FACING = new Property<>("facing");
    /**
     * Any direction is accepted here. The game allows only the four horizontal ones.
     */
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    public static final Property<Direction.Axis> AXIS = new Property<>("axis");
}
