// Stand-in for Architectury's NetworkManager: a payload goes as bytes to a receiver in this JVM, if any.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NetworkManager {
    private static final Map<Identifier, StreamCodec> CODECS = new ConcurrentHashMap<>();
    private static final Map<Identifier, NetworkReceiver> RECEIVERS = new ConcurrentHashMap<>();

    private NetworkManager() {}

    public enum Side {
        S2C
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        void queue(Runnable task);
    }

    public static void registerS2CPayloadType(CustomPacketPayload.Type<?> type, StreamCodec<RegistryFriendlyByteBuf, ?> codec) {
        CODECS.put(type.id(), codec);
    }

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        CODECS.put(type.id(), codec);
        RECEIVERS.put(type.id(), receiver);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        CODECS.get(id).encode(buf, payload);
        // The player is ignored; the bytes go straight to this JVM's receiver, not over that
        // player's connection as in Architectury.
        receive(id, buf);
    }

    /** The client's end, on the one thread there is. */
    public static void receive(Identifier id, RegistryFriendlyByteBuf buf) {
        // Tasks run at once here, not queued for the game thread.
        if (RECEIVERS.containsKey(id)) RECEIVERS.get(id).receive(CODECS.get(id).decode(buf), Runnable::run);
    }
}
