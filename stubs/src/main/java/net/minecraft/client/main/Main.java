// Stand-in for the game's launcher: starts the mod, then plays commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class Main {
    /**
     * Unlike the game's launcher, no window or world starts; only the listed client entrypoints
     * are initialised before commands are read.
     */
    public static void main(String[] args) throws Exception {
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(
            Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        Minecraft minecraft = new Minecraft();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("quit"); line = in.readLine()) {
            System.out.println(run(minecraft, line));
        }
    }

    /** Carries out one command, runs one client tick and returns what the open screen then draws. */
    public static String run(Minecraft minecraft, String command) {
        String[] words = command.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        Screen screen = minecraft.gui.screen;
        String said = "";
        try {
            switch (words[0]) {
                case "die" -> {
                    String[] place = rest.split(" ");
                    minecraft.player.pos = new BlockPos(Integer.parseInt(place[0]), Integer.parseInt(place[1]), Integer.parseInt(place[2]));
                    minecraft.player.level = new Level(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(place[3])));
                    minecraft.player.dead = true;
                }
                case "respawn" -> minecraft.player.dead = false;
                case "press" -> KeyBindingHelper.KEYS.forEach(key -> key.press());
                case "click" -> {
                    // "click Remove 2" presses the second button labelled Remove.
                    String label = rest.replaceFirst(" \\d+$", "");
                    int index = label.equals(rest) ? 0 : Integer.parseInt(rest.substring(label.length() + 1)) - 1;
                    List<AbstractWidget> matching = screen.children().stream()
                        .filter(widget -> widget instanceof Button && widget.getMessage().getString().equals(label))
                        .toList();
                    if (index < matching.size()) {
                        ((Button) matching.get(index)).press();
                    } else {
                        said = "no button " + rest + "\n";
                    }
                }
                case "type" -> ((EditBox) screen.getFocused()).insertText(rest);
                case "esc" -> screen.onClose();
                default -> said = "unknown command\n";
            }
        } catch (RuntimeException e) {
            said = "cannot " + command + ": " + e + "\n";
        }
        // One tick per command, where the game ticks twenty times a second, so a die is recorded
        // in the same call.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(minecraft));
        return said + draw(minecraft);
    }

    public static String draw(Minecraft minecraft) {
        Screen screen = minecraft.gui.screen;
        if (screen == null) {
            return "no screen is open\n";
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return String.join("\n", graphics.texts) + "\n";
    }
}
