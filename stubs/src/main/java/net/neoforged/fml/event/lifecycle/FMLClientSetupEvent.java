// Stand-in for NeoForge's FMLClientSetupEvent, a mod bus event.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** At once, as the stand-in has one thread. */
    public void enqueueWork(Runnable task) {
        task.run();
    }
}
