// Stand-in of the host game and loader.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only GRAY here; the game's enum has all the chat colours and formats.
     */
    GRAY
}
