// Stand-in for the game's KeyMapping: counts the presses not yet consumed.
package net.minecraft.client;

public class KeyMapping {
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
    }

    public void press() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
