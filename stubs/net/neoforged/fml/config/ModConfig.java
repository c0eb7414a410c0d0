// Stand-in for the game.
package net.neoforged.fml.config;

public class ModConfig {
    /**
     * Only COMMON of the game's config types.
     */
    public enum Type { COMMON }
}
