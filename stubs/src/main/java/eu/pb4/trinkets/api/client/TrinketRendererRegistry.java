// Stand-in for Trinkets' TrinketRendererRegistry.
package eu.pb4.trinkets.api.client;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.Item;

public final class TrinketRendererRegistry {
    private static final Map<Item, TrinketRenderer> RENDERERS = new ConcurrentHashMap<>();

    private TrinketRendererRegistry() {}

    public static void registerRenderer(Item item, TrinketRenderer renderer) {
        RENDERERS.put(item, renderer);
    }

    public static Optional<TrinketRenderer> getRenderer(Item item) {
        return Optional.ofNullable(RENDERERS.get(item));
    }
}
