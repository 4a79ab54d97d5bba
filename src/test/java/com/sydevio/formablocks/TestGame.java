package com.sydevio.formablocks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.IEventBus;

/** Boots the mod once per test run through the start, on a game folder whose config file the test wrote. */
final class TestGame {
    static Path configFile;
    static String bootLog;
    static IEventBus modBus;

    interface Action {
        void run() throws Exception;
    }

    static synchronized void boot() throws Exception {
        // Only a finished boot sets modBus, so a failed boot is tried again; synchronized keeps
        // parallel test classes from booting twice.
        if (modBus != null) return;
        Path gameDir = Files.createTempDirectory("formablocks");
        configFile = Files.createDirectories(gameDir.resolve("config")).resolve("formablocks-common.toml");
        // These values differ from the defaults (7, not 42), so tests can tell the file was read.
        Files.writeString(configFile, "logDirtBlock = false\nmagicNumber = 7\nmagicNumberIntroduction = \"Seven: \"\n");
        bootLog = logOf(() -> modBus = Main.boot(gameDir, "Tester"));
    }

    /** Runs the action and returns what it logged (the simple logger writes to standard error). */
    static String logOf(Action action) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a throwing action doesn't leave standard error captured.
            System.setErr(err);
        }
        return log.toString();
    }
}
