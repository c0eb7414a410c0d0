// Stand-in for the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    public final RandomSource random = new RandomSource(0);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public List<ServerPlayer> players() { return players; }

    /** Chunks this near a player are loaded. */
    public int viewDistance = 10;

    /**
     * A chunk counts as loaded here when some player is within viewDistance chunks on both axes;
     * the game asks its chunk source instead.
     */
    public boolean isAreaLoaded(BlockPos center, int range) {
        for (int x = center.x - range >> 4; x <= center.x + range >> 4; x++)
            for (int z = center.z - range >> 4; z <= center.z + range >> 4; z++) {
                int chunkX = x, chunkZ = z;
                if (players.stream().noneMatch(p -> Math.abs((p.blockPosition().x >> 4) - chunkX) <= viewDistance
                        && Math.abs((p.blockPosition().z >> 4) - chunkZ) <= viewDistance)) return false;
            }
        return true;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos.immutable(), state); }
}
