/*
 * Holds the registered equipment backends, one per source, and passes each call on to all of them:
 * visibleItems joins their lists in the map's order, and syncLanternSlot calls each in turn.
 */
package org.com.dynamiclantern;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public final class WaistEquipment {
    /** One backend per source, however often it is set up. */
    private static final Map<WaistSlot.Source, WaistEquipmentBackend> BACKENDS = new ConcurrentHashMap<>();

    private WaistEquipment() {}

    public static void register(WaistEquipmentBackend backend) {
        // A second backend for the same source replaces the first.
        BACKENDS.put(backend.source(), backend);
    }

    public static List<WaistItemCache.CachedItem> visibleItems(Player player) {
        return BACKENDS.values().stream().flatMap(backend -> backend.visibleItems(player).stream()).toList();
    }

    public static void syncLanternSlot(Player player) {
        BACKENDS.values().forEach(backend -> backend.syncLanternSlot(player));
    }
}
