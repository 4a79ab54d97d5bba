/*
 * Drives the four tools' useOn against a server-side stub Level at the origin, with a stub Player
 * named Tester, and checks the result, the block left behind, the damage taken and the sounds
 * logged. The two use helpers place a state, set sneaking and click the north face; the
 * block-returning one also requires SUCCESS. TestGame.boot runs first so the items and the
 * language texts exist. JUnit makes a new instance per test by default, so each test starts with
 * its own empty level.
 */
package com.sydevio.formablocks;

import static com.sydevio.formablocks.Formablocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToolsTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private final Level level = new Level(false);
    private final Player player = new Player("Tester");

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot();
    }

    private InteractionResult use(DeferredItem<Item> tool, ItemStack stack, BlockState state, boolean sneak) {
        level.setBlock(ORIGIN, state, 3);
        player.setShiftKeyDown(sneak);
        return tool.get().useOn(new UseOnContext(level, player, stack, ORIGIN, Direction.NORTH));
    }

    /** Uses the tool on the block now at the origin and returns the block that is there after. */
    private Block use(DeferredItem<Item> tool, Block block, boolean sneak) {
        assertEquals(InteractionResult.SUCCESS, use(tool, new ItemStack(tool.get()), block.defaultBlockState(), sneak));
        return level.getBlockState(ORIGIN).getBlock();
    }

    @Test
    void wrenchTurnsFacingsAndAxes() throws Exception {
        // The wrench must keep the same block, only turning it, and log the spyglass sound as
        // heard by Tester.
        String log = TestGame.logOf(() -> assertSame(MARBLE_STAIRS.get(), use(WRENCH, MARBLE_STAIRS.get(), false)));
        assertEquals(Direction.EAST, level.getBlockState(ORIGIN).getValue(HorizontalDirectionalBlock.FACING));
        // SPYGLASS_USE is parsed from item.spyglass.use, so its id gets the minecraft namespace.
        assertTrue(log.contains("Tester hears minecraft:item.spyglass.use"));
        use(WRENCH, BRASS_CHAIN.get(), false);
        assertEquals(Direction.Axis.Z, level.getBlockState(ORIGIN).getValue(RotatedPillarBlock.AXIS));

        BlockState dispenser = Blocks.DISPENSER.defaultBlockState();
        // Full facings cycle beyond the horizontal four: UP goes to NORTH and EAST wraps to DOWN,
        // which matches stepping through Direction's order DOWN, UP, NORTH, SOUTH, WEST, EAST.
        assertEquals(InteractionResult.SUCCESS, use(WRENCH, null, dispenser.setValue(BlockStateProperties.FACING, Direction.UP), false));
        assertEquals(Direction.NORTH, level.getBlockState(ORIGIN).getValue(BlockStateProperties.FACING));
        use(WRENCH, null, dispenser.setValue(BlockStateProperties.FACING, Direction.EAST), false);
        assertEquals(Direction.DOWN, level.getBlockState(ORIGIN).getValue(BlockStateProperties.FACING));

        // Marble has neither facing nor axis, so the wrench passes and leaves it.
        assertEquals(InteractionResult.PASS, use(WRENCH, null, MARBLE.get().defaultBlockState(), false));
        assertSame(MARBLE.get(), level.getBlockState(ORIGIN).getBlock());
    }

    @Test
    void sledgehammerBreaksTheSquareOfTheClickedKindOnly() throws Exception {
        // A negative destroy time marks a block the hammer must leave in place.
        Block unbreakable = new Block(BlockBehaviour.Properties.of().destroyTime(-1.0f));
        // Marble fills x -1..2, y -1..1 on z 0, twelve blocks, plus one at z 1; two of the
        // square's cells are then swapped for polished marble and the unbreakable block.
        for (int x = -1; x <= 2; x++)
            for (int y = -1; y <= 1; y++) level.setBlock(new BlockPos(x, y, 0), MARBLE.get().defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 0, 1), MARBLE.get().defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 1, 0), POLISHED_MARBLE.get().defaultBlockState(), 3);
        level.setBlock(new BlockPos(-1, -1, 0), unbreakable.defaultBlockState(), 3);
        ItemStack hammer = new ItemStack(SLEDGEHAMMER.get());

        String log = TestGame.logOf(() -> assertEquals(InteractionResult.SUCCESS,
                SLEDGEHAMMER.get().useOn(new UseOnContext(level, player, hammer, ORIGIN, Direction.NORTH))));
        // Clicking the north face gives the 3x3 square x -1..1, y -1..1 at z 0; of its nine cells
        // the polished and unbreakable ones stay, so seven break and the damage is 7, one per
        // broken block.
        assertEquals(7, hammer.getDamageValue());
        // split with limit -1 keeps trailing pieces, so the piece count minus one is the number of
        // sound lines: one break sound for the whole swing.
        assertEquals(1, log.split("hears minecraft:block.stone.break", -1).length - 1);
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 1; y++) {
                Block left = level.getBlockState(new BlockPos(x, y, 0)).getBlock();
                assertSame(x == 1 && y == 1 ? POLISHED_MARBLE.get() : x == -1 && y == -1 ? unbreakable : Blocks.AIR, left, x + " " + y);
            }
        // Column x 2 and the block at z 1 lie outside the square and stay.
        assertSame(MARBLE.get(), level.getBlockState(new BlockPos(2, 0, 0)).getBlock());
        assertSame(MARBLE.get(), level.getBlockState(new BlockPos(0, 0, 1)).getBlock());

        // An unbreakable block stays even when it is the clicked kind.
        use(SLEDGEHAMMER, hammer, unbreakable.defaultBlockState(), false);
        // The hammer stack is reused, so a damage still at 7 shows this swing cost nothing.
        assertSame(unbreakable, level.getBlockState(ORIGIN).getBlock());
        assertEquals(7, hammer.getDamageValue());
    }

    @Test
    void handsawCutsStairsOrSlabs() {
        // Plain use gives stairs and sneaking a slab, for the mod's marble and for vanilla oak
        // planks; dirt has neither and passes.
        assertSame(MARBLE_STAIRS.get(), use(HANDSAW, MARBLE.get(), false));
        assertSame(MARBLE_SLAB.get(), use(HANDSAW, MARBLE.get(), true));
        assertSame(Blocks.OAK_STAIRS, use(HANDSAW, Blocks.OAK_PLANKS, false));
        assertEquals(InteractionResult.PASS, use(HANDSAW, null, Blocks.DIRT.defaultBlockState(), false));
        assertSame(Blocks.DIRT, level.getBlockState(ORIGIN).getBlock());
    }

    @Test
    void chiselWalksEachFamilyBothWays() {
        // The marble family cycles marble, polished, bricks and back; sneaking walks it backwards.
        assertSame(POLISHED_MARBLE.get(), use(CHISEL, MARBLE.get(), false));
        assertSame(POLISHED_MARBLE_BRICKS.get(), use(CHISEL, POLISHED_MARBLE.get(), false));
        assertSame(MARBLE.get(), use(CHISEL, POLISHED_MARBLE_BRICKS.get(), false));
        assertSame(POLISHED_MARBLE_BRICKS.get(), use(CHISEL, MARBLE.get(), true));
        assertSame(POLISHED_MARBLE.get(), use(CHISEL, POLISHED_MARBLE_BRICKS.get(), true));

        // Stone going back to stone bricks shows the walk wraps at the start of a vanilla family.
        assertSame(Blocks.POLISHED_DEEPSLATE, use(CHISEL, Blocks.DEEPSLATE_BRICKS, true));
        assertSame(Blocks.DEEPSLATE_BRICKS, use(CHISEL, Blocks.POLISHED_DEEPSLATE, false));
        assertSame(Blocks.STONE_BRICKS, use(CHISEL, Blocks.STONE, true));
        assertEquals(InteractionResult.PASS, use(CHISEL, null, Blocks.DIRT.defaultBlockState(), true));
    }

    @Test
    void clientSideReportsSuccessAndChangesNothing() {
        // On a client-side level every tool reports SUCCESS yet leaves the state as it was; the
        // wrench gets stairs and the others marble, blocks they would change on the server.
        Level client = new Level(true);
        for (DeferredItem<Item> tool : List.of(WRENCH, SLEDGEHAMMER, HANDSAW, CHISEL)) {
            BlockState stairs = MARBLE_STAIRS.get().defaultBlockState();
            client.setBlock(ORIGIN, tool == WRENCH ? stairs : MARBLE.get().defaultBlockState(), 3);
            ItemStack stack = new ItemStack(tool.get());
            assertEquals(InteractionResult.SUCCESS, tool.get().useOn(new UseOnContext(client, player, stack, ORIGIN, Direction.NORTH)));
            assertEquals(tool == WRENCH ? stairs.toString() : "formablocks:marble", client.getBlockState(ORIGIN).toString());
        }
    }

    @Test
    void tooltipsAreOneGrayEnglishLine() {
        Map<DeferredItem<Item>, String> english = Map.of(
                WRENCH, "Right-click a block to turn its facing or axis",
                SLEDGEHAMMER, "Breaks the 3x3 square of the clicked block's kind",
                HANDSAW, "Cuts a full block into stairs, or a slab when sneaking",
                CHISEL, "Turns a block into its next variant, the previous one when sneaking");
        english.forEach((tool, text) -> {
            List<Component> lines = new ArrayList<>();
            tool.get().appendHoverText(new ItemStack(tool.get()), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            // Exactly one line per tool, its text resolved through the en_us file that Main.boot
            // put into Language.
            assertEquals(List.of(text), lines.stream().map(Component::getString).toList());
            // Only MutableComponent exposes getStyle, hence the cast.
            assertEquals(ChatFormatting.GRAY, ((MutableComponent) lines.get(0)).getStyle());
        });
    }
}
