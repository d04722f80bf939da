/*
 * Collects renderer backends, and on init runs each one's per-item hook over the items in the
 * local config, then its finishing step. A backend registered after init is not run, and each init
 * runs every backend again.
 */
package org.com.dynamiclantern.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;

import org.com.dynamiclantern.WaistItemRules;

public final class DynamiclanternClient {
    private static final List<RendererBackend> BACKENDS = new CopyOnWriteArrayList<>();

    private DynamiclanternClient() {}

    private record RendererBackend(Consumer<Item> perItem, Runnable after) {}

    public static void registerRendererBackend(Consumer<Item> perItem, Runnable after) {
        BACKENDS.add(new RendererBackend(perItem, after));
    }

    public static void init() {
        List<Item> items = WaistItemRules.getRenderableItems();
        for (RendererBackend backend : BACKENDS) {
            items.forEach(backend.perItem());
            backend.after().run();
        }
    }
}
