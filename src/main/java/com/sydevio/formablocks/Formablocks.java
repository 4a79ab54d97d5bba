/*
 * Registers a NeoForge mod's blocks, items, four block-editing tools and one creative tab, and
 * hooks the class into the loader's lifecycle events. Each block and item is a static deferred
 * entry on one of three registers. Their suppliers run only after the constructor attaches those
 * registers to the mod event bus and the registry events fire, so nothing may call get() on an
 * entry before then. The tools change blocks on the server: the wrench rotates the clicked block,
 * the sledgehammer breaks a 3x3 patch of one block type, the handsaw swaps a full block for its
 * stairs or slab through getStairFor or getSlabFor, and the chisel steps through variant cycles
 * through getNextVariant or getPreviousVariant. The remaining methods log during setup and, on the
 * client only, give six brass blocks cutout rendering.
 */
package com.sydevio.formablocks;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The loader constructs this class and passes it the mod's event bus and container; the id in the
 * annotation has to match the mod id the mod is declared under.
 */
@Mod(Formablocks.MODID)
public class Formablocks {
    /**
     * Namespace for every registry name below and for the translation keys built from it; for
     * example, the wrench tooltip key becomes tooltip.formablocks.wrench.
     */
    public static final String MODID = "formablocks";
    /**
     * Shared by the instance setup methods and the nested client subscriber, which is why it is
     * static.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The three registers only collect suppliers while the class loads; each entry is created
     * later, when its register, attached in the constructor, receives the registry event for its
     * type.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * A plain cube with the stone sound. Each block below builds its own Properties, so changing
     * the hardness of one block does not change the hardness of its stairs or slab.
     */
    public static final DeferredBlock<Block> MARBLE = BLOCKS.registerSimpleBlock("marble",
            BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE));
    /**
     * Block items reuse the block's name, so the item id equals the block id, and the two strings
     * must be kept identical.
     */
    public static final DeferredItem<BlockItem> MARBLE_ITEM = ITEMS.registerSimpleBlockItem("marble", MARBLE);

    /**
     * The supplier reads MARBLE only when the block registry runs it. The stairs copy their base
     * state from marble, so MARBLE is declared first and is therefore registered before this
     * entry.
     */
    public static final DeferredBlock<Block> MARBLE_STAIRS = BLOCKS.register("marble_stairs",
            () -> new StairBlock(MARBLE.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> MARBLE_STAIRS_ITEM = ITEMS.registerSimpleBlockItem("marble_stairs", MARBLE_STAIRS);

    /**
     * SlabBlock takes no base state, so unlike the stairs it does not depend on MARBLE existing
     * first.
     */
    public static final DeferredBlock<Block> MARBLE_SLAB = BLOCKS.register("marble_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> MARBLE_SLAB_ITEM = ITEMS.registerSimpleBlockItem("marble_slab", MARBLE_SLAB);

    public static final DeferredBlock<Block> POLISHED_MARBLE = BLOCKS.registerSimpleBlock("polished_marble",
            BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_ITEM = ITEMS.registerSimpleBlockItem("polished_marble", POLISHED_MARBLE);

    public static final DeferredBlock<Block> POLISHED_MARBLE_STAIRS = BLOCKS.register("polished_marble_stairs",
            () -> new StairBlock(POLISHED_MARBLE.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(
            "polished_marble_stairs", POLISHED_MARBLE_STAIRS);

    public static final DeferredBlock<Block> POLISHED_MARBLE_SLAB = BLOCKS.register("polished_marble_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_SLAB_ITEM = ITEMS.registerSimpleBlockItem("polished_marble_slab", POLISHED_MARBLE_SLAB);

    public static final DeferredBlock<Block> POLISHED_MARBLE_BRICKS = BLOCKS.registerSimpleBlock("polished_marble_bricks",
            BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_BRICKS_ITEM = ITEMS.registerSimpleBlockItem(
            "polished_marble_bricks", POLISHED_MARBLE_BRICKS);

    public static final DeferredBlock<Block> POLISHED_MARBLE_BRICKS_STAIRS = BLOCKS.register("polished_marble_bricks_stairs",
            () -> new StairBlock(POLISHED_MARBLE_BRICKS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_BRICKS_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(
            "polished_marble_bricks_stairs", POLISHED_MARBLE_BRICKS_STAIRS);

    public static final DeferredBlock<Block> POLISHED_MARBLE_BRICKS_SLAB = BLOCKS.register("polished_marble_bricks_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_MARBLE_BRICKS_SLAB_ITEM = ITEMS.registerSimpleBlockItem(
            "polished_marble_bricks_slab", POLISHED_MARBLE_BRICKS_SLAB);

    /**
     * RotatedPillarBlock carries the AXIS property, so the wrench's third branch can turn this
     * pillar.
     */
    public static final DeferredBlock<Block> MARBLE_PILLAR = BLOCKS.register("marble_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> MARBLE_PILLAR_ITEM = ITEMS.registerSimpleBlockItem("marble_pillar", MARBLE_PILLAR);

    /**
     * Plain items with no behaviour of their own; in this class the creative tab is the only code
     * that uses them.
     */
    public static final DeferredItem<Item> BRASS_INGOT = ITEMS.registerSimpleItem("brass_ingot");
    public static final DeferredItem<Item> BRASS_NUGGET = ITEMS.registerSimpleItem("brass_nugget");
    /**
     * Brass uses a higher destroyTime (3.0) than the stone families (1.5) and the copper sound
     * type.
     */
    public static final DeferredBlock<Block> BRASS_BLOCK = BLOCKS.registerSimpleBlock("brass_block",
            BlockBehaviour.Properties.of().destroyTime(3.0f).explosionResistance(6.0f).sound(SoundType.COPPER));
    public static final DeferredItem<BlockItem> BRASS_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("brass_block", BRASS_BLOCK);
    public static final DeferredBlock<Block> BRASS_STAIRS = BLOCKS.register("brass_stairs",
            () -> new StairBlock(BRASS_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(3.0f).explosionResistance(6.0f).sound(SoundType.COPPER)));
    public static final DeferredItem<BlockItem> BRASS_STAIRS_ITEM = ITEMS.registerSimpleBlockItem("brass_stairs", BRASS_STAIRS);
    public static final DeferredBlock<Block> BRASS_SLAB = BLOCKS.register("brass_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(3.0f).explosionResistance(6.0f).sound(SoundType.COPPER)));
    public static final DeferredItem<BlockItem> BRASS_SLAB_ITEM = ITEMS.registerSimpleBlockItem("brass_slab", BRASS_SLAB);
    /**
     * lightLevel returns 15 for every state, so the lantern emits full light in any placement.
     * noOcclusion stops neighbouring faces from being culled behind its small shape.
     */
    public static final DeferredBlock<Block> BRASS_LANTERN = BLOCKS.register("brass_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.of().destroyTime(3.5f).explosionResistance(6.0f).sound(SoundType.LANTERN).lightLevel(state -> 15).noOcclusion()));
    public static final DeferredItem<BlockItem> BRASS_LANTERN_ITEM = ITEMS.registerSimpleBlockItem("brass_lantern", BRASS_LANTERN);
    public static final DeferredBlock<Block> BRASS_BARS = BLOCKS.register("brass_bars",
            () -> new IronBarsBlock(BlockBehaviour.Properties.of().destroyTime(2.5f).explosionResistance(6.0f).sound(SoundType.COPPER).noOcclusion()));
    /**
     * BlockSetType.COPPER supplies the open and close sounds for the door and trapdoor, and
     * decides whether a hand can open them.
     */
    public static final DeferredBlock<Block> BRASS_DOOR = BLOCKS.register("brass_door",
            () -> new DoorBlock(BlockSetType.COPPER, BlockBehaviour.Properties.of().destroyTime(3.0f).explosionResistance(6.0f).sound(SoundType.COPPER).noOcclusion()));
    public static final DeferredBlock<Block> BRASS_TRAPDOOR = BLOCKS.register("brass_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.COPPER, BlockBehaviour.Properties.of().destroyTime(3.0f).explosionResistance(6.0f).sound(SoundType.COPPER).noOcclusion()));
    /**
     * These three items follow all three of their blocks in the file. Order is not a problem here,
     * because the item registry is filled after the block registry, and each item is tied to its
     * block only through its name.
     */
    public static final DeferredItem<BlockItem> BRASS_TRAPDOOR_ITEM = ITEMS.registerSimpleBlockItem("brass_trapdoor", BRASS_TRAPDOOR);
    public static final DeferredItem<BlockItem> BRASS_DOOR_ITEM = ITEMS.registerSimpleBlockItem("brass_door", BRASS_DOOR);
    public static final DeferredItem<BlockItem> BRASS_BARS_ITEM = ITEMS.registerSimpleBlockItem("brass_bars", BRASS_BARS);

    /**
     * ChainBlock is axis-based as well, so the wrench's AXIS branch rotates it the same way as the
     * pillars.
     */
    public static final DeferredBlock<Block> BRASS_CHAIN = BLOCKS.register("brass_chain",
            () -> new ChainBlock(BlockBehaviour.Properties.of().destroyTime(5.0f).explosionResistance(6.0f).sound(SoundType.CHAIN).noOcclusion()));
    public static final DeferredItem<BlockItem> BRASS_CHAIN_ITEM = ITEMS.registerSimpleBlockItem("brass_chain", BRASS_CHAIN);

    /**
     * LadderBlock uses the horizontal FACING property, so the wrench turns it clockwise through
     * its first branch.
     */
    public static final DeferredBlock<Block> BRASS_LADDER = BLOCKS.register("brass_ladder",
            () -> new LadderBlock(BlockBehaviour.Properties.of().destroyTime(4.0f).explosionResistance(6.0f).sound(SoundType.LADDER).noOcclusion()));
    public static final DeferredItem<BlockItem> BRASS_LADDER_ITEM = ITEMS.registerSimpleBlockItem("brass_ladder", BRASS_LADDER);

    /**
     * This pillar and the three after it are separate blocks. Neither the handsaw tables nor the
     * chisel tables list them, so both of those tools pass on them.
     */
    public static final DeferredBlock<Block> TUFF_PILLAR = BLOCKS.register("tuff_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.TUFF)));
    public static final DeferredItem<BlockItem> TUFF_PILLAR_ITEM = ITEMS.registerSimpleBlockItem("tuff_pillar", TUFF_PILLAR);

    public static final DeferredBlock<Block> GRANITE_PILLAR = BLOCKS.register("granite_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> GRANITE_PILLAR_ITEM = ITEMS.registerSimpleBlockItem("granite_pillar", GRANITE_PILLAR);

    public static final DeferredBlock<Block> ANDESITE_PILLAR = BLOCKS.register("andesite_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> ANDESITE_PILLAR_ITEM = ITEMS.registerSimpleBlockItem("andesite_pillar", ANDESITE_PILLAR);

    public static final DeferredBlock<Block> DIORITE_PILLAR = BLOCKS.register("diorite_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> DIORITE_PILLAR_ITEM = ITEMS.registerSimpleBlockItem("diorite_pillar", DIORITE_PILLAR);

    /**
     * The polished calcite block and its stairs and slab use the calcite sound; the bricks family
     * below uses the stone sound instead.
     */
    public static final DeferredBlock<Block> POLISHED_CALCITE = BLOCKS.registerSimpleBlock("polished_calcite",
            BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.CALCITE));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite", POLISHED_CALCITE);

    public static final DeferredBlock<Block> POLISHED_CALCITE_STAIRS = BLOCKS.register("polished_calcite_stairs",
            () -> new StairBlock(POLISHED_CALCITE.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.CALCITE)));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_STAIRS_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite_stairs", POLISHED_CALCITE_STAIRS);

    public static final DeferredBlock<Block> POLISHED_CALCITE_SLAB = BLOCKS.register("polished_calcite_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.CALCITE)));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_SLAB_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite_slab", POLISHED_CALCITE_SLAB);

    /**
     * Like the marble stairs, the bricks stairs below read this block's default state in their
     * supplier, so this entry must stay declared ahead of them.
     */
    public static final DeferredBlock<Block> POLISHED_CALCITE_BRICKS = BLOCKS.registerSimpleBlock("polished_calcite_bricks",
            BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_BRICKS_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite_bricks", POLISHED_CALCITE_BRICKS);

    public static final DeferredBlock<Block> POLISHED_CALCITE_BRICKS_STAIRS = BLOCKS.register("polished_calcite_bricks_stairs",
            () -> new StairBlock(POLISHED_CALCITE_BRICKS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_BRICKS_STAIRS_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite_bricks_stairs", POLISHED_CALCITE_BRICKS_STAIRS);

    public static final DeferredBlock<Block> POLISHED_CALCITE_BRICKS_SLAB = BLOCKS.register("polished_calcite_bricks_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().destroyTime(1.5f).explosionResistance(6.0f).sound(SoundType.STONE)));
    public static final DeferredItem<BlockItem> POLISHED_CALCITE_BRICKS_SLAB_ITEM = ITEMS.registerSimpleBlockItem("polished_calcite_bricks_slab", POLISHED_CALCITE_BRICKS_SLAB);

    /**
     * A tool that stacks to one and rotates the clicked block by a single step. The three property
     * checks run in order, so a block that has the horizontal FACING property never reaches the
     * later branches.
     */
    public static final DeferredItem<Item> WRENCH = ITEMS.register("wrench", () -> new Item(new Item.Properties().stacksTo(1)) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            Level level = context.getLevel();
            BlockPos pos = context.getClickedPos();
            BlockState state = level.getBlockState(pos);

            // This flag is set on both client and server, so both sides return SUCCESS for a
            // rotatable block. Only the server changes the block, and the client gets the new
            // state from the server's update.
            boolean rotated = false;
            // HorizontalDirectionalBlock.FACING holds only the four horizontal directions.
            // getClockWise turns north to east, east to south, south to west and west to north.
            if (state.hasProperty(HorizontalDirectionalBlock.FACING)) {
                if (!level.isClientSide) {
                    var facing = state.getValue(HorizontalDirectionalBlock.FACING);
                    // Flag 3 combines a neighbour update (1) with sending the change to clients
                    // (2); without the second part, clients would keep showing the old facing.
                    level.setBlock(pos, state.setValue(HorizontalDirectionalBlock.FACING, facing.getClockWise()), 3);
                }
                rotated = true;
            } else if (state.hasProperty(BlockStateProperties.FACING)) {
                if (!level.isClientSide) {
                    var facing = state.getValue(BlockStateProperties.FACING);
                    // Steps through Direction's declaration order (DOWN, UP, NORTH, SOUTH, WEST,
                    // EAST) and wraps around: EAST has ordinal 5, and (5 + 1) % 6 = 0 gives DOWN.
                    level.setBlock(pos, state.setValue(BlockStateProperties.FACING, Direction.values()[(facing.ordinal() + 1) % Direction.values().length]), 3);
                }
                rotated = true;
            } else if (state.hasProperty(RotatedPillarBlock.AXIS)) {
                if (!level.isClientSide) {
                    var axis = state.getValue(RotatedPillarBlock.AXIS);
                    var next = switch (axis) {
                        case X -> Direction.Axis.Y;
                        case Y -> Direction.Axis.Z;
                        case Z -> Direction.Axis.X;
                    };
                    level.setBlock(pos, state.setValue(RotatedPillarBlock.AXIS, next), 3);
                }
                rotated = true;
            }

            // The sound needs a player to play it. A use without a player still rotates the block
            // but stays silent.
            if (rotated) {
                if (context.getPlayer() != null) {
                    context.getPlayer().playSound(SoundEvents.SPYGLASS_USE, 1.0f, 1.0f);
                }
                // SUCCESS marks the use as handled. For any other block, PASS lets the normal
                // interaction carry on.
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            // The grey line is looked up in the language file under this key; if the key has no
            // entry, the raw key is shown.
            tooltipComponents.add(Component.translatable("tooltip." + MODID + ".wrench").withStyle(ChatFormatting.GRAY));
        }
    });

    /**
     * Durability 250 makes this a damageable item, so it can break mid-loop once its uses run out;
     * the square then stops being broken.
     */
    public static final DeferredItem<Item> SLEDGEHAMMER = ITEMS.register("sledgehammer", () -> new Item(new Item.Properties().durability(250)) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            Level level = context.getLevel();
            Player player = context.getPlayer();
            // Client-side uses, and uses without a player, return SUCCESS and do nothing. The
            // player is needed both as the breaker passed to destroyBlock and as the holder whose
            // main-hand stack takes the damage.
            if (level.isClientSide || player == null) return InteractionResult.SUCCESS;

            BlockPos hitPos = context.getClickedPos();
            Direction face = context.getClickedFace();
            ItemStack stack = context.getItemInHand();
            // The origin state is read once, before the loop, because the centre block is itself
            // destroyed when a = 0 and b = 0. Reading it later would compare the remaining
            // positions against air.
            BlockState originState = level.getBlockState(hitPos);
            // The square lies flat across the clicked face's axis: clicking a top or bottom face
            // gives Y, so only x and z vary.
            Direction.Axis axis = face.getAxis();

            // Break blocks in a 3x3 plane around the hit block, perpendicular to the clicked face
            for (int a = -1; a <= 1; a++) {
                // When the stack empties, this check ends the inner loop, and every later pass of
                // the outer loop fails the check at once, so no more positions are visited.
                for (int b = -1; b <= 1 && !stack.isEmpty(); b++) {
                    // Example: clicking the top of the block at (10, 64, 5) visits x from 9 to 11
                    // and z from 4 to 6 at y 64. Clicking an east or west face keeps x fixed and
                    // varies y and z.
                    BlockPos pos = switch (axis) {
                        case X -> hitPos.offset(0, a, b);
                        case Y -> hitPos.offset(a, 0, b);
                        case Z -> hitPos.offset(a, b, 0);
                    };

                    BlockState state = level.getBlockState(pos);
                    // Air positions are skipped before any hardness lookup, so holes in the square
                    // cost nothing.
                    if (state.isAir()) continue;

                    // A negative destroy speed marks a block that cannot be broken, and those are
                    // skipped. Blocks with zero hardness still pass this check.
                    float hardness = state.getDestroySpeed(level, pos);
                    if (hardness < 0) continue; // unbreakable

                    // Only break matching type
                    if (!state.is(originState.getBlock())) continue;

                    // With drop set to true, destroyBlock spawns the block's drops and reports
                    // whether the block was removed. Damage is charged only when it returns true,
                    // so one swing costs at most nine points: with 250 durability, 27 full swings
                    // use 243.
                    boolean destroyed = level.destroyBlock(pos, true, player);
                    if (destroyed) {
                        // Charging the MAINHAND slot lets the game run the break handling for that
                        // slot once the damage reaches the limit, which leaves the stack empty for
                        // the loop check.
                        stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                    }
                }
            }

            // The sound plays after the loop whether or not any block broke, and the method
            // returns SUCCESS even when nothing matched.
            player.playSound(SoundEvents.STONE_BREAK, 1.0f, 1.0f);
            return InteractionResult.SUCCESS;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip." + MODID + ".sledgehammer").withStyle(ChatFormatting.GRAY));
        }
    });

    /**
     * A tool that stacks to one, has no durability, and replaces a full block in place with its
     * stairs or slab through the two lookup tables below.
     */
    public static final DeferredItem<Item> HANDSAW = ITEMS.register("handsaw", () -> new Item(new Item.Properties().stacksTo(1)) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            Level level = context.getLevel();
            Player player = context.getPlayer();
            // Only the server edits the world; the client returns SUCCESS without changes, the
            // same as the sledgehammer.
            if (level.isClientSide || player == null) return InteractionResult.SUCCESS;

            BlockPos pos = context.getClickedPos();
            // Only the block type is read, so any other properties of the clicked state, such as
            // an axis or waterlogging, are not carried over to the result.
            Block clicked = level.getBlockState(pos).getBlock();
            Block result;
            if (player.isShiftKeyDown()) {
                // Sneaking turns the full block into its slab
                result = getSlabFor(clicked);
            } else {
                // Otherwise the full block becomes its stairs
                result = getStairFor(clicked);
            }

            // Blocks missing from the chosen table, including stairs and slabs themselves, give
            // null, and the tool passes without changing anything.
            if (result == null) return InteractionResult.PASS;

            // The replacement is placed in its default state, so its facing and half come from
            // that block's defaults, not from the clicked face or the direction the player is
            // facing.
            level.setBlock(pos, result.defaultBlockState(), 3);
            player.playSound(SoundEvents.WOOD_HIT, 1.0f, 1.0f);
            return InteractionResult.SUCCESS;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip." + MODID + ".handsaw").withStyle(ChatFormatting.GRAY));
        }
    });

    /**
     * A linear chain of identity checks. Registered blocks are single shared instances, so ==
     * compares them correctly. The custom entries call get(), which relies on registration having
     * finished; that holds for any call made from a tool's use.
     */
    private static Block getStairFor(Block block) {
        // Our custom blocks
        if (block == MARBLE.get()) return MARBLE_STAIRS.get();
        if (block == BRASS_BLOCK.get()) return BRASS_STAIRS.get();
        if (block == POLISHED_MARBLE.get()) return POLISHED_MARBLE_STAIRS.get();
        if (block == POLISHED_MARBLE_BRICKS.get()) return POLISHED_MARBLE_BRICKS_STAIRS.get();
        if (block == POLISHED_CALCITE.get()) return POLISHED_CALCITE_STAIRS.get();
        if (block == POLISHED_CALCITE_BRICKS.get()) return POLISHED_CALCITE_BRICKS_STAIRS.get();

        // Vanilla planks
        if (block == Blocks.OAK_PLANKS) return Blocks.OAK_STAIRS;
        if (block == Blocks.DARK_OAK_PLANKS) return Blocks.DARK_OAK_STAIRS;
        if (block == Blocks.SPRUCE_PLANKS) return Blocks.SPRUCE_STAIRS;
        if (block == Blocks.BIRCH_PLANKS) return Blocks.BIRCH_STAIRS;
        if (block == Blocks.ACACIA_PLANKS) return Blocks.ACACIA_STAIRS;
        if (block == Blocks.JUNGLE_PLANKS) return Blocks.JUNGLE_STAIRS;
        if (block == Blocks.MANGROVE_PLANKS) return Blocks.MANGROVE_STAIRS;
        if (block == Blocks.CHERRY_PLANKS) return Blocks.CHERRY_STAIRS;
        if (block == Blocks.BAMBOO_PLANKS) return Blocks.BAMBOO_STAIRS;
        if (block == Blocks.BAMBOO_MOSAIC) return Blocks.BAMBOO_MOSAIC_STAIRS;
        if (block == Blocks.CRIMSON_PLANKS) return Blocks.CRIMSON_STAIRS;
        if (block == Blocks.WARPED_PLANKS) return Blocks.WARPED_STAIRS;

        // Vanilla stones & materials
        if (block == Blocks.STONE) return Blocks.STONE_STAIRS;
        if (block == Blocks.COBBLESTONE) return Blocks.COBBLESTONE_STAIRS;
        if (block == Blocks.MOSSY_COBBLESTONE) return Blocks.MOSSY_COBBLESTONE_STAIRS;
        if (block == Blocks.STONE_BRICKS) return Blocks.STONE_BRICK_STAIRS;
        if (block == Blocks.MOSSY_STONE_BRICKS) return Blocks.MOSSY_STONE_BRICK_STAIRS;
        if (block == Blocks.GRANITE) return Blocks.GRANITE_STAIRS;
        if (block == Blocks.POLISHED_GRANITE) return Blocks.POLISHED_GRANITE_STAIRS;
        if (block == Blocks.DIORITE) return Blocks.DIORITE_STAIRS;
        if (block == Blocks.POLISHED_DIORITE) return Blocks.POLISHED_DIORITE_STAIRS;
        if (block == Blocks.ANDESITE) return Blocks.ANDESITE_STAIRS;
        if (block == Blocks.POLISHED_ANDESITE) return Blocks.POLISHED_ANDESITE_STAIRS;
        if (block == Blocks.SANDSTONE) return Blocks.SANDSTONE_STAIRS;
        if (block == Blocks.SMOOTH_SANDSTONE) return Blocks.SMOOTH_SANDSTONE_STAIRS;
        if (block == Blocks.RED_SANDSTONE) return Blocks.RED_SANDSTONE_STAIRS;
        if (block == Blocks.SMOOTH_RED_SANDSTONE) return Blocks.SMOOTH_RED_SANDSTONE_STAIRS;
        if (block == Blocks.PRISMARINE) return Blocks.PRISMARINE_STAIRS;
        if (block == Blocks.PRISMARINE_BRICKS) return Blocks.PRISMARINE_BRICK_STAIRS;
        if (block == Blocks.DARK_PRISMARINE) return Blocks.DARK_PRISMARINE_STAIRS;
        if (block == Blocks.NETHER_BRICKS) return Blocks.NETHER_BRICK_STAIRS;
        if (block == Blocks.RED_NETHER_BRICKS) return Blocks.RED_NETHER_BRICK_STAIRS;
        if (block == Blocks.BLACKSTONE) return Blocks.BLACKSTONE_STAIRS;
        if (block == Blocks.POLISHED_BLACKSTONE) return Blocks.POLISHED_BLACKSTONE_STAIRS;
        if (block == Blocks.POLISHED_BLACKSTONE_BRICKS) return Blocks.POLISHED_BLACKSTONE_BRICK_STAIRS;
        if (block == Blocks.END_STONE_BRICKS) return Blocks.END_STONE_BRICK_STAIRS;
        if (block == Blocks.PURPUR_BLOCK) return Blocks.PURPUR_STAIRS;
        if (block == Blocks.QUARTZ_BLOCK) return Blocks.QUARTZ_STAIRS;
        if (block == Blocks.SMOOTH_QUARTZ) return Blocks.SMOOTH_QUARTZ_STAIRS;
        if (block == Blocks.BRICKS) return Blocks.BRICK_STAIRS;
        if (block == Blocks.MUD_BRICKS) return Blocks.MUD_BRICK_STAIRS;
        if (block == Blocks.COBBLED_DEEPSLATE) return Blocks.COBBLED_DEEPSLATE_STAIRS;
        if (block == Blocks.POLISHED_DEEPSLATE) return Blocks.POLISHED_DEEPSLATE_STAIRS;
        if (block == Blocks.DEEPSLATE_BRICKS) return Blocks.DEEPSLATE_BRICK_STAIRS;
        if (block == Blocks.DEEPSLATE_TILES) return Blocks.DEEPSLATE_TILE_STAIRS;
        if (block == Blocks.TUFF) return Blocks.TUFF_STAIRS;
        if (block == Blocks.POLISHED_TUFF) return Blocks.POLISHED_TUFF_STAIRS;
        // Smooth stone, cut sandstone and cut red sandstone have slab entries but none here, so
        // sawing them into stairs falls through to null.
        if (block == Blocks.TUFF_BRICKS) return Blocks.TUFF_BRICK_STAIRS;

        // Copper
        if (block == Blocks.CUT_COPPER) return Blocks.CUT_COPPER_STAIRS;
        if (block == Blocks.EXPOSED_CUT_COPPER) return Blocks.EXPOSED_CUT_COPPER_STAIRS;
        if (block == Blocks.WEATHERED_CUT_COPPER) return Blocks.WEATHERED_CUT_COPPER_STAIRS;
        if (block == Blocks.OXIDIZED_CUT_COPPER) return Blocks.OXIDIZED_CUT_COPPER_STAIRS;
        if (block == Blocks.WAXED_CUT_COPPER) return Blocks.WAXED_CUT_COPPER_STAIRS;
        if (block == Blocks.WAXED_EXPOSED_CUT_COPPER) return Blocks.WAXED_EXPOSED_CUT_COPPER_STAIRS;
        if (block == Blocks.WAXED_WEATHERED_CUT_COPPER) return Blocks.WAXED_WEATHERED_CUT_COPPER_STAIRS;
        if (block == Blocks.WAXED_OXIDIZED_CUT_COPPER) return Blocks.WAXED_OXIDIZED_CUT_COPPER_STAIRS;

        // null means the block has no stairs form in this table, and the handsaw turns it into
        // PASS.
        return null;
    }

    /**
     * The slab counterpart of getStairFor, using the same identity checks. A new family usually
     * needs an entry in both tables, or the handsaw will produce only one of the two shapes.
     */
    private static Block getSlabFor(Block block) {
        // Our custom blocks
        if (block == MARBLE.get()) return MARBLE_SLAB.get();
        if (block == BRASS_BLOCK.get()) return BRASS_SLAB.get();
        if (block == POLISHED_MARBLE.get()) return POLISHED_MARBLE_SLAB.get();
        if (block == POLISHED_MARBLE_BRICKS.get()) return POLISHED_MARBLE_BRICKS_SLAB.get();
        if (block == POLISHED_CALCITE.get()) return POLISHED_CALCITE_SLAB.get();
        if (block == POLISHED_CALCITE_BRICKS.get()) return POLISHED_CALCITE_BRICKS_SLAB.get();

        // Vanilla planks
        if (block == Blocks.OAK_PLANKS) return Blocks.OAK_SLAB;
        if (block == Blocks.DARK_OAK_PLANKS) return Blocks.DARK_OAK_SLAB;
        if (block == Blocks.SPRUCE_PLANKS) return Blocks.SPRUCE_SLAB;
        if (block == Blocks.BIRCH_PLANKS) return Blocks.BIRCH_SLAB;
        if (block == Blocks.ACACIA_PLANKS) return Blocks.ACACIA_SLAB;
        if (block == Blocks.JUNGLE_PLANKS) return Blocks.JUNGLE_SLAB;
        if (block == Blocks.MANGROVE_PLANKS) return Blocks.MANGROVE_SLAB;
        if (block == Blocks.CHERRY_PLANKS) return Blocks.CHERRY_SLAB;
        if (block == Blocks.BAMBOO_PLANKS) return Blocks.BAMBOO_SLAB;
        if (block == Blocks.BAMBOO_MOSAIC) return Blocks.BAMBOO_MOSAIC_SLAB;
        if (block == Blocks.CRIMSON_PLANKS) return Blocks.CRIMSON_SLAB;
        if (block == Blocks.WARPED_PLANKS) return Blocks.WARPED_SLAB;

        // Vanilla stones & materials
        if (block == Blocks.STONE) return Blocks.STONE_SLAB;
        if (block == Blocks.SMOOTH_STONE) return Blocks.SMOOTH_STONE_SLAB;
        if (block == Blocks.COBBLESTONE) return Blocks.COBBLESTONE_SLAB;
        if (block == Blocks.MOSSY_COBBLESTONE) return Blocks.MOSSY_COBBLESTONE_SLAB;
        if (block == Blocks.STONE_BRICKS) return Blocks.STONE_BRICK_SLAB;
        if (block == Blocks.MOSSY_STONE_BRICKS) return Blocks.MOSSY_STONE_BRICK_SLAB;
        if (block == Blocks.GRANITE) return Blocks.GRANITE_SLAB;
        if (block == Blocks.POLISHED_GRANITE) return Blocks.POLISHED_GRANITE_SLAB;
        if (block == Blocks.DIORITE) return Blocks.DIORITE_SLAB;
        if (block == Blocks.POLISHED_DIORITE) return Blocks.POLISHED_DIORITE_SLAB;
        if (block == Blocks.ANDESITE) return Blocks.ANDESITE_SLAB;
        if (block == Blocks.POLISHED_ANDESITE) return Blocks.POLISHED_ANDESITE_SLAB;
        if (block == Blocks.SANDSTONE) return Blocks.SANDSTONE_SLAB;
        if (block == Blocks.CUT_SANDSTONE) return Blocks.CUT_SANDSTONE_SLAB;
        if (block == Blocks.SMOOTH_SANDSTONE) return Blocks.SMOOTH_SANDSTONE_SLAB;
        if (block == Blocks.RED_SANDSTONE) return Blocks.RED_SANDSTONE_SLAB;
        if (block == Blocks.CUT_RED_SANDSTONE) return Blocks.CUT_RED_SANDSTONE_SLAB;
        if (block == Blocks.SMOOTH_RED_SANDSTONE) return Blocks.SMOOTH_RED_SANDSTONE_SLAB;
        if (block == Blocks.PRISMARINE) return Blocks.PRISMARINE_SLAB;
        if (block == Blocks.PRISMARINE_BRICKS) return Blocks.PRISMARINE_BRICK_SLAB;
        if (block == Blocks.DARK_PRISMARINE) return Blocks.DARK_PRISMARINE_SLAB;
        if (block == Blocks.NETHER_BRICKS) return Blocks.NETHER_BRICK_SLAB;
        if (block == Blocks.RED_NETHER_BRICKS) return Blocks.RED_NETHER_BRICK_SLAB;
        if (block == Blocks.BLACKSTONE) return Blocks.BLACKSTONE_SLAB;
        if (block == Blocks.POLISHED_BLACKSTONE) return Blocks.POLISHED_BLACKSTONE_SLAB;
        if (block == Blocks.POLISHED_BLACKSTONE_BRICKS) return Blocks.POLISHED_BLACKSTONE_BRICK_SLAB;
        if (block == Blocks.END_STONE_BRICKS) return Blocks.END_STONE_BRICK_SLAB;
        if (block == Blocks.PURPUR_BLOCK) return Blocks.PURPUR_SLAB;
        if (block == Blocks.QUARTZ_BLOCK) return Blocks.QUARTZ_SLAB;
        if (block == Blocks.SMOOTH_QUARTZ) return Blocks.SMOOTH_QUARTZ_SLAB;
        if (block == Blocks.BRICKS) return Blocks.BRICK_SLAB;
        if (block == Blocks.MUD_BRICKS) return Blocks.MUD_BRICK_SLAB;
        if (block == Blocks.COBBLED_DEEPSLATE) return Blocks.COBBLED_DEEPSLATE_SLAB;
        if (block == Blocks.POLISHED_DEEPSLATE) return Blocks.POLISHED_DEEPSLATE_SLAB;
        if (block == Blocks.DEEPSLATE_BRICKS) return Blocks.DEEPSLATE_BRICK_SLAB;
        if (block == Blocks.DEEPSLATE_TILES) return Blocks.DEEPSLATE_TILE_SLAB;
        if (block == Blocks.TUFF) return Blocks.TUFF_SLAB;
        if (block == Blocks.POLISHED_TUFF) return Blocks.POLISHED_TUFF_SLAB;
        if (block == Blocks.TUFF_BRICKS) return Blocks.TUFF_BRICK_SLAB;

        // Copper
        if (block == Blocks.CUT_COPPER) return Blocks.CUT_COPPER_SLAB;
        if (block == Blocks.EXPOSED_CUT_COPPER) return Blocks.EXPOSED_CUT_COPPER_SLAB;
        if (block == Blocks.WEATHERED_CUT_COPPER) return Blocks.WEATHERED_CUT_COPPER_SLAB;
        if (block == Blocks.OXIDIZED_CUT_COPPER) return Blocks.OXIDIZED_CUT_COPPER_SLAB;
        if (block == Blocks.WAXED_CUT_COPPER) return Blocks.WAXED_CUT_COPPER_SLAB;
        if (block == Blocks.WAXED_EXPOSED_CUT_COPPER) return Blocks.WAXED_EXPOSED_CUT_COPPER_SLAB;
        if (block == Blocks.WAXED_WEATHERED_CUT_COPPER) return Blocks.WAXED_WEATHERED_CUT_COPPER_SLAB;
        if (block == Blocks.WAXED_OXIDIZED_CUT_COPPER) return Blocks.WAXED_OXIDIZED_CUT_COPPER_SLAB;

        // As with the stairs table, null tells the handsaw to pass and leave the block unchanged.
        return null;
    }

    /**
     * A tool that stacks to one and swaps the clicked block for the next variant in its family, or
     * the previous one while sneaking. Every family is a closed cycle, so repeated use comes back
     * to the starting block.
     */
    public static final DeferredItem<Item> CHISEL = ITEMS.register("chisel", () -> new Item(new Item.Properties().stacksTo(1)) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            Level level = context.getLevel();
            Player player = context.getPlayer();
            if (level.isClientSide || player == null) return InteractionResult.SUCCESS;

            BlockPos pos = context.getClickedPos();
            // Like the handsaw, it reads only the block, so the result starts from its defaults;
            // plain deepslate, for example, placed on its side comes back with a vertical axis
            // after two steps.
            Block clicked = level.getBlockState(pos).getBlock();
            Block result;

            if (player.isShiftKeyDown()) {
                result = getPreviousVariant(clicked);
            } else {
                result = getNextVariant(clicked);
            }

            // Blocks outside every family give null and pass, which leaves stairs, slabs and
            // pillars untouched.
            if (result == null) return InteractionResult.PASS;

            level.setBlock(pos, result.defaultBlockState(), 3);
            // Played quieter (volume 0.6) and higher-pitched (pitch 1.2) than the 1.0, 1.0 used by
            // the other tools.
            player.playSound(SoundEvents.STONE_STEP, 0.6f, 1.2f);
            return InteractionResult.SUCCESS;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip." + MODID + ".chisel").withStyle(ChatFormatting.GRAY));
        }
    });

    /**
     * Each family is a cycle: marble goes to polished marble, then to polished marble bricks, then
     * back, so three uses return to the start. getPreviousVariant has to stay the exact inverse of
     * this table, or sneaking would not undo a plain use.
     */
    private static Block getNextVariant(Block block) {
        // Our Marble family
        if (block == MARBLE.get()) return POLISHED_MARBLE.get();
        if (block == POLISHED_MARBLE.get()) return POLISHED_MARBLE_BRICKS.get();
        if (block == POLISHED_MARBLE_BRICKS.get()) return MARBLE.get();

        // Our Calcite family
        if (block == POLISHED_CALCITE.get()) return POLISHED_CALCITE_BRICKS.get();
        if (block == POLISHED_CALCITE_BRICKS.get()) return POLISHED_CALCITE.get();

        // Vanilla families
        if (block == Blocks.TUFF) return Blocks.POLISHED_TUFF;
        if (block == Blocks.POLISHED_TUFF) return Blocks.TUFF_BRICKS;
        if (block == Blocks.TUFF_BRICKS) return Blocks.TUFF; // loop back
        if (block == Blocks.BLACKSTONE) return Blocks.POLISHED_BLACKSTONE;
        if (block == Blocks.POLISHED_BLACKSTONE) return Blocks.POLISHED_BLACKSTONE_BRICKS;
        if (block == Blocks.POLISHED_BLACKSTONE_BRICKS) return Blocks.BLACKSTONE; // loop back
        if (block == Blocks.DEEPSLATE) return Blocks.POLISHED_DEEPSLATE;
        if (block == Blocks.POLISHED_DEEPSLATE) return Blocks.DEEPSLATE_BRICKS;
        if (block == Blocks.DEEPSLATE_BRICKS) return Blocks.DEEPSLATE; // loop back
        // Stone and end stone each have just two members here, so their next and previous entries
        // give the same result.
        if (block == Blocks.STONE) return Blocks.STONE_BRICKS;
        if (block == Blocks.STONE_BRICKS) return Blocks.STONE; // loop back
        if (block == Blocks.END_STONE) return Blocks.END_STONE_BRICKS;
        if (block == Blocks.END_STONE_BRICKS) return Blocks.END_STONE; // loop back

        return null;
    }

    /**
     * Walks every cycle backwards. For example, polished marble bricks go to polished marble, then
     * to marble, then wrap around to the bricks. The order of the checks does not matter, since
     * each block appears once.
     */
    private static Block getPreviousVariant(Block block) {
        // Our Marble family
        if (block == POLISHED_MARBLE_BRICKS.get()) return POLISHED_MARBLE.get();
        if (block == POLISHED_MARBLE.get()) return MARBLE.get();
        if (block == MARBLE.get()) return POLISHED_MARBLE_BRICKS.get();

        // Our Calcite family
        if (block == POLISHED_CALCITE_BRICKS.get()) return POLISHED_CALCITE.get();
        if (block == POLISHED_CALCITE.get()) return POLISHED_CALCITE_BRICKS.get();

        // Vanilla families
        if (block == Blocks.TUFF_BRICKS) return Blocks.POLISHED_TUFF;
        if (block == Blocks.POLISHED_TUFF) return Blocks.TUFF;
        if (block == Blocks.TUFF) return Blocks.TUFF_BRICKS; // loop back
        if (block == Blocks.POLISHED_BLACKSTONE_BRICKS) return Blocks.POLISHED_BLACKSTONE;
        if (block == Blocks.POLISHED_BLACKSTONE) return Blocks.BLACKSTONE;
        if (block == Blocks.BLACKSTONE) return Blocks.POLISHED_BLACKSTONE_BRICKS; // loop back
        if (block == Blocks.DEEPSLATE_BRICKS) return Blocks.POLISHED_DEEPSLATE;
        if (block == Blocks.POLISHED_DEEPSLATE) return Blocks.DEEPSLATE;
        if (block == Blocks.DEEPSLATE) return Blocks.DEEPSLATE_BRICKS; // loop back
        if (block == Blocks.STONE_BRICKS) return Blocks.STONE;
        if (block == Blocks.STONE) return Blocks.STONE_BRICKS; // loop back
        if (block == Blocks.END_STONE_BRICKS) return Blocks.END_STONE;
        if (block == Blocks.END_STONE) return Blocks.END_STONE_BRICKS; // loop back

        return null;
    }

    /**
     * The tab's title key is itemGroup.formablocks, and withTabsBefore places it after the vanilla
     * combat tab. The icon is a supplier because WRENCH has no value until the items are
     * registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + MODID))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> WRENCH.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Tools first
                        output.accept(WRENCH.get());
                        output.accept(SLEDGEHAMMER.get());
                        output.accept(HANDSAW.get());
                        output.accept(CHISEL.get());

                        // Marble
                        output.accept(MARBLE_ITEM.get());
                        // Within a family the order is full block, stairs, slab, which is the
                        // order the handsaw produces from the full block.
                        output.accept(MARBLE_STAIRS_ITEM.get());
                        output.accept(MARBLE_SLAB_ITEM.get());
                        output.accept(POLISHED_MARBLE_ITEM.get());
                        output.accept(POLISHED_MARBLE_STAIRS_ITEM.get());
                        output.accept(POLISHED_MARBLE_SLAB_ITEM.get());
                        output.accept(POLISHED_MARBLE_BRICKS_ITEM.get());
                        output.accept(POLISHED_MARBLE_BRICKS_STAIRS_ITEM.get());
                        output.accept(POLISHED_MARBLE_BRICKS_SLAB_ITEM.get());
                        output.accept(MARBLE_PILLAR_ITEM.get());

                        // Brass
                        output.accept(BRASS_BLOCK_ITEM.get());
                        output.accept(BRASS_SLAB_ITEM.get());
                        output.accept(BRASS_STAIRS_ITEM.get());
                        output.accept(BRASS_DOOR_ITEM.get());
                        output.accept(BRASS_TRAPDOOR_ITEM.get());
                        output.accept(BRASS_CHAIN_ITEM.get());
                        output.accept(BRASS_LANTERN_ITEM.get());
                        output.accept(BRASS_BARS_ITEM.get());
                        output.accept(BRASS_LADDER_ITEM.get());
                        output.accept(BRASS_INGOT.get());
                        output.accept(BRASS_NUGGET.get());

                        // Calcite
                        output.accept(POLISHED_CALCITE_ITEM.get());
                        output.accept(POLISHED_CALCITE_STAIRS_ITEM.get());
                        output.accept(POLISHED_CALCITE_SLAB_ITEM.get());
                        output.accept(POLISHED_CALCITE_BRICKS_ITEM.get());
                        output.accept(POLISHED_CALCITE_BRICKS_STAIRS_ITEM.get());
                        output.accept(POLISHED_CALCITE_BRICKS_SLAB_ITEM.get());

                        // Pillars
                        output.accept(TUFF_PILLAR_ITEM.get());
                        output.accept(GRANITE_PILLAR_ITEM.get());
                        output.accept(ANDESITE_PILLAR_ITEM.get());
                        // This is the last of 35 entries, and with it the list covers each item
                        // registered above exactly once. A new item appears in no tab until a line
                        // for it is added here.
                        output.accept(DIORITE_PILLAR_ITEM.get());
                    }).build());

    /**
     * Runs once when the loader builds the mod. Attaching the three registers here is what makes
     * their suppliers run; without it, the deferred entries would never be bound and get() would
     * have nothing to return.
     */
    public Formablocks(IEventBus modEventBus, ModContainer modContainer) {
        // commonSetup goes on the mod bus, which carries the lifecycle events, not the in-game
        // ones.
        modEventBus.addListener(this::commonSetup);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Registers this instance on the game event bus. That is how the non-static
        // onServerStarting receives its event.
        NeoForge.EVENT_BUS.register(this);

        // addCreative is added to the mod bus, where the event that fills creative tabs is posted.
        modEventBus.addListener(this::addCreative);

        // Registers the COMMON config built from Config.SPEC; commonSetup reads its values when it
        // logs.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs during common setup on both the client and the dedicated server, and only writes log
     * lines.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");

        // The dirt registry key is logged only when the config flag is set.
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));

        // The two config values are joined with + instead of a {} placeholder, so they become a
        // single string before the logger sees them.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

    }

    /**
     * The listener for adding items to existing creative tabs. Its body is empty, so the mod's
     * items appear only in the mod's own tab built above.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    /**
     * A game-bus event posted as a server starts, whether integrated or dedicated; this handler
     * only logs.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Loaded only on the client distribution, so client-only classes such as Minecraft are never
     * touched on a dedicated server.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Reads the signed-in user's name from the client instance, which exists at this point
            // because this runs only on the client.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());

            // Client setup handlers may run in parallel with those of other mods, so the
            // render-layer changes are queued to run later on the main thread.
            event.enqueueWork(() -> {
                // Cutout rendering draws fully transparent texture pixels as holes instead of
                // filling them. These six calls cover exactly the six brass blocks declared with
                // noOcclusion.
                ItemBlockRenderTypes.setRenderLayer(BRASS_BARS.get(), RenderType.cutout());
                ItemBlockRenderTypes.setRenderLayer(BRASS_LANTERN.get(), RenderType.cutout());
                ItemBlockRenderTypes.setRenderLayer(BRASS_DOOR.get(), RenderType.cutout());
                ItemBlockRenderTypes.setRenderLayer(BRASS_TRAPDOOR.get(), RenderType.cutout());
                ItemBlockRenderTypes.setRenderLayer(BRASS_CHAIN.get(), RenderType.cutout());
                ItemBlockRenderTypes.setRenderLayer(BRASS_LADDER.get(), RenderType.cutout());
            });
        }
    }
}
