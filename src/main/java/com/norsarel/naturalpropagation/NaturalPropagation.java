/*
 * Mod entry point that the loader constructs with its container: it registers the common config
 * spec on that container, then registers the static event handlers of ForestSpreadHandler on the
 * game event bus.
 */
package com.norsarel.naturalpropagation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod("naturalpropagation")
public class NaturalPropagation {
    public static final Logger LOGGER = LoggerFactory.getLogger(NaturalPropagation.class);

    public NaturalPropagation(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        NeoForge.EVENT_BUS.register(ForestSpreadHandler.class);
    }
}
