/*
 * Gives ModMenu a factory for the mod's in-game config screen, so ModMenu can open that screen.
 */
package org.com.dynamiclantern.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import org.com.dynamiclantern.client.DynamiclanternConfigScreen;

/**
 * ModMenu integration that exposes the in-game config screen.
 */
public final class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // ModMenu calls the factory with its parent screen, and this constructor reference passes
        // that screen to a new DynamiclanternConfigScreen.
        return DynamiclanternConfigScreen::new;
    }
}
