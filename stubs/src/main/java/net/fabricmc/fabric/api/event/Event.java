// Stand-in for Fabric API's Event, used by the Architectury stand-in too.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** What the game calls, in the order they were registered. */
    public List<T> listeners() {
        return listeners;
    }
}
