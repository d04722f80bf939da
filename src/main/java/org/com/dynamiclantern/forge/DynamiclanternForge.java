/*
 * Forge entry point that wires the mod's common, client-only and optional compatibility setup onto
 * Forge's event buses at construction, after refusing to load alongside cclayer.
 */
package org.com.dynamiclantern.forge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.com.dynamiclantern.ColdSweatSoulspringCompat;
import org.com.dynamiclantern.Dynamiclantern;
import org.com.dynamiclantern.client.EpicFightVersion;
import org.com.dynamiclantern.compat.curios.CuriosBackend;
import org.com.dynamiclantern.compat.curios.WaistItemEvents;

@Mod("dynamiclantern")
public final class DynamiclanternForge {
    public DynamiclanternForge() {
        // Throwing here aborts mod loading with a readable message when cclayer is present.
        if (ModList.get().isLoaded("cclayer")) {
            throw new IllegalStateException(
                    "Dynamic Lantern 1.20.1 Forge requires official Curios 5.8.0+. "
                            + "Remove Accessories Curios Compat Layer (cclayer)."
            );
        }
        // The mod bus is handed to Architectury before Dynamiclantern.init() runs, so
        // Architectury-based common code can register through it.
        EventBuses.registerModEventBus("dynamiclantern", FMLJavaModLoadingContext.get().getModEventBus());
        // Client setup, the screen and Epic Fight hooks are registered only on the physical
        // client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientSetup::setup);
            ClientSetup.registerScreen();
            if (ModList.get().isLoaded("epicfight")) {
                EpicFightVersion.register(FMLJavaModLoadingContext.get().getModEventBus());
            }
        }

        Dynamiclantern.init();
        CuriosBackend.init();
        // Cold Sweat event handlers are registered only when that mod is loaded.
        if (ModList.get().isLoaded("cold_sweat")) {
            MinecraftForge.EVENT_BUS.register(ColdSweatSoulspringCompat.class);
        }
        MinecraftForge.EVENT_BUS.register(WaistItemEvents.class);
    }
}
