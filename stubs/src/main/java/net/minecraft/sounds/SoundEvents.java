// Stand-in of the host game and loader.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Only four sounds here; the game defines hundreds.
 */
public final class SoundEvents {
    public static final SoundEvent STONE_STEP = new SoundEvent(ResourceLocation.parse("block.stone.step"));
    public static final SoundEvent SPYGLASS_USE = new SoundEvent(ResourceLocation.parse("item.spyglass.use"));
    public static final SoundEvent STONE_BREAK = new SoundEvent(ResourceLocation.parse("block.stone.break"));
    public static final SoundEvent WOOD_HIT = new SoundEvent(ResourceLocation.parse("block.wood.hit"));
}
