/*
 * Periodically spreads vanilla tree saplings near players. On each server tick a shared counter
 * advances, and once it reaches the configured interval every level with players gets one attempt,
 * centred on one randomly chosen player. An attempt samples random positions until it finds a
 * loaded leaf with a known sapling, then picks a random column near that leaf. It searches down
 * for sturdy ground, rejects crowded spots by sapling and log counts, and places the sapling only
 * if the spot can be replaced and the sapling can survive there.
 */
package com.norsarel.naturalpropagation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ForestSpreadHandler 
{
	/**
	 * Counts ticks since the last check. Because it is static, one counter serves the whole server
	 * rather than each level.
	 */
	private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) 
    {
        MinecraftServer server = event.getServer();
        tickCounter++;

        // With an interval of 20, the counter reaches 20 on the twentieth tick, the check runs,
        // and the counter resets to 0.
        if (tickCounter < Config.CHECK_INTERVAL_TICKS.get()) return;
        tickCounter = 0;

        for (ServerLevel level : server.getAllLevels()) 
        {
            if (level.players().isEmpty()) continue;
            ServerPlayer player = level.players().get(level.random.nextInt(level.players().size()));
            trySpreadFromRandomLeaf(level, player.blockPosition());
        }
    }

    private static void trySpreadFromRandomLeaf(ServerLevel level, BlockPos center) 
    {
    	RandomSource random = level.random;

    	BlockPos leafPos = null;
        Block saplingBlock = null;

        int attempts = Config.LEAF_SEARCH_ATTEMPTS.get();
        int plantRadius = Config.SAPLING_PLANT_RADIUS.get();
        for (int attempt = 0; attempt < attempts; ++attempt) 
        {
            int scanRadius = Config.LEAF_SCAN_RADIUS.get();
            // The x and z offsets are nextInt(2r+1)-r, so r=128 gives nextInt(257) minus 128,
            // which is -128..128. The y offset is nextInt(32)-16, which is -16..15.
            leafPos = center.offset(
                random.nextInt(scanRadius * 2 + 1) - scanRadius,
                random.nextInt(32) - 16,
                random.nextInt(scanRadius * 2 + 1) - scanRadius
            );
            // Reading a block loads its chunk, so skip a leaf unless all that planting reads is loaded.
            if (!level.isAreaLoaded(leafPos, plantRadius + Math.max(plantRadius, 2))) continue;
            // The loaded-area radius above defaults to 8 + max(8, 2) = 16. The plant column can be
            // 8 from the leaf, and the density scans reach another 8 beyond it.
            BlockState leafState = level.getBlockState(leafPos);
            saplingBlock = getSaplingForLeaf(leafState.getBlock());
            
            // Breaking here keeps leafPos paired with the sapling that was found. If every attempt
            // fails, saplingBlock stays null and the method returns below.
            if (saplingBlock != null) 
            {
                break;
            }
        }

        if (saplingBlock == null) return;

        // The column keeps the leaf's height, so the ground search starts at leaf level and moves
        // downward under the canopy.
        BlockPos randomFromLeaf = leafPos.offset(
            random.nextInt(plantRadius * 2 + 1) - plantRadius,
            0,
            random.nextInt(plantRadius * 2 + 1) - plantRadius
        );

        BlockPos groundPos = findGroundBelow(level, randomFromLeaf);
        if (groundPos == null) return;

        BlockPos plantPos = groundPos.above();
        
        if(!checkValidPlantingPosition(level, plantPos))
        {
        	return;
        }

        BlockState saplingState = saplingBlock.defaultBlockState();
        BlockState existingState = level.getBlockState(plantPos);

        // Density is checked before this, so a crowded spot is rejected even when it holds
        // replaceable blocks such as air.
        if (!existingState.canBeReplaced()) return;

        if (saplingState.canSurvive(level, plantPos)) 
        {
        	//Debug output
        	System.out.println("Planting sapling at " + plantPos + " from leaf at " + leafPos);

            // Notifies neighbours and sends the change to clients.
            level.setBlock(plantPos, saplingState, Block.UPDATE_ALL);
        }
    }
    
    /**
     * Scans a cube of side 2r+1 around pos, where r is the plant radius; r=8 gives 17^3 = 4913
     * positions per loop. A loop fails when its count reaches the maximum, so with a sapling
     * maximum of 5 the fifth sapling found rejects the spot.
     */
    private static boolean checkValidPlantingPosition(ServerLevel level, BlockPos pos)
    {
    	int maxSaplingDensity = Config.MAX_SAPLING_DENSITY.get();
    	int maxLogDensity = Config.MAX_LOG_DENSITY.get();
    	int count = 0;
    	
    	//Check Sapling Density
    	int radius = Config.SAPLING_PLANT_RADIUS.get();
        for (BlockPos nearbyPos : BlockPos.betweenClosed(
                pos.offset(-radius, -radius, -radius),
                pos.offset(radius, radius, radius)
            ))
        {
            // The && short-circuit means count increments only for blocks that match the tag.
            if (level.getBlockState(nearbyPos).is(BlockTags.SAPLINGS) && ++count >= maxSaplingDensity)
            {
            	return false;
            }
        }
        
        // The count is reset so that logs are counted separately from saplings.
        count = 0;
        //Check Log Density
        for (BlockPos nearbyPos : BlockPos.betweenClosed(
                pos.offset(-radius, -radius, -radius),
                pos.offset(radius, radius, radius)
            ))
        {
            if (level.getBlockState(nearbyPos).is(BlockTags.LOGS) && ++count >= maxLogDensity)
            {
            	return false;
            }
        }

        //Reject any sapling or log within two blocks
        for (int dx = -2; dx <= 2; dx++) 
        {
            // This covers 125 positions including pos itself. A single sapling or log here rejects
            // the spot, even when the density counts passed.
            for (int dy = -2; dy <= 2; dy++) 
            {
                for (int dz = -2; dz <= 2; dz++) 
                {
                	BlockPos nearbyPos = pos.offset(dx, dy, dz);
                    if (level.getBlockState(nearbyPos).is(BlockTags.SAPLINGS) ||
                    	level.getBlockState(nearbyPos).is(BlockTags.LOGS)) 
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }

    /**
     * Moves down before each read, so start itself is never tested. A depth of 16 checks start-1
     * through start-16 and returns null if none of them has a sturdy top face.
     */
    private static BlockPos findGroundBelow(ServerLevel level, BlockPos start) 
    {
        int maxSearch = Config.GROUND_SEARCH_DEPTH.get();
        BlockPos.MutableBlockPos pos = start.mutable();

        for (int i = 0; i < maxSearch; ++i) 
        {
            pos.move(Direction.DOWN);
            BlockState state = level.getBlockState(pos);

            if (state.isFaceSturdy(level, pos, Direction.UP)) 
            {
                // The mutable position is reused across iterations, so the caller gets an
                // immutable copy.
                return pos.immutable();
            }
        }

        return null;
    }

    /**
     * Maps each of the eight listed leaf blocks to its sapling. Any other block returns null,
     * which makes that leaf sample count as a miss.
     */
    private static Block getSaplingForLeaf(Block leafBlock) 
    {
        if (leafBlock == Blocks.OAK_LEAVES) return Blocks.OAK_SAPLING;
        if (leafBlock == Blocks.SPRUCE_LEAVES) return Blocks.SPRUCE_SAPLING;
        if (leafBlock == Blocks.BIRCH_LEAVES) return Blocks.BIRCH_SAPLING;
        if (leafBlock == Blocks.JUNGLE_LEAVES) return Blocks.JUNGLE_SAPLING;
        if (leafBlock == Blocks.ACACIA_LEAVES) return Blocks.ACACIA_SAPLING;
        if (leafBlock == Blocks.DARK_OAK_LEAVES) return Blocks.DARK_OAK_SAPLING;
        if (leafBlock == Blocks.MANGROVE_LEAVES) return Blocks.MANGROVE_PROPAGULE;
        if (leafBlock == Blocks.CHERRY_LEAVES) return Blocks.CHERRY_SAPLING;

        return null;
    }
}
