// Stand-in of the host game and loader.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
