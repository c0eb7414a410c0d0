// Stand-in for the game.
package net.neoforged.api.distmarker;

/**
 * Lacks the game's DEDICATED_SERVER value.
 */
public enum Dist { CLIENT }
