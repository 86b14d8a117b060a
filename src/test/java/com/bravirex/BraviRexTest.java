/*
 * Drives the client through Main.run commands and checks the text the open screen draws. The
 * entrypoint is initialised once, so its key and tick listener persist for all tests, while each
 * test gets its own Minecraft and a new empty config folder. Calling reload after actions checks
 * what reached the file rather than what sits in memory.
 */
package com.bravirex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays the mod through its entrypoint and the launcher's commands. */
class BraviRexTest {

    private final Minecraft minecraft = new Minecraft();

    @BeforeAll
    static void start(@TempDir Path config) {
        // Set before initialising, so the startup load reads an empty temporary folder instead of
        // ./config.
        System.setProperty("fabric.configDir", config.toString());
        new BraviRexClient().onInitializeClient();
    }

    @BeforeEach
    void useEmptyConfig(@TempDir Path config) {
        System.setProperty("fabric.configDir", config.toString());
        // The static marker and list would otherwise carry over from the previous test.
        reload();
    }

    private static void reload() {
        // Nulling first matters because loadDeathData leaves the marker untouched when the file
        // holds none.
        BraviRexClient.lastDeathPos = null;
        BraviRexClient.lastDeathDimension = null;
        BraviRexClient.savedPoints.clear();
        BraviRexClient.loadDeathData();
    }

    private String run(String... commands) {
        for (String command : commands) {
            // Each command also runs one tick, so deaths and key presses take effect within this
            // call.
            Main.run(minecraft, command);
        }
        return Main.draw(minecraft);
    }

    private String dieAndPress() {
        // Respawning first makes the death an alive-to-dead edge even when an earlier command in
        // the same test left the player dead.
        return run("respawn", "die 120 64 -35 minecraft:the_nether", "press");
    }

    private void savePoints(int count) {
        dieAndPress();
        for (int i = 1; i <= count; i++) {
            // Names P1 to P12, then 40 x's from the thirteenth on; the first click opens the
            // naming screen, the second confirms.
            run("click Save", "type " + (i < 13 ? "P" + i : "x".repeat(40)), "click Save");
        }
    }

    @Test
    void deathIsRecordedOnceAndTheKeyOpensTheMarker() {
        // The second death comes without a respawn, so the end death is not recorded.
        run("respawn", "die 5 6 7 minecraft:overworld", "die 1 2 3 minecraft:the_end");
        reload();
        assertEquals("minecraft:overworld", BraviRexClient.lastDeathDimension.location().toString());
        assertTrue(run("press").contains("Last death: 5, 6, 7"));
    }

    @Test
    void mainScreenShowsNoDeathOrTheMarker() {
        assertTrue(run("press").matches("(?s)\\S+  \\[Close]\n\\S+  \\[Saved points]\n.*No death recorded\n"));
        assertTrue(dieAndPress().matches("(?s).*\\[Save].*\\[Clear].*Last death: 120, 64, -35\n"));
        assertEquals("no screen is open\n", run("click Close"));
    }

    @Test
    void saveTrimsTheNameRefusesBlankAndCancelGoesBack() {
        dieAndPress();
        // Confirming an empty name, then one of only spaces, keeps the naming screen open.
        assertTrue(run("click Save", "click Save", "type    ", "click Save").contains("Name this point"));
        assertTrue(run("click Cancel").contains("Death Marker") && BraviRexClient.savedPoints.isEmpty());
        assertTrue(run("click Save", "type   Base  ", "click Save").contains("Death Marker"));
        reload();
        SavedPoint base = BraviRexClient.savedPoints.get(0);
        assertEquals(List.of("Base", 120, 64, -35, "minecraft:the_nether"), List.of(base.name, base.x, base.y, base.z, base.dimension));
        // A 60-character name is stored as its first 48 characters.
        run("click Save", "type " + "y".repeat(60), "click Save");
        assertEquals("y".repeat(48), BraviRexClient.savedPoints.get(1).name);
    }

    @Test
    void clearDropsAndSavesTheMarkerAndClosesTheScreens() {
        dieAndPress();
        assertEquals("no screen is open\n", run("click Clear"));
        reload();
        assertNull(BraviRexClient.lastDeathPos);
        assertNull(BraviRexClient.lastDeathDimension);
    }

    @Test
    void listShowsSixAPageWithGreyedArrowsAndCutLabels() {
        assertTrue(run("press", "click Saved points").contains("No saved points"));
        // Thirteen points at six a page give P1 to P6, P7 to P12, and the long name alone on page
        // three.
        savePoints(13);
        String first = run("click Saved points");
        assertTrue(first.contains("[<] (greyed)") && first.contains("  P6 (120, 64, -35)\n") && !first.contains("P7"));
        // Two clicks on > reach page three, where > is greyed and the 40 x's show as 22 plus an
        // ellipsis.
        String last = run("click >", "click >");
        assertTrue(last.contains("[>] (greyed)") && !last.contains("P12") && last.contains("  " + "x".repeat(22) + "...\n"));
    }

    @Test
    void removeReopensThePageAndActivateMakesTheMarker() {
        savePoints(8);
        // Removing the first entry of page two drops P7, so P8 moves to index 6 and page two
        // reopens.
        String secondPage = run("click Saved points", "click >", "click Remove");
        assertEquals("P8", BraviRexClient.savedPoints.get(6).name);
        assertTrue(secondPage.contains("P8 (") && !secondPage.contains("P1 ("));
        // Removing P8 empties page two, so page one is shown again.
        assertTrue(run("click Remove").contains("P1 ("));
        // A new death at 1,2,3 replaces the marker, so the nether values checked below can only
        // come from activating P2.
        run("esc", "esc", "respawn", "die 1 2 3 minecraft:overworld", "press", "click Saved points");
        assertEquals("no screen is open\n", run("click Activate 2"));
        assertEquals(120, BraviRexClient.lastDeathPos.getX());
        assertEquals("minecraft:the_nether", BraviRexClient.lastDeathDimension.location().toString());
    }
}
