/*
 * Keeps one marker, a block position with its dimension, plus a list of named points, loading both
 * from bravirex.json in the config folder at client start and rewriting that file through
 * saveDeathData after each change made here. A tick listener copies the player's position and
 * dimension into the marker when the player turns dead, then saves. The same listener opens
 * DeathMarkerScreen for each queued press of the registered key.
 */
package com.bravirex;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Client entrypoint: records the last death and opens the death-marker screen on the mod's key.
 * The marker and the saved points are kept in bravirex.json in the config folder.
 */
public class BraviRexClient implements ClientModInitializer {

    private static final Gson GSON = new Gson();

    /**
     * Set together by the tick listener and setMarker; null until a death is recorded or loaded.
     */
    public static BlockPos lastDeathPos;
    public static ResourceKey<Level> lastDeathDimension;
    /**
     * Whoever changes this list must call saveDeathData, as the methods below do, or the change
     * never reaches the file.
     */
    public static final List<SavedPoint> savedPoints = new ArrayList<>();

    // Whether the player was dead at the last tick, so that each death is recorded once.
    private static boolean wasDead;

    /**
     * Layout of the JSON file; Gson leaves out null fields by default, so an absent lastDeath
     * reads back as null, meaning no marker.
     */
    private record DeathData(SavedPoint lastDeath, List<SavedPoint> savedPoints) {
    }

    @Override
    public void onInitializeClient() {
        loadDeathData();
        // K, which the game leaves free.
        KeyMapping openKey = KeyBindingHelper.registerKeyBinding(
            new KeyMapping("key.bravirex.open", 75, "key.categories.bravirex"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            boolean dead = client.player != null && client.player.isDeadOrDying();
            // Only the alive-to-dead edge records: dying at 5,6,7 and then at 1,2,3 without
            // respawning keeps 5,6,7.
            if (dead && !wasDead) {
                lastDeathPos = client.player.blockPosition();
                lastDeathDimension = client.player.level().dimension();
                saveDeathData();
            }
            wasDead = dead;
            // Drains every queued press, so presses made between ticks are not lost.
            while (openKey.consumeClick()) {
                client.gui.setScreen(new DeathMarkerScreen());
            }
        });
    }

    public static void addSavedPoint(String name, BlockPos pos, ResourceKey<Level> dimension) {
        savedPoints.add(new SavedPoint(name, pos, dimension));
        saveDeathData();
    }

    public static void removeSavedPoint(int index) {
        // An index outside the list throws IndexOutOfBoundsException before anything is saved.
        savedPoints.remove(index);
        saveDeathData();
    }

    public static void activateSavedPoint(SavedPoint point) {
        setMarker(point);
        saveDeathData();
    }

    private static void setMarker(SavedPoint point) {
        lastDeathPos = new BlockPos(point.x, point.y, point.z);
        lastDeathDimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(point.dimension));
    }

    private static Path dataFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("bravirex.json");
    }

    public static void saveDeathData() {
        // Precondition: lastDeathDimension is non-null whenever lastDeathPos is, since SavedPoint
        // reads its location.
        SavedPoint lastDeath = lastDeathPos == null ? null : new SavedPoint(null, lastDeathPos, lastDeathDimension);
        Path file = dataFile();
        try {
            // Creates the config folder on first use; writeString then replaces the whole file.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(new DeathData(lastDeath, savedPoints)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void loadDeathData() {
        Path file = dataFile();
        // With no file nothing changes, so a fresh start keeps the empty list and null marker.
        if (!Files.exists(file)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            DeathData data = GSON.fromJson(reader, DeathData.class);
            // Cleared only after parsing succeeds, then refilled in file order, so list indexes
            // match the saved order.
            savedPoints.clear();
            savedPoints.addAll(data.savedPoints());
            // A file without a marker leaves the current marker as it is rather than clearing it.
            if (data.lastDeath() != null) {
                setMarker(data.lastDeath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
