/*
 * Client-only NeoForge wiring. setup queues TrinketsClient.init and then DynamiclanternClient.init
 * during client setup. registerScreen lets the mod list open DynamiclanternConfigScreen over the
 * parent screen it passes in.
 */
package org.com.dynamiclantern.neoforge;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.com.dynamiclantern.client.DynamiclanternClient;
import org.com.dynamiclantern.client.DynamiclanternConfigScreen;
import org.com.dynamiclantern.compat.trinkets.TrinketsClient;

public final class ClientSetup {
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread instead of the parallel setup thread.
        event.enqueueWork(() -> {
            // The Trinkets renderer backend is registered before DynamiclanternClient.init runs.
            TrinketsClient.init();
            DynamiclanternClient.init();
        });
    }

    public static void registerScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mod, parent) -> new DynamiclanternConfigScreen(parent));
    }
}
