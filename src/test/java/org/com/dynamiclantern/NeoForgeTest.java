/*
 * Starts the mod as NeoForge would, then checks that client setup registered a Trinkets renderer
 * for the lantern and that the container's config screen factory builds this mod's screen.
 */
package org.com.dynamiclantern;

import static org.junit.jupiter.api.Assertions.*;

import eu.pb4.trinkets.api.client.TrinketRendererRegistry;
import example.SinglePlayerGame;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.com.dynamiclantern.client.DynamiclanternConfigScreen;
import org.junit.jupiter.api.Test;

class NeoForgeTest {
    @Test
    void startRegistersRenderersAndServesTheConfigScreen() {
        ModContainer container = SinglePlayerGame.startNeoForge();
        assertTrue(TrinketRendererRegistry.getRenderer(Items.LANTERN).isPresent());
        // A null parent is passed; only the type of the created screen is checked.
        var screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertInstanceOf(DynamiclanternConfigScreen.class, screen);
    }
}
