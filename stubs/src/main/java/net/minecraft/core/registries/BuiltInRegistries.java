// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry(Stream.of("air", "lantern", "soul_lantern", "stick")
            .collect(Collectors.toMap(Identifier::parse, name -> new Item())));

    private BuiltInRegistries() {}

    public record ItemRegistry(Map<Identifier, Item> byId) {
        public Optional<Item> getOptional(Identifier id) {
            return Optional.ofNullable(byId.get(id));
        }

        public Identifier getKey(Item item) {
            // An unregistered item throws here; Minecraft's item registry gives its default key.
            return byId.keySet().stream().filter(id -> byId.get(id) == item).findAny().orElseThrow();
        }
    }
}
