// Stand-in for the game's EditBox: a text box that cuts typed text at its maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        this.x = x;
        this.y = y;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    /**
     * Always appends, where the game's EditBox inserts at the cursor and filters characters.
     */
    public void insertText(String text) {
        value = (value + text).substring(0, Math.min(maxLength, value.length() + text.length()));
    }

    @Override
    public String shown() {
        return "<" + (value.isEmpty() && hint != null ? hint.getString() : value) + ">";
    }
}
