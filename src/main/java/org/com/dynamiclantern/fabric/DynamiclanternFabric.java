package org.com.dynamiclantern.fabric;

import net.fabricmc.api.ModInitializer;

import org.com.dynamiclantern.Dynamiclantern;
import org.com.dynamiclantern.compat.trinkets.TrinketsBackend;

/**
 * Fabric entrypoint for Dynamiclantern.
 */
public final class DynamiclanternFabric implements ModInitializer {

    /**
     * Fabric runs this on both client and server, before any client entrypoint.
     */
    @Override
    public void onInitialize() {
        Dynamiclantern.init();
        // Trinkets integration is set up after the common initialization.
        TrinketsBackend.init();
    }
}
