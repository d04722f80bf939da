/*
 * Lets one equipment source report a player's visible waist items and sync the lantern slot.
 */
package org.com.dynamiclantern;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface WaistEquipmentBackend {
    WaistSlot.Source source();

    List<WaistItemCache.CachedItem> visibleItems(Player player);

    void syncLanternSlot(Player player);
}
