// Stand-in of the host game and loader.
package net.neoforged.fml.config;

import java.util.Locale;

public final class ModConfig {
    public enum Type {
        COMMON;

        public String fileName(String modId) {
            return modId + "-" + name().toLowerCase(Locale.ROOT) + ".toml";
        }
    }
}
