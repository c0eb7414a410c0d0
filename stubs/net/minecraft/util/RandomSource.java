// Stand-in for the game.
package net.minecraft.util;

import java.util.Random;

/**
 * A java.util.Random subclass here; the game's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
