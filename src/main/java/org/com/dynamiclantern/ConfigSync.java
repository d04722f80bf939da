/*
 * Sends the server's rule snapshot (the lantern-slot flag plus a list of equippable item ids) to
 * one player, and on the client passes each received snapshot to ServerRules.accept. init must run
 * before send: on the client it registers a receiver, and in any other environment it registers
 * only the server-to-client payload type. The codec writes a boolean, a varint count and then each
 * id as a string, and decode reads them back in that same order.
 */
package org.com.dynamiclantern;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.ArrayList;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ConfigSync {
    private static final Identifier ID = Identifier.parse("dynamiclantern:server_rules");

    private ConfigSync() {}

    public static void init() {
        if (Platform.getEnvironment() == Env.CLIENT) {
            // context.queue defers ServerRules.accept to the game thread instead of running it on
            // the network thread.
            NetworkManager.registerReceiver(NetworkManager.Side.S2C, RulesPayload.TYPE, RulesPayload.CODEC,
                    (payload, context) -> context.queue(() -> ServerRules.accept(payload.rules)));
        } else {
            NetworkManager.registerS2CPayloadType(RulesPayload.TYPE, RulesPayload.CODEC);
        }
    }

    public static void send(ServerPlayer player) {
        NetworkManager.sendToPlayer(player, new RulesPayload(ServerRules.local()));
    }

    private record RulesPayload(ServerRules.Snapshot rules) implements CustomPacketPayload {
        static final Type<RulesPayload> TYPE = new Type<>(ID);
        static final StreamCodec<RegistryFriendlyByteBuf, RulesPayload> CODEC = new StreamCodec<>() {
            @Override public RulesPayload decode(RegistryFriendlyByteBuf buf) {
                boolean enabled = buf.readBoolean();
                int size = buf.readVarInt();
                // A count outside 0 to 4096 makes decoding fail before any strings are read, so a
                // bad length never drives the loop.
                if (size < 0 || size > 4096) throw new IllegalArgumentException("Invalid waist item list length");
                ArrayList<String> items = new ArrayList<>();
                // Each id is limited to 256 characters, the same limit encode uses.
                for (int i = 0; i < size; i++) items.add(buf.readUtf(256));
                return new RulesPayload(new ServerRules.Snapshot(enabled, items));
            }
            @Override public void encode(RegistryFriendlyByteBuf buf, RulesPayload payload) {
                buf.writeBoolean(payload.rules.lanternSlot());
                // This write order must match decode: boolean, count, then the ids.
                buf.writeVarInt(payload.rules.equippableItems().size());
                payload.rules.equippableItems().forEach(id -> buf.writeUtf(id, 256));
            }
        };

        public Type<RulesPayload> type() {
            return TYPE;
        }
    }
}
