/*
 * Base screen whose renderConfigBackground covers the whole screen with a translucent dark fill
 * (alpha 0xC0) instead of drawing a textured background.
 */
package org.com.dynamiclantern.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class VersionScreen extends Screen {
    protected VersionScreen(Component title) {
        super(title);
    }

    protected void renderConfigBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        graphics.fill(0, 0, this.width, this.height, 0xC0101010);
    }
}
