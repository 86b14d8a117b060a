// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    /**
     * The title is dropped, while the game's Screen keeps it for getTitle.
     */
    protected Screen(Component title) {
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        focused = null;
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(AbstractWidget widget) {
        focused = widget;
    }

    public List<AbstractWidget> children() {
        return widgets;
    }

    public AbstractWidget getFocused() {
        return focused;
    }

    /** Escape: closes all screens. */
    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    /**
     * Emits each widget's shown text at its position, where the game's Screen renders the widgets
     * themselves.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        for (AbstractWidget widget : widgets) {
            graphics.text(font, widget.shown(), widget.x, widget.y, 0xFFFFFFFF, true);
        }
    }

    public boolean isPauseScreen() {
        return true;
    }
}
