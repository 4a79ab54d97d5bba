// Stand-in of the host game and loader.
package net.minecraft.world.entity;

import com.mojang.logging.LogUtils;
import net.minecraft.sounds.SoundEvent;
import org.slf4j.Logger;

public abstract class Entity {
    private static final Logger LOGGER = LogUtils.getLogger();
    private boolean shiftKeyDown;

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Only logs; the game's Entity plays the sound in-world.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        LOGGER.info("{} hears {}", this, sound.location());
    }
}
