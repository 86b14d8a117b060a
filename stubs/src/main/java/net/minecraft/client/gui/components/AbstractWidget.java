// Stand-in for the game's AbstractWidget: its position, message and whether it is active.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int x;
    public int y;
    private final Component message;
    public boolean active = true;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    /** What the widget shows. */
    public abstract String shown();
}
