/*
 * NeoForge entry point for the mod id "dynamiclantern". On the client it adds the setup listener
 * and the config screen, and on every side it then runs common init followed by the Trinkets
 * backend init.
 */
package org.com.dynamiclantern.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.com.dynamiclantern.Dynamiclantern;
import org.com.dynamiclantern.compat.trinkets.TrinketsBackend;

@Mod("dynamiclantern")
public final class DynamiclanternNeoForge {
    public DynamiclanternNeoForge(IEventBus eventBus, ModContainer container) {
        // This guard keeps client setup and screen registration off dedicated servers.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            eventBus.addListener(ClientSetup::setup);
            ClientSetup.registerScreen(container);
        }
        // Common init runs before the Trinkets backend registers itself.
        Dynamiclantern.init();
        TrinketsBackend.init();
    }
}
