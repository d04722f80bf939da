// Stand-in for Architectury's Platform, on the client of a single-player game.
package dev.architectury.platform;

import dev.architectury.utils.Env;

import java.nio.file.Path;

public final class Platform {
    private static Path configFolder = Path.of("config");

    private Platform() {}

    public static void setConfigFolder(Path folder) {
        configFolder = folder;
    }

    public static Env getEnvironment() {
        return Env.CLIENT;
    }

    public static Path getConfigFolder() {
        return configFolder;
    }
}
