// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import java.util.Arrays;

import net.minecraft.network.chat.ComponentContents;

public record TranslatableContents(String getKey, Object... args) implements ComponentContents {
    @Override
    public String text() {
        // Gives the raw key and its arguments, where Minecraft's resolves a translation.
        return args.length == 0 ? getKey : getKey + Arrays.toString(args);
    }
}
