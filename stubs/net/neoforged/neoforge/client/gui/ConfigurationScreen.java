// Stand-in for the game.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

    @Override
    public String toString() {
        StringBuilder rows = new StringBuilder();
        for (ModConfigSpec.IntValue value : container.getConfig(ModConfig.Type.COMMON).getValues())
            rows.append(value).append('\n');
        return rows.toString();
    }
}
