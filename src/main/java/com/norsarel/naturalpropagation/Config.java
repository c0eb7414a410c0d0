/*
 * Declares the mod's tunable integers as one NeoForge config spec, each with a translation key, a
 * description, a default and a lower bound of 1. ForestSpreadHandler reads each value with get()
 * at the point of use and does not cache it.
 */
package com.norsarel.naturalpropagation;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config 
{
	/**
	 * Collects every define call in declaration order. The static initializers below run top to
	 * bottom, and all of them feed this one builder.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The default of 20 ticks gives one spread attempt per level with players each second, at the
     * normal 20 ticks per second.
     */
    public static final ModConfigSpec.IntValue CHECK_INTERVAL_TICKS = BUILDER
            .translation("Planting interval (ticks)")
            .comment(
                "How many ticks to wait between each check for spreading leaves")
            .defineInRange(
                    "checkIntervalTicks", 20, 1, Integer.MAX_VALUE);
    
    /**
     * With the default of 128, the leaf sample spans x and z offsets from -128 to 128 around the
     * chosen player.
     */
    public static final ModConfigSpec.IntValue LEAF_SCAN_RADIUS = BUILDER
            .translation("Leaf scan radius")
            .comment(
                "The radius around a random player to scan for leaves to spread from")
            .defineInRange(
                    "leafScanRadius", 128, 1, Integer.MAX_VALUE);
    
    public static final ModConfigSpec.IntValue SAPLING_PLANT_RADIUS = BUILDER
            .translation("Sapling plant radius")
            .comment(
                "The radius around the ground below the leaf to try planting a sapling")
            .defineInRange(
                    "saplingPlantRadius", 8, 1, Integer.MAX_VALUE);
    
    public static final ModConfigSpec.IntValue GROUND_SEARCH_DEPTH = BUILDER
            .translation("Ground search depth")
            .comment(
                "How far down to search for the ground below a leaf")
            .defineInRange(
                    "groundSearchDepth", 16, 1, Integer.MAX_VALUE);
    
    public static final ModConfigSpec.IntValue MAX_SAPLING_DENSITY = BUILDER
            .translation("Max sapling density")
            .comment(
                "The maximum number of saplings that can be planted in a radius around the new sapling. Prevents overpopulation.")
            .defineInRange(
                    "maxSaplingDensity", 5, 1, Integer.MAX_VALUE);
    
    public static final ModConfigSpec.IntValue MAX_LOG_DENSITY = BUILDER
            .translation("Max log density")
            .comment(
                "The maximum number of logs that can be in a radius around the new sapling. Prevents overpopulation.")
            .defineInRange(
                    "maxLogDensity", 10, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue LEAF_SEARCH_ATTEMPTS = BUILDER
            .translation("Leaf Search Attempts")
            .comment(
                "Amount of times to try to find a random leaf around the player when attempting to spread. Higher values may increase lag spikes.")
            .defineInRange(
                    "leafSearchAttempts", 512, 1, Integer.MAX_VALUE);

    /**
     * This must stay the last field. Static initializers run in textual order, so a value defined
     * below this line would not be part of the built spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
