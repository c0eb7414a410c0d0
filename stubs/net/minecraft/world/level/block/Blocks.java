// Stand-in for the game.
package net.minecraft.world.level.block;

import static net.minecraft.tags.BlockTags.*;

public class Blocks {
    /**
     * Leaves carry no tag here, unlike the game's leaves tag; only grass and oak log are sturdy.
     */
    public static final Block AIR = new Block(null, false), GRASS_BLOCK = new Block(null, true),
            OAK_LOG = new Block(LOGS, true),
            OAK_LEAVES = new Block(null, false), OAK_SAPLING = new Block(SAPLINGS, false),
            SPRUCE_LEAVES = new Block(null, false), SPRUCE_SAPLING = new Block(SAPLINGS, false),
            BIRCH_LEAVES = new Block(null, false), BIRCH_SAPLING = new Block(SAPLINGS, false),
            JUNGLE_LEAVES = new Block(null, false), JUNGLE_SAPLING = new Block(SAPLINGS, false),
            ACACIA_LEAVES = new Block(null, false), ACACIA_SAPLING = new Block(SAPLINGS, false),
            DARK_OAK_LEAVES = new Block(null, false), DARK_OAK_SAPLING = new Block(SAPLINGS, false),
            MANGROVE_LEAVES = new Block(null, false), MANGROVE_PROPAGULE = new Block(SAPLINGS, false),
            CHERRY_LEAVES = new Block(null, false), CHERRY_SAPLING = new Block(SAPLINGS, false);
}
