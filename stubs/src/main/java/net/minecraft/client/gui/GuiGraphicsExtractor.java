// Stand-in for Minecraft's GuiGraphicsExtractor: keeps what is drawn, for a run to print.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add("fill " + Integer.toHexString(color));
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawn.add("text " + text);
    }
}
