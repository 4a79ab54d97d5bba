package com.sydevio.formablocks;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config, kept in formablocks-common.toml; commonSetup reads the static fields below
 * once the file has been loaded.
 */
@EventBusSubscriber(modid = Formablocks.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether to log the dirt block on common setup")
            .define("logDirtBlock", true);

    /**
     * A key missing from the file takes its default: a file holding only logDirtBlock still yields
     * 42.
     */
    private static final ModConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number, from 0 up")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ModConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("The message logged before the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    /**
     * Built after all three define calls, so the spec and its file hold exactly these keys; a
     * value defined after this line would be left out.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These plain fields keep the Java defaults (false, 0, null) until onLoad has run once.
     */
    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;

    /**
     * Copies the loaded values into the plain fields, so the rest of the mod reads them without
     * going through the spec.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
    }
}
