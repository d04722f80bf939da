// Stand-in for Minecraft's Button, which is its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    /**
     * Ignored here; Minecraft's builder sets the button's position and size from these.
     */
    public Button bounds(int x, int y, int width, int height) {
        return this;
    }

    public Button build() {
        return this;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(GuiGraphicsExtractor graphics, Font font) {
        graphics.drawCenteredString(font, message, 0, 0, 0xFFFFFFFF);
    }
}
