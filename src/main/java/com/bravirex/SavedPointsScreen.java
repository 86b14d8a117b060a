/*
 * Lists BraviRexClient.savedPoints in pages of six rows, each row with activate and remove
 * buttons, plus page arrows and a close button back to the parent. init clamps the page and builds
 * the buttons, while extractRenderState recomputes the same page slice each frame to draw the
 * labels to the left of those buttons. Removing a point or turning a page does not alter this
 * screen; it opens a new SavedPointsScreen with the same parent and the target page, so init and
 * its clamp run again against the updated list.
 */
package com.bravirex;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SavedPointsScreen extends Screen {

    /**
     * Shared by init and rendering so labels line up with their buttons; a 22-pixel row height
     * leaves 2 pixels between the 20-high buttons.
     */
    private static final int ROWS_PER_PAGE = 6;
    private static final int ROW_HEIGHT = 22;

    private final Screen parent;
    /**
     * Not final because init clamps it into range.
     */
    private int page;

    public SavedPointsScreen(Screen parent) {
        this(parent, 0);
    }

    public SavedPointsScreen(Screen parent, int page) {
        super(Component.translatable("gui.bravirex.saved_points"));
        this.parent = parent;
        this.page = page;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int listTop = 45;
        List<SavedPoint> points = BraviRexClient.savedPoints;

        // Example: 13 points gives ceil(13 / 6) = 3 pages; 0 points gives 0, raised to 1, so
        // totalPages - 1 is never negative.
        int totalPages = Math.max(1, (int) Math.ceil(points.size() / (double) ROWS_PER_PAGE));
        // Example: on page 1 with 7 points, removing one leaves 6, so totalPages becomes 1 and the
        // page drops to 0.
        if (this.page >= totalPages) {
            this.page = totalPages - 1;
        }
        // A negative page passed to the constructor is raised to the first page.
        if (this.page < 0) {
            this.page = 0;
        }

        // Example: 13 points on page 2 gives start 12 and end min(13, 18) = 13, so a single row is
        // built.
        int start = this.page * ROWS_PER_PAGE;
        int end = Math.min(points.size(), start + ROWS_PER_PAGE);

        for (int i = start; i < end; i++) {
            int rowIndex = i - start;
            int rowY = listTop + rowIndex * ROW_HEIGHT;
            // The index into the whole list, not the row index, is captured here because the
            // remove lambda needs a fixed copy of it.
            int pointIndex = i;
            SavedPoint point = points.get(i);

            Button activateButton = Button.builder(
                Component.translatable("gui.bravirex.activate"),
                button -> {
                    // After activating, setScreen(null) closes the GUI entirely instead of
                    // returning to the parent.
                    BraviRexClient.activateSavedPoint(point);
                    if (this.minecraft != null) {
                        this.minecraft.gui.setScreen(null);
                    }
                }
            ).bounds(centerX + 40, rowY, 70, 20).build();
            this.addRenderableWidget(activateButton);

            Button removeButton = Button.builder(
                Component.translatable("gui.bravirex.remove"),
                button -> {
                    // The index was captured when this screen was built; reopening the screen
                    // right after removal rebuilds every button from the shortened list so indices
                    // match again.
                    BraviRexClient.removeSavedPoint(pointIndex);
                    if (this.minecraft != null) {
                        this.minecraft.gui.setScreen(new SavedPointsScreen(this.parent, this.page));
                    }
                }
            ).bounds(centerX + 114, rowY, 70, 20).build();
            this.addRenderableWidget(removeButton);
        }

        // Arrows appear only when there is more than one page and are disabled at either end, so a
        // click never asks for a page outside the range.
        if (totalPages > 1) {
            Button prevButton = Button.builder(
                Component.literal("<"),
                button -> {
                    if (this.minecraft != null) {
                        this.minecraft.gui.setScreen(new SavedPointsScreen(this.parent, this.page - 1));
                    }
                }
            ).bounds(centerX - 190, this.height - 30, 20, 20).build();
            prevButton.active = this.page > 0;
            this.addRenderableWidget(prevButton);

            Button nextButton = Button.builder(
                Component.literal(">"),
                button -> {
                    if (this.minecraft != null) {
                        this.minecraft.gui.setScreen(new SavedPointsScreen(this.parent, this.page + 1));
                    }
                }
            ).bounds(centerX - 165, this.height - 30, 20, 20).build();
            nextButton.active = this.page < totalPages - 1;
            this.addRenderableWidget(nextButton);
        }

        // Close goes through onClose, which returns to the parent screen.
        Button backButton = Button.builder(
            Component.translatable("gui.bravirex.close"),
            button -> onClose()
        ).bounds(centerX + 60, this.height - 30, 120, 20).build();
        this.addRenderableWidget(backButton);
    }

    @Override
    public void onClose() {
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        } else {
            super.onClose();
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        super.extractRenderState(graphics, mouseX, mouseY, tickDelta);

        int centerX = this.width / 2;
        int listTop = 45;

        String title = Component.translatable("gui.bravirex.saved_points").getString();
        graphics.text(this.font, title, centerX - this.font.width(title) / 2, 15, 0xFFFFFFFF, true);

        List<SavedPoint> points = BraviRexClient.savedPoints;
        // With no points, only the message is drawn at the top of the list and the page
        // calculation is skipped.
        if (points.isEmpty()) {
            String empty = Component.translatable("gui.bravirex.no_saved_points").getString();
            graphics.text(this.font, empty, centerX - this.font.width(empty) / 2, listTop, 0xFFAAAAAA, true);
            return;
        }

        int totalPages = Math.max(1, (int) Math.ceil(points.size() / (double) ROWS_PER_PAGE));
        // The page is clamped again because the list is read afresh at render time and may have
        // changed since init.
        int currentPage = Math.min(Math.max(this.page, 0), totalPages - 1);
        int start = currentPage * ROWS_PER_PAGE;
        int end = Math.min(points.size(), start + ROWS_PER_PAGE);

        for (int i = start; i < end; i++) {
            int rowIndex = i - start;
            // The 6-pixel offset lowers the text toward the middle of its 20-high button row.
            int rowY = listTop + rowIndex * ROW_HEIGHT + 6;
            SavedPoint point = points.get(i);

            String label = String.format("%s (%d, %d, %d)", point.name, point.x, point.y, point.z);
            // Labels start at centerX - 190, so a 150-pixel limit ends them by centerX - 40, clear
            // of the activate button at centerX + 40.
            int maxWidth = 150;
            // Shorten the label one character at a time, ending it with an ellipsis, until it fits
            while (this.font.width(label) > maxWidth && label.length() > 3) {
                label = label.substring(0, label.length() - 4) + "...";
            }

            // Labels are left-aligned in a column to the left of the row's buttons.
            graphics.text(this.font, label, centerX - 190, rowY, 0xFFFFFFFF, true);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the list is open.
        return false;
    }
}
