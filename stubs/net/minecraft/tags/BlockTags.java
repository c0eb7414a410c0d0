// Stand-in for the game.
package net.minecraft.tags;

public class BlockTags {
    /**
     * Plain strings here, not the game's TagKey values.
     */
    public static final String SAPLINGS = "saplings";
    public static final String LOGS = "logs";
}
