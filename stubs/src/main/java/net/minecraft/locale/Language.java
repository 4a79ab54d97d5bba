// Stand-in of the host game and loader.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

/**
 * Static map here; the game uses a Language instance.
 */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static void putAll(Map<String, String> texts) {
        TEXTS.putAll(texts);
    }

    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
