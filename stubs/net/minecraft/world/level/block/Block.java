// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Each block has at most one tag here.
 */
public class Block {
    public static final int UPDATE_ALL = 3;
    public final String tag;
    public final boolean sturdy;
    private final BlockState state = new BlockState(this);

    public Block(String tag, boolean sturdy) {
        this.tag = tag;
        this.sturdy = sturdy;
    }

    public BlockState defaultBlockState() { return state; }
}
