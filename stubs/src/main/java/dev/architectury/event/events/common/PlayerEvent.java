// Stand-in for Architectury's PlayerEvent.
package dev.architectury.event.events.common;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = new Event<>();

    interface PlayerJoin {
        void join(ServerPlayer player);
    }
}
