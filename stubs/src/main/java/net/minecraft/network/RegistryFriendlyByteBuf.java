// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf extends WrappedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if (next >= 0) return value;
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        writeByte(value);
    }

    public String readUtf(int maxLength) {
        return checkLength(readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString(), maxLength);
    }

    public void writeUtf(String value, int maxLength) {
        byte[] bytes = checkLength(value, maxLength).getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    private static String checkLength(String value, int maxLength) {
        // Throws IllegalArgumentException here; Minecraft throws DecoderException or
        // EncoderException and also limits the byte length to three times maxLength.
        if (value.length() > maxLength) throw new IllegalArgumentException("String longer than " + maxLength);
        return value;
    }
}
