// Stand-in for the game.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /**
     * The parent is ignored here; the game returns to it on close.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

    @Override
    public String toString() {
        return container.getConfig(ModConfig.Type.COMMON).getValues().stream()
                .map(value -> value + "\n").reduce("", String::concat);
    }
}
