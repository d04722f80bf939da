// Stand-in for Minecraft's Component and MutableComponent; with no language loaded, a translation reads as its key.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();

    private Component(ComponentContents contents) {
        this.contents = contents;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(new TranslatableContents(key, args));
    }

    public static Component literal(String text) {
        return new Component(() -> text);
    }

    public Component append(String text) {
        return append(literal(text));
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * The format is dropped here; Minecraft's component keeps it in its style.
     */
    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public ComponentContents getContents() {
        return contents;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.text());
        siblings.forEach(text::append);
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
