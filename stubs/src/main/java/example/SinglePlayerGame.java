// Stand-in for the loaders and the game: starts the mod as Fabric or NeoForge would, plays each feature once and prints it.
package example;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.platform.Platform;

import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.client.TrinketRendererRegistry;

import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.com.dynamiclantern.ServerRules;
import org.com.dynamiclantern.neoforge.DynamiclanternNeoForge;

public final class SinglePlayerGame {
    private SinglePlayerGame() {}

    public static void main(String[] args) throws Exception {
        // For netty's log; the game brings log4j's core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Path config = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "run-").resolve("config");
        Platform.setConfigFolder(config);
        boolean fabric = args[0].equals("fabric");
        UnaryOperator<Screen> configScreen;
        if (fabric) {
            configScreen = startFabric().getModConfigScreenFactory()::create;
        } else {
            ModContainer container = startNeoForge();
            configScreen = parent -> container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent);
        }
        ServerPlayer player = new ServerPlayer(new Level(false));
        join(player);
        for (Item item : List.of(Items.STICK, Items.LANTERN, Items.SOUL_LANTERN)) {
            String slot = item == Items.SOUL_LANTERN ? "legs/dynamic_lantern" : "legs/belt";
            boolean equipped = TrinketsApi.getAttachment(player).getInventory(slot).equip(new ItemStack(item));
            System.out.println((equipped ? "equipped " : "refused ") + item + " in " + slot);
        }
        renderFrame(player).forEach(submitted -> System.out.println("frame: " + submitted));
        if (fabric) tooltip(new ItemStack(Items.LANTERN)).forEach(line -> System.out.println("tooltip: " + line.getString()));

        Minecraft minecraft = Minecraft.getInstance();
        Screen modList = new Screen(Component.literal("Mods")) {};
        minecraft.setScreen(configScreen.apply(modList));
        for (int button = 0; button < 2; button++) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            minecraft.screen.render(graphics, 0, 0, 1.0F);
            graphics.drawn.forEach(line -> System.out.println("screen: " + line));
            minecraft.screen.children().get(button).onPress();
        }
        System.out.println("pressed the lantern slot button, then Done; back on the mods list: " + (minecraft.screen == modList));
        System.out.println("config file: " + Files.readAllLines(config.resolve("dynamiclantern.properties")));
        join(player);
        System.out.println("lantern slot size " + TrinketsApi.getAttachment(player).getInventory("legs/dynamic_lantern").getContainerSize()
                + "; inventory " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList());
    }

    /** The entrypoints that fabric.mod.json names, in Fabric's order. */
    public static ModMenuApi startFabric() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(SinglePlayerGame.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        ((ModInitializer) entrypoint(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();
        // Only the first class in each entrypoint list is created, while Fabric runs every class
        // listed; main still runs before client, as in Fabric.
        return (ModMenuApi) entrypoint(entrypoints, "modmenu");
    }

    private static Object entrypoint(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getConstructor().newInstance();
    }

    public static ModContainer startNeoForge() {
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new DynamiclanternNeoForge(bus, container);
        // Only client setup is posted, with no common setup before it as NeoForge would post.
        bus.post(new FMLClientSetupEvent());
        return container;
    }

    public static void join(ServerPlayer player) {
        // Listeners are called directly, with no login or connection behind the join.
        PlayerEvent.PLAYER_JOIN.listeners().forEach(listener -> listener.join(player));
        System.out.println("player joined; the client's rules: " + ServerRules.client());
    }

    /** A client tick, then a frame. */
    public static List<SubmitNodeCollector.Submitted> renderFrame(ServerPlayer player) {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(Minecraft.getInstance()));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Every slot, empty ones included, goes to its item's renderer with a new humanoid model,
        // fixed light and zero head angles, not the player's real render state.
        TrinketsApi.getAttachment(player).forEachVisible((ref, stack) -> TrinketRendererRegistry.getRenderer(stack.getItem())
                .ifPresent(renderer -> renderer.submit(stack, ref, new HumanoidModel<>(), new PoseStack(), collector,
                        0xF000F0, new LivingEntityRenderState(), 0, 0)));
        return collector.submitted;
    }

    /** The item's name, then Trinkets' line for an item that fits any slot. */
    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(Component.literal(stack.toString()), Component.translatable("trinkets.tooltip.slots.any")));
        // Context and flag reach the callback as null, where the game passes real ones.
        ItemTooltipCallback.EVENT.listeners().forEach(listener -> listener.getTooltip(stack, null, null, lines));
        return lines;
    }
}
