/*
 * Shows the player's last recorded death position and the actions available for it, without
 * pausing the game. init lays out a column of 120-wide buttons centred horizontally, 25 pixels
 * apart, below the middle of the screen. Close and saved points are always added; save and clear
 * are added only when BraviRexClient.lastDeathPos is set. Rendering reads the same static fields
 * every frame, so the text follows the current state, but the set of buttons only changes when
 * init runs again.
 */
package com.bravirex;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DeathMarkerScreen extends Screen {

    public DeathMarkerScreen() {
        super(Component.translatable("gui.bravirex.title"));
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int baseY = this.height / 2;

        Button closeButton = Button.builder(
            Component.translatable("gui.bravirex.close"),
            button -> onClose()
        ).bounds(centerX - 60, baseY + 40, 120, 20).build();
        this.addRenderableWidget(closeButton);

        // Save and clear exist only when a death position is recorded; without them the
        // saved-points button still sits at baseY + 115, leaving a gap in the column.
        if (BraviRexClient.lastDeathPos != null) {
            // The lambda reads lastDeathPos and lastDeathDimension when clicked, not when init
            // ran, and passes this screen as the parent to return to.
            Button saveButton = Button.builder(
                Component.translatable("gui.bravirex.save"),
                button -> minecraft.gui.setScreen(
                    new SavePointNameScreen(this, BraviRexClient.lastDeathPos, BraviRexClient.lastDeathDimension)
                )
            ).bounds(centerX - 60, baseY + 65, 120, 20).build();
            this.addRenderableWidget(saveButton);

            Button clearButton = Button.builder(
                Component.translatable("gui.bravirex.clear_marker"),
                button -> {
                    // Both fields are cleared first so that saveDeathData persists the cleared
                    // state before the screen closes.
                    BraviRexClient.lastDeathPos = null;
                    BraviRexClient.lastDeathDimension = null;
                    BraviRexClient.saveDeathData();
                    onClose();
                }
            ).bounds(centerX - 60, baseY + 90, 120, 20).build();
            this.addRenderableWidget(clearButton);
        }

        Button savedPointsButton = Button.builder(
            Component.translatable("gui.bravirex.saved_points"),
            button -> minecraft.gui.setScreen(new SavedPointsScreen(this))
        ).bounds(centerX - 60, baseY + 115, 120, 20).build();
        this.addRenderableWidget(savedPointsButton);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta) {
        super.extractRenderState(graphics, mouseX, mouseY, tickDelta);

        int centerX = this.width / 2;
        int y = this.height / 2 - 30;

        String title = Component.translatable("gui.bravirex.title").getString();
        // Subtracting half the text's pixel width from centerX centres the string; 0xFFFFFFFF is
        // opaque white and the final true draws a shadow.
        graphics.text(this.font, title, centerX - this.font.width(title) / 2, y, 0xFFFFFFFF, true);

        String info;
        if (BraviRexClient.lastDeathPos != null) {
            // The three block coordinates fill the arguments of the translated string.
            info = Component.translatable(
                "gui.bravirex.last_death",
                BraviRexClient.lastDeathPos.getX(),
                BraviRexClient.lastDeathPos.getY(),
                BraviRexClient.lastDeathPos.getZ()
            ).getString();
        } else {
            info = Component.translatable("gui.bravirex.no_death").getString();
        }
        graphics.text(this.font, info, centerX - this.font.width(info) / 2, y + 20, 0xFFFFFFFF, true);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
