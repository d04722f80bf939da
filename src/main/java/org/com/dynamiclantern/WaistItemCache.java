/*
 * Stores each player's visible waist items, computed through WaistEquipment on the first get and
 * reused until clear or clearAll drops the entry. A changed rule or slot is therefore not seen
 * until the entry is cleared.
 */
package org.com.dynamiclantern;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class WaistItemCache {
    /** Weak keys, so that a player who leaves is not kept. */
    private static final Map<Player, List<CachedItem>> CACHE = Collections.synchronizedMap(new WeakHashMap<>());

    private WaistItemCache() {}

    public record CachedItem(ItemStack stack, WaistSlot slot) {}

    public static List<CachedItem> get(Player player) {
        return CACHE.computeIfAbsent(player, WaistEquipment::visibleItems);
    }

    public static void clear(Player player) {
        CACHE.remove(player);
    }

    public static void clearAll() {
        CACHE.clear();
    }
}
