// Stand-in for the game's Button; its builder is the button itself.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    /**
     * Width and height are ignored here, while the game's button keeps them as its size.
     */
    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button build() {
        return this;
    }

    /** A click: a greyed-out button does nothing. */
    public void press() {
        if (active) {
            onPress.onPress(this);
        }
    }

    @Override
    public String shown() {
        return "[" + getMessage().getString() + "]" + (active ? "" : " (greyed)");
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
