// Stand-in for Fabric API's KeyBindingHelper: keeps the registered keys.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    public static final List<KeyMapping> KEYS = new ArrayList<>();

    public static KeyMapping registerKeyBinding(KeyMapping key) {
        KEYS.add(key);
        return key;
    }
}
