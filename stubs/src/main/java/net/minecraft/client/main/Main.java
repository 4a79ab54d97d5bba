// Stand-in of the host game and loader: the start, which plays the game's part.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    /**
     * Unlike the game's main, which parses many launch options and opens the client, this reads
     * only --username and --gameDir as pairs, boots the mod, then answers text commands from
     * standard input through play.
     */
    public static void main(String[] args) throws Exception {
        String username = "Dev";
        Path gameDir = Path.of(".");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--username")) username = args[i + 1];
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        boot(gameDir, username);
        play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out, new Player(username));
    }

    /** Loads the mod from the classpath and runs its lifecycle; returns the mod bus. */
    public static IEventBus boot(Path gameDir, String username) throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        // Only the first mod listed is loaded; the loader loads every mod it finds.
        String modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.putAll(new Gson().fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
        }
        MethodHandles.lookup().ensureInitialized(Blocks.class);
        new Minecraft(new User(username));

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }

        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        container.getConfigs().forEach((type, spec) -> {
            spec.load(configDir.resolve(type.fileName(modId)));
            modBus.post(new ModConfigEvent.Loading());
        });
        modBus.post(new FMLCommonSetupEvent());
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLClientSetupEvent(work::add));
        work.forEach(Runnable::run);
        // Posted once per tab with no tab attached, while the loader's event carries the tab it
        // fills.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) modBus.post(new BuildCreativeModeTabContentsEvent());
        // Posted without a server, whereas the loader's event carries the starting server.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return modBus;
    }

    /** Answers the player's commands, one a line, on a server-side level until input ends. */
    static void play(BufferedReader in, PrintStream out, Player player) throws IOException {
        Level level = new Level(false);
        Map<Item, ItemStack> held = new HashMap<>();
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "place" -> {
                        level.setBlock(pos(words, 1), lookup(BuiltInRegistries.BLOCK, words[4]).defaultBlockState(), 3);
                        out.println(level.getBlockState(pos(words, 1)));
                    }
                    case "look" -> out.println(level.getBlockState(pos(words, 1)));
                    case "use" -> {
                        Item item = lookup(BuiltInRegistries.ITEM, words[1]);
                        BlockPos pos = pos(words, 2);
                        Direction face = Direction.valueOf(words[5].toUpperCase(Locale.ROOT));
                        player.setShiftKeyDown(words.length > 6 && words[6].equals("sneak"));
                        ItemStack stack = held.computeIfAbsent(item, ItemStack::new);
                        InteractionResult result = item.useOn(new UseOnContext(level, player, stack, pos, face));
                        out.println(result + " " + level.getBlockState(pos) + (stack.getDamageValue() > 0 ? " damage " + stack.getDamageValue() : ""));
                    }
                    case "tab" -> {
                        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
                            out.println(tab.getDisplayName().getString() + " (after " + tab.getTabsBefore() + "), icon " + name(tab.getIconItem()) + ": "
                                    + tab.getDisplayItems().stream().map(Main::name).collect(Collectors.joining(", ")));
                    }
                    case "tooltip" -> {
                        Item item = lookup(BuiltInRegistries.ITEM, words[1]);
                        List<Component> lines = new ArrayList<>();
                        item.appendHoverText(item.getDefaultInstance(), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
                        out.println(name(item.getDefaultInstance()) + ": " + lines.stream().map(Component::getString).collect(Collectors.joining(" / ")));
                    }
                    default -> out.println("Unknown command " + words[0] + "; try place, look, use, tab or tooltip");
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("Can't do that: " + e.getMessage());
            }
        }
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static <T> T lookup(Registry<T> registry, String id) {
        T value = registry.get(ResourceLocation.parse(id));
        if (value == null) throw new IllegalArgumentException("no such id " + id);
        return value;
    }

    private static String name(ItemStack stack) {
        return Component.translatable(stack.getItem().getDescriptionId()).getString();
    }
}
