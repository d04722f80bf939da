package org.com.dynamiclantern;

import dev.architectury.event.events.common.PlayerEvent;

public final class Dynamiclantern {
    private Dynamiclantern() {}

    /** The common start on both sides; each joining player gets the lantern slot and rules of this server. */
    public static void init() {
        Config.load();
        ConfigSync.init();
        PlayerEvent.PLAYER_JOIN.register(player -> {
            WaistEquipment.syncLanternSlot(player);
            ConfigSync.send(player);
        });
    }
}
