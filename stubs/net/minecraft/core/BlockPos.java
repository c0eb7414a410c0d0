// Stand-in for the game.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    public int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos above() { return offset(0, 1, 0); }

    public MutableBlockPos mutable() { return new MutableBlockPos(x, y, z); }

    public BlockPos immutable() { return new BlockPos(x, y, z); }

    /**
     * Each position here is a new object, unlike the game, whose iterator reuses one mutable
     * position that callers must copy with immutable().
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = from.x; x <= to.x; x++)
            for (int y = from.y; y <= to.y; y++)
                for (int z = from.z; z <= to.z; z++) all.add(new BlockPos(x, y, z));
        return all;
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

    public static class MutableBlockPos extends BlockPos {
        MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos move(Direction direction) {
            y += direction.step;
            return this;
        }
    }
}
