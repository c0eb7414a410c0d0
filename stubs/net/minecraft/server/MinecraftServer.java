// Stand-in for the game.
package net.minecraft.server;

import java.util.List;
import net.minecraft.server.level.ServerLevel;

public record MinecraftServer(List<ServerLevel> getAllLevels) {
}
