// Stand-in for Minecraft's Items; the stick is no lantern.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = get("air");
    public static final Item LANTERN = get("lantern");
    public static final Item SOUL_LANTERN = get("soul_lantern");
    public static final Item STICK = get("stick");

    private Items() {}

    private static Item get(String name) {
        // Looks up items already in the registry and throws if one is absent, where Minecraft's
        // Items registers them itself.
        return BuiltInRegistries.ITEM.getOptional(Identifier.parse(name)).orElseThrow();
    }
}
