// Stand-in for the game's GuiGraphicsExtractor: keeps each text drawn with its position.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int colour, boolean shadow) {
        texts.add(x + "," + y + "  " + text);
    }
}
