// Stand-in for the game.
package net.minecraft.client;

public record User(String getName) {
}
