/*
 * Loads the mod's common and client setup, then drives the planting by posting
 * ServerTickEvent.Post on NeoForge.EVENT_BUS against small in-memory levels. Each test builds
 * fresh levels with world() and reads the outcome through tick(), which counts every sapling on
 * its layer, old or new. The @BeforeEach method reruns setup on the shared container and resets
 * every config value, so a test may change values and leave them changed. Config values are
 * static, so a change holds for all later calls within the same test.
 */
package com.norsarel.naturalpropagation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraft.world.level.block.Blocks.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

class NaturalPropagationTest {
    static final ModContainer container = new ModContainer();

    @BeforeEach
    void loadWithSmallConfig() {
        new NaturalPropagation(container);
        new NaturalPropagationClient(container);
        // An interval of 1 makes every posted tick run a check, which the one-tick calls in the
        // tests rely on.
        Config.CHECK_INTERVAL_TICKS.set(1);
        Config.LEAF_SCAN_RADIUS.set(1);
        Config.SAPLING_PLANT_RADIUS.set(3);
        Config.GROUND_SEARCH_DEPTH.set(40);
        Config.MAX_SAPLING_DENSITY.set(5);
        Config.MAX_LOG_DENSITY.set(10);
    }

    /** Leaves at x = z = 0 from y = 0 to 31 around a player at y = 16, ground at y = -2. */
    static ServerLevel world(Block leaves, Block ground) {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-4, -2, -4), new BlockPos(4, -2, 4)))
            level.setBlock(pos, ground.defaultBlockState(), 3);
        for (int y = 0; y < 32; y++)
            level.setBlock(new BlockPos(0, y, 0), leaves.defaultBlockState(), 3);
        // This player keeps nearby chunks loaded, because ServerLevel.isAreaLoaded only accepts
        // chunks within viewDistance chunks of some player.
        level.players().add(new ServerPlayer(new BlockPos(0, 16, 0)));
        return level;
    }

    /** Ticks the server and returns the saplings planted on the ground, at y = -1. */
    static List<Block> tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++)
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(new MinecraftServer(List.of(level))));
        List<Block> saplings = new ArrayList<>();
        // Only the layer just above the ground is read, so a block placed elsewhere, like the one
        // at y = 1 in saplingsAndLogsInRangeRefuseTheSpot, is never counted.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-4, -1, -4), new BlockPos(4, -1, 4)))
            if (level.getBlockState(pos).is(BlockTags.SAPLINGS)) saplings.add(level.getBlockState(pos).getBlock());
        return saplings;
    }

    @Test
    void eachLeafPlantsItsOwnSaplingAndOtherBlocksNone() {
        Map.of(OAK_LEAVES, OAK_SAPLING, SPRUCE_LEAVES, SPRUCE_SAPLING,
                BIRCH_LEAVES, BIRCH_SAPLING, JUNGLE_LEAVES, JUNGLE_SAPLING,
                ACACIA_LEAVES, ACACIA_SAPLING, DARK_OAK_LEAVES, DARK_OAK_SAPLING,
                MANGROVE_LEAVES, MANGROVE_PROPAGULE, CHERRY_LEAVES, CHERRY_SAPLING)
            .forEach((leaves, sapling) -> assertEquals(List.of(sapling), tick(world(leaves, GRASS_BLOCK), 1)));
        // A column of AIR gives no leaf to plant from, so the layer stays empty.
        assertEquals(List.of(), tick(world(AIR, GRASS_BLOCK), 1));
    }

    @Test
    void checksRunEveryIntervalAndOnlyInLevelsWithPlayers() {
        ServerLevel level = world(OAK_LEAVES, GRASS_BLOCK);
        Config.CHECK_INTERVAL_TICKS.set(3);
        // With an interval of 3, two ticks plant nothing and the third plants one; the level is
        // reused, so the count carries over between the two calls.
        assertEquals(0, tick(level, 2).size());
        assertEquals(1, tick(level, 1).size());
        Config.CHECK_INTERVAL_TICKS.set(1);
        level = world(OAK_LEAVES, GRASS_BLOCK);
        // With no players, isAreaLoaded rejects every chunk.
        level.players().clear();
        assertEquals(0, tick(level, 1).size());
        level = world(OAK_LEAVES, GRASS_BLOCK);
        // With view distance 0, only chunk (0, 0) around the player counts as loaded, so any
        // checked area that reaches x or z = -1 (since -1 >> 4 = -1, chunk -1) fails.
        level.viewDistance = 0;
        assertEquals(0, tick(level, 1).size());
    }

    @Test
    void nothingIsPlantedWithoutFreeGroundASaplingSurvivesOn() {
        // Sturdy ground that is not GRASS_BLOCK: a sapling's canSurvive needs grass below it, so
        // no spot qualifies.
        assertEquals(0, tick(world(OAK_LEAVES, new Block(null, true)), 1).size());
        ServerLevel covered = world(OAK_LEAVES, GRASS_BLOCK);
        // Filling y = -1 with leaves leaves no replaceable block above the ground, since only AIR
        // can be replaced.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-4, -1, -4), new BlockPos(4, -1, 4)))
            covered.setBlock(pos, OAK_LEAVES.defaultBlockState(), 3);
        assertEquals(0, tick(covered, 1).size());
        // A depth of 1 is expected not to reach the ground below the leaf column; @BeforeEach
        // restores 40 for the next test.
        Config.GROUND_SEARCH_DEPTH.set(1);
        assertEquals(0, tick(world(OAK_LEAVES, GRASS_BLOCK), 1).size());
    }

    @Test
    void saplingsAndLogsInRangeRefuseTheSpot() {
        for (Block block : List.of(OAK_SAPLING, OAK_LOG)) {
            // Three below every spot: inside the plant radius, beyond the two-block rule.
            ServerLevel level = world(OAK_LEAVES, GRASS_BLOCK);
            // (0, -4, 0) lies three below each spot at y = -1 and within the plant radius of 3.
            level.setBlock(new BlockPos(0, -4, 0), block.defaultBlockState(), 3);
            // Only the limit for the placed block is 1; the other limit is put out of reach, so a
            // single block in range is expected to refuse every spot.
            Config.MAX_SAPLING_DENSITY.set(block == OAK_SAPLING ? 1 : 99);
            Config.MAX_LOG_DENSITY.set(block == OAK_LOG ? 1 : 99);
            assertEquals(0, tick(level, 1).size());
            // Raising the limit to 2 lets the same level plant on its next tick, so the test
            // expects a spot to be refused once the count in range reaches the limit.
            Config.MAX_SAPLING_DENSITY.set(2);
            Config.MAX_LOG_DENSITY.set(2);
            assertEquals(1, tick(level, 1).size());
            // Two above every spot, with the densities out of reach.
            Config.SAPLING_PLANT_RADIUS.set(2);
            Config.MAX_SAPLING_DENSITY.set(99);
            Config.MAX_LOG_DENSITY.set(99);
            level = world(OAK_LEAVES, GRASS_BLOCK);
            // This overwrites the leaf at y = 1, two above the spot at (0, -1, 0), and sits
            // outside the layer that tick() reads.
            level.setBlock(new BlockPos(0, 1, 0), block.defaultBlockState(), 3);
            assertEquals(0, tick(level, 1).size());
            // Restored because the next loop pass starts from radius 3, while that pass sets both
            // density limits again itself.
            Config.SAPLING_PLANT_RADIUS.set(3);
        }
    }

    @Test
    void configScreenShowsTheCurrentValues() {
        // The screen's text has one line per config value, label then value, so 7 lines means
        // seven values.
        String screen = container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, null).toString();
        assertEquals(7, screen.lines().count());
        assertTrue(screen.contains("Planting interval (ticks): 1\n"), screen);
    }

    @Test
    void clientSetupLogsTheUserName() {
        // Constructing Minecraft sets the instance returned by Minecraft.getInstance(), whose user
        // is named Alex.
        new Minecraft(new User("Alex"));
        // A separate mod bus, because the client setup event is posted there rather than on
        // NeoForge.EVENT_BUS.
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(NaturalPropagationClient.class);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The log line is captured from System.err with autoflush, and err is restored before the
        // assertion so that a failure still prints normally.
        System.setErr(new PrintStream(log, true));
        modBus.post(new FMLClientSetupEvent());
        System.setErr(err);
        assertTrue(log.toString().contains("MINECRAFT NAME >> Alex"), log.toString());
    }
}
