/*
 * Starts the mod once through Fabric's entrypoints in a simulated single-player game, with its
 * config in a temporary folder. Each test then acts through the Trinkets slots, join events,
 * frames, tooltips or screens that the game offers, and checks what the mod did. Before each test
 * the config file is deleted and reloaded, so both settings are at their defaults, and the
 * client's received rules are reset to match them.
 */
package org.com.dynamiclantern;

import static example.SinglePlayerGame.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import eu.pb4.trinkets.api.*;
import eu.pb4.trinkets.api.client.TrinketRendererRegistry;
import io.netty.buffer.Unpooled;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.com.dynamiclantern.compat.trinkets.TrinketsBackend;
import org.com.dynamiclantern.fabric.client.ModMenuIntegration;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class FabricTest {
    @TempDir
    static Path config;
    /**
     * The server-side player, whose equip checks go by the local config.
     */
    final ServerPlayer player = new ServerPlayer(new Level(false));
    /**
     * Both slots come from the mod's Trinkets data for players, addressed as group/name.
     */
    final TrinketInventory belt = TrinketsApi.getAttachment(player).getInventory("legs/belt");
    final TrinketInventory lanternSlot = TrinketsApi.getAttachment(player).getInventory("legs/dynamic_lantern");

    @BeforeAll
    static void start() throws Exception {
        // Set before the mod starts, so every config read and write lands in the temporary folder.
        Platform.setConfigFolder(config);
        startFabric();
    }

    @BeforeEach
    void defaults() throws Exception {
        Files.deleteIfExists(config.resolve("dynamiclantern.properties"));
        Config.load();
        // Accepting the local snapshot also empties the item cache, so no test sees another test's
        // cached lists.
        ServerRules.accept(ServerRules.local());
    }

    @Test
    void startLetsListedItemsEquipAndRegistersTheirRenderers() {
        // soul_lantern is in the default list, so the lantern slot takes it and a renderer was
        // registered for it at start.
        assertTrue(lanternSlot.equip(new ItemStack(Items.SOUL_LANTERN)));
        assertTrue(TrinketRendererRegistry.getRenderer(Items.SOUL_LANTERN).isPresent());
    }

    @Test
    void equipRules() {
        // Each of these four calls changes one thing from an accepted case: a wearer that is not a
        // player, the group, the slot name, or an unlisted item.
        assertFalse(accepts(Items.LANTERN, "legs", "dynamic_lantern", new LivingEntity(player.level())));
        assertFalse(accepts(Items.LANTERN, "chest", "belt", player));
        assertFalse(accepts(Items.LANTERN, "legs", "cape", player));
        assertFalse(accepts(Items.STICK, "legs", "belt", player));
        // With the lantern slot off, only that slot refuses; the belt still takes a listed
        // lantern.
        Config.ENABLE_LANTERN_SLOT.set(false);
        assertFalse(accepts(Items.LANTERN, "legs", "dynamic_lantern", player));
        assertTrue(accepts(Items.LANTERN, "legs", "belt", player));
        // A client-side player is judged by the received rules, which here list only the stick and
        // allow the lantern slot.
        ServerRules.accept(new ServerRules.Snapshot(true, List.of("minecraft:stick")));
        assertTrue(accepts(Items.STICK, "legs", "dynamic_lantern", new Player(new Level(true))));
    }

    /**
     * Builds a one-slot inventory of the given group and name on the player's attachment and asks
     * the Trinkets backend whether the item fits its first index.
     */
    boolean accepts(Item item, String group, String name, LivingEntity wearer) {
        var slot = new TrinketInventory(new SlotType(group, name, 1, List.of()), belt.getAttachment());
        return TrinketsBackend.accepts(new ItemStack(item), new TrinketSlotAccess(slot, 0, false, true), wearer);
    }

    @Test
    void visibleItemsLeaveOutEmptyAndRefusedStacksAndAreKeptUntilUnequipClientTickOrNewRules() {
        belt.equip(new ItemStack(Items.LANTERN));
        lanternSlot.equip(new ItemStack(Items.SOUL_LANTERN));
        // Both were equipped while both were listed; narrowing the list to the lantern leaves one
        // visible item when the cache first fills.
        Config.EQUIPPABLE_ITEMS.set(List.of("minecraft:lantern"));
        assertEquals(1, WaistItemCache.get(player).size());
        // After the unequip the next get is recomputed, and nothing is left that the list allows,
        // because the soul lantern is unlisted.
        belt.removeItemNoUpdate(0);
        var visible = WaistItemCache.get(player);
        assertEquals(List.of(), visible);
        // Changing the list alone does not refresh the cache; the same list object comes back.
        Config.EQUIPPABLE_ITEMS.set(List.of("minecraft:soul_lantern"));
        assertSame(visible, WaistItemCache.get(player));
        // renderFrame runs a client tick first, and afterwards the cache holds a fresh list with
        // the now-listed soul lantern.
        renderFrame(player);
        assertEquals(1, (visible = WaistItemCache.get(player)).size());
        // Accepting new rules clears every entry, so a new list object comes back.
        ServerRules.accept(ServerRules.local());
        assertNotSame(visible, WaistItemCache.get(player));
    }

    @Test
    void lanternSlotTurnedOffEmptiesIntoTheInventoryOrDropsAndShrinks() {
        lanternSlot.equip(new ItemStack(Items.SOUL_LANTERN));
        Config.ENABLE_LANTERN_SLOT.set(false);
        // Joining with the slot off moves its lantern into the first inventory index and shrinks
        // the slot to zero; a second join must leave the same result.
        join(player);
        join(player);
        assertEquals(Items.SOUL_LANTERN, player.getInventory().items.get(0).getItem());
        assertEquals(0, lanternSlot.getContainerSize());
        Config.ENABLE_LANTERN_SLOT.set(true);
        // Turning the slot back on and joining restores room for one lantern.
        join(player);
        assertTrue(lanternSlot.equip(new ItemStack(Items.SOUL_LANTERN)));
        // With every inventory index full of sticks, the emptied lantern must drop into the level
        // instead.
        Collections.fill(player.getInventory().items, new ItemStack(Items.STICK));
        Config.ENABLE_LANTERN_SLOT.set(false);
        join(player);
        assertEquals(Items.SOUL_LANTERN, player.level().droppedItems().get(0).getItem());
    }

    @Test
    void joinSendsTheRulesAndABadListLengthIsRefused() {
        Config.EQUIPPABLE_ITEMS.set(List.of("minecraft:stick"));
        // The join sends the server's list, and the client's rules then report it.
        join(player);
        assertEquals(List.of("minecraft:stick"), ServerRules.client().equippableItems());
        // Lengths -1 and 4097 must both be refused; each buffer holds only the boolean and the
        // length.
        for (int length : new int[] {-1, 4097}) {
            var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            buf.writeBoolean(true);
            buf.writeVarInt(length);
            assertThrows(IllegalArgumentException.class, () -> NetworkManager.receive(Identifier.parse("dynamiclantern:server_rules"), buf));
        }
    }

    @Test
    void tooltipNamesTheBeltAndTheLanternSlotWhileTheServerAllowsIt() {
        // Slots are named by translation key, and with both slots allowed the lantern lists the
        // belt and then the lantern slot.
        assertEquals("trinkets.tooltip.slots.single[trinkets.slot.legs.belt / trinkets.slot.legs.dynamic_lantern]", slots(Items.LANTERN));
        // Even with an empty received list the lantern still names the belt, while the stick keeps
        // Trinkets' any-slot line.
        ServerRules.accept(new ServerRules.Snapshot(false, List.of()));
        assertEquals("trinkets.tooltip.slots.single[trinkets.slot.legs.belt]", slots(Items.LANTERN));
        assertEquals("trinkets.tooltip.slots.any", slots(Items.STICK));
    }

    static String slots(Item item) {
        // Index 1 is the slot line, after the item's name.
        return tooltip(new ItemStack(item)).get(1).getString();
    }

    @Test
    void wornItemsAreDrawnOnOppositeHipsAndRefusedOnesNotAtAll() {
        belt.equip(new ItemStack(Items.LANTERN));
        lanternSlot.equip(new ItemStack(Items.SOUL_LANTERN));
        var frame = renderFrame(player);
        // Opposite signs of x mean the two items were placed on opposite hips.
        assertTrue(frame.get(0).position().x() * frame.get(1).position().x() < 0);
        // With the lantern slot off, only the belt lantern is drawn.
        Config.ENABLE_LANTERN_SLOT.set(false);
        assertEquals("minecraft:lantern", renderFrame(player).get(0).model());
        assertEquals(1, renderFrame(player).size());
    }

    @Test
    void configScreenFlipsTheLanternSlotAndDoneSavesIt() {
        Minecraft minecraft = Minecraft.getInstance();
        // The first screen serves as the parent that Done must return to.
        var parent = new ModMenuIntegration().getModConfigScreenFactory().create(null);
        minecraft.setScreen(new ModMenuIntegration().getModConfigScreenFactory().create(parent));
        // Child 0 is the lantern slot toggle and child 1 is Done, in the order init added them.
        minecraft.screen.children().get(0).onPress();
        minecraft.screen.children().get(1).onPress();
        assertSame(parent, minecraft.screen);
        // Reloading from the file shows that Done saved the flipped flag.
        Config.load();
        assertFalse(Config.ENABLE_LANTERN_SLOT.get());
    }
}
