package org.com.dynamiclantern;

import java.util.List;

public final class ServerRules {
    private static volatile Snapshot received;

    private ServerRules() {}

    public record Snapshot(boolean lanternSlot, List<String> equippableItems) {}

    public static Snapshot local() {
        return new Snapshot(Config.ENABLE_LANTERN_SLOT.get(), Config.EQUIPPABLE_ITEMS.get());
    }

    /** Until the server has sent its rules, the client goes by its own config. */
    public static Snapshot client() {
        return received != null ? received : local();
    }

    public static void accept(Snapshot rules) {
        received = rules;
        // What may be worn has changed, so what was cached may no longer be visible.
        WaistItemCache.clearAll();
    }
}
