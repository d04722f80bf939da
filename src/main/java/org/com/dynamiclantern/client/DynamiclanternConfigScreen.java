/*
 * Shows a settings screen with a toggle for the lantern slot and a Done button. The toggle flips
 * the shared config flag at once, so the running game sees the change before it is saved; onClose
 * writes the file and goes back to the parent screen.
 */
package org.com.dynamiclantern.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.com.dynamiclantern.Config;

public final class DynamiclanternConfigScreen extends VersionScreen {
    private final Screen parent;

    public DynamiclanternConfigScreen(Screen parent) {
        super(Component.translatable("dynamiclantern.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The label is rebuilt after each flip because the button keeps the message it was given.
        addRenderableWidget(Button.builder(lanternSlotLabel(), button -> {
            Config.ENABLE_LANTERN_SLOT.set(!Config.ENABLE_LANTERN_SLOT.get());
            button.setMessage(lanternSlotLabel());
        }).bounds(width / 2 - 100, height / 2 - 10, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("dynamiclantern.config.done"), button -> onClose())
                .bounds(width / 2 - 100, height - 30, 200, 20).build());
    }

    private static Component lanternSlotLabel() {
        return Component.translatable(Config.ENABLE_LANTERN_SLOT.get()
                ? "dynamiclantern.config.lantern_slot.on" : "dynamiclantern.config.lantern_slot.off");
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        renderConfigBackground(graphics, mouseX, mouseY, tickDelta);
        // The background goes first, then the title, then super draws the buttons on top.
        graphics.drawCenteredString(font, title, width / 2, 20, 0xFFFFFFFF);
        super.render(graphics, mouseX, mouseY, tickDelta);
    }

    /** The choice is kept only once the screen closes, whether by Done or by Escape. */
    @Override
    public void onClose() {
        Config.save();
        minecraft.setScreen(parent);
    }
}
