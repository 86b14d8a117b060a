// Stand-in for the game's Component: a literal text, or a key translated by the mod's en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Component {
    private static JsonObject language;
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    /** The text; a key with no translation shows as itself. */
    public String getString() {
        if (args == null) {
            return text;
        }
        if (language == null) {
            language = JsonParser.parseReader(new InputStreamReader(
                Component.class.getResourceAsStream("/assets/bravirex/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return language.has(text) ? String.format(language.get(text).getAsString(), args) : text;
    }
}
