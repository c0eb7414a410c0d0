// Stand-in for the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {
    public boolean is(String tag) { return tag.equals(getBlock.tag); }

    public boolean canBeReplaced() { return getBlock == Blocks.AIR; }

    public boolean isFaceSturdy(ServerLevel level, BlockPos pos, Direction face) { return getBlock.sturdy; }

    /**
     * Only grass supports a block here; game saplings also take dirt.
     */
    public boolean canSurvive(ServerLevel level, BlockPos pos) {
        return level.getBlockState(pos.offset(0, -1, 0)).getBlock() == Blocks.GRASS_BLOCK;
    }
}
