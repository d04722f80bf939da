/*
 * Keeps the mod's two settings in atomic static fields and copies them to and from a properties
 * file in the platform config folder. load sets both from the file, using the defaults for
 * whatever it lacks; save writes both back, so a change made in memory is lost if load runs before
 * save.
 */
package org.com.dynamiclantern;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Config {
    private static final String DEFAULT_ITEMS = "minecraft:lantern,minecraft:soul_lantern";
    /** Atomic, as a single-player server reads what the client's screen sets. */
    public static final AtomicBoolean ENABLE_LANTERN_SLOT = new AtomicBoolean(true);
    public static final AtomicReference<List<String>> EQUIPPABLE_ITEMS = new AtomicReference<>(List.of(DEFAULT_ITEMS.split(",")));

    private Config() {}

    private static Path file() {
        return Platform.getConfigFolder().resolve("dynamiclantern.properties");
    }

    /** A missing file or key gives the default. */
    public static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file())) {
            properties.load(reader);
        } catch (NoSuchFileException e) {
            // Nothing saved yet.
        } catch (IOException e) {
            // Any other read failure throws before either value is set, so both keep what they
            // had.
            throw new UncheckedIOException(e);
        }
        ENABLE_LANTERN_SLOT.set(Boolean.parseBoolean(properties.getProperty("enableLanternSlot", "true")));
        // Commas with any spaces around them split the list, so "a , b" gives [a, b]; an empty
        // value gives one empty id, not an empty list.
        EQUIPPABLE_ITEMS.set(List.of(properties.getProperty("equippableItems", DEFAULT_ITEMS).split("\\s*,\\s*")));
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), "enableLanternSlot=" + ENABLE_LANTERN_SLOT.get()
                    + "\nequippableItems=" + String.join(",", EQUIPPABLE_ITEMS.get()) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
