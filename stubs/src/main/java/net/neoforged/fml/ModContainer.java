// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new ConcurrentHashMap<>();

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
