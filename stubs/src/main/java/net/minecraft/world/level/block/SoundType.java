// Stand-in of the host game and loader.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, COPPER, LANTERN, CHAIN, LADDER, TUFF, CALCITE
}
