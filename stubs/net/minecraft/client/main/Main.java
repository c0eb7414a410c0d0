// Stand-in for the game: loads the mod as the loader does on a client, then ticks a small world.
package net.minecraft.client.main;

import com.norsarel.naturalpropagation.NaturalPropagation;
import com.norsarel.naturalpropagation.NaturalPropagationClient;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import static net.minecraft.world.level.block.Blocks.*;

public class Main {
    /**
     * Unlike the game's launcher, which opens the client, this takes a user name in args[0] and a
     * tick count in args[1], prints the config screen text and ticks a grass field with four oak
     * trees.
     */
    public static void main(String[] args) {
        new Minecraft(new User(args[0]));
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new NaturalPropagation(container);
        new NaturalPropagationClient(container);
        modBus.register(NaturalPropagationClient.class);
        modBus.post(new FMLClientSetupEvent());
        System.out.print(container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, null));

        ServerLevel level = new ServerLevel();
        fill(level, new BlockPos(-40, 0, -40), new BlockPos(40, 0, 40), GRASS_BLOCK);
        for (int tree = 0; tree < 4; tree++) {
            BlockPos trunk = new BlockPos(tree % 2 * 24 - 12, 1, tree / 2 * 24 - 12);
            fill(level, trunk.offset(-2, 3, -2), trunk.offset(2, 5, 2), OAK_LEAVES);
            fill(level, trunk, trunk.offset(0, 4, 0), OAK_LOG);
        }
        level.players().add(new ServerPlayer(new BlockPos(0, 1, 0)));
        MinecraftServer server = new MinecraftServer(List.of(level));
        for (int tick = 0; tick < Integer.parseInt(args[1]); tick++)
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
    }

    static void fill(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) level.setBlock(pos, block.defaultBlockState(), 3);
    }
}
