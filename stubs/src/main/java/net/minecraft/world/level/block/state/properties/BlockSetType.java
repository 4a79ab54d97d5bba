// Stand-in of the host game and loader.
package net.minecraft.world.level.block.state.properties;

public enum BlockSetType {
    COPPER
}
