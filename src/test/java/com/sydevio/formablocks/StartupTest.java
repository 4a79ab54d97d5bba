/*
 * Boots the mod once through TestGame, then checks what start-up left behind: the mod's blocks and
 * items, the creative tab, the config values reaching common setup, the client render layers and
 * the server greeting, mostly through TestGame.bootLog. The config test rewrites the shared config
 * file and reloads it. That leaves Config with the default values and the dirt flag on for any
 * later reader in the same run.
 */
package com.sydevio.formablocks;

import static com.sydevio.formablocks.Formablocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.StreamSupport;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartupTest {
    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot();
    }

    /**
     * Walks the registry in registration order and keeps the values whose key has the mod's
     * namespace, so vanilla entries such as minecraft:dirt are left out.
     */
    private static <T> List<T> ofMod(Registry<T> registry) {
        return StreamSupport.stream(registry.spliterator(), false).filter(v -> registry.getKey(v).namespace().equals(MODID)).toList();
    }

    @Test
    void registersBlocksItemsAndTab() {
        assertEquals(29, ofMod(BuiltInRegistries.BLOCK).size());
        assertEquals(35, ofMod(BuiltInRegistries.ITEM).size());
        assertEquals("formablocks:example_tab", BuiltInRegistries.CREATIVE_MODE_TAB.getKey(EXAMPLE_TAB.get()).toString());
    }

    @Test
    void tabListsEveryItemInOrderAfterCombat() {
        CreativeModeTab tab = EXAMPLE_TAB.get();
        assertEquals("Formablocks", tab.getDisplayName().getString());
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertSame(WRENCH.get(), tab.getIconItem().getItem());
        List<Item> items = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(List.of(WRENCH.get(), SLEDGEHAMMER.get(), HANDSAW.get(), CHISEL.get(), MARBLE_ITEM.get()), items.subList(0, 5));
        // Index 34 is the 35th and last entry, so the pillar item closes the tab.
        assertSame(DIORITE_PILLAR_ITEM.get(), items.get(34));
        // With 35 distinct entries and every mod item among them, the distinct entries are exactly
        // the mod's items.
        assertEquals(35, items.stream().distinct().count());
        assertTrue(items.containsAll(ofMod(BuiltInRegistries.ITEM)));
    }

    @Test
    void configFileReachesCommonSetup() throws Exception {
        // TestGame's file sets 7, the introduction "Seven: " and the dirt flag off, hence the line
        // "Seven: 7" and no dirt line.
        assertEquals(7, Config.magicNumber);
        assertTrue(TestGame.bootLog.contains("HELLO FROM COMMON SETUP"));
        assertTrue(TestGame.bootLog.contains("Seven: 7"));
        assertFalse(TestGame.bootLog.contains("DIRT BLOCK"));

        // Loaded again as the start loads it, the flag now on and the other values left to their defaults.
        Files.writeString(TestGame.configFile, "logDirtBlock = true\n");
        // Order matters: the spec must load before Loading copies its values into Config's fields,
        // and setup must come after that, or it logs the old values.
        String log = TestGame.logOf(() -> {
            Config.SPEC.load(TestGame.configFile);
            TestGame.modBus.post(new ModConfigEvent.Loading());
            TestGame.modBus.post(new FMLCommonSetupEvent());
        });
        assertTrue(log.contains("DIRT BLOCK >> minecraft:dirt"));
        // magicNumber and the introduction are missing from the file, so their defaults 42 and
        // "The magic number is... " are used.
        assertTrue(log.contains("The magic number is... 42"));
    }

    @Test
    void clientSetupSetsCutoutLayersAndLogsThePlayer() {
        for (DeferredBlock<?> block : List.of(BRASS_BARS, BRASS_LANTERN, BRASS_DOOR, BRASS_TRAPDOOR, BRASS_CHAIN, BRASS_LADDER))
            assertSame(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(block.get().defaultBlockState()), block.getId().toString());
        // Marble got no layer, so the lookup falls back to solid.
        assertSame(RenderType.solid(), ItemBlockRenderTypes.getChunkRenderType(MARBLE.get().defaultBlockState()));
        assertTrue(TestGame.bootLog.contains("HELLO FROM CLIENT SETUP"));
        // Tester is the user name TestGame passed to Main.boot.
        assertTrue(TestGame.bootLog.contains("MINECRAFT NAME >> Tester"));
    }

    @Test
    void serverStartingLogsItsGreeting() {
        assertTrue(TestGame.bootLog.contains("HELLO from server starting"));
    }
}
