// Stand-in for the game.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    public static class Post extends ServerTickEvent {
        private final MinecraftServer server;

        /**
         * Unlike NeoForge, takes no time-left supplier.
         */
        public Post(MinecraftServer server) { this.server = server; }

        public MinecraftServer getServer() { return server; }
    }
}
