/*
 * Asks for a name and stores a position and dimension, fixed when the screen is created, as a
 * saved point through BraviRexClient.addSavedPoint. init builds a focused 200-pixel text field
 * with confirm and cancel buttons side by side beneath it, and confirmSave reads the field only
 * when clicked. Confirming and cancelling both return to the screen passed as parent instead of
 * closing the GUI.
 */
package com.bravirex;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class SavePointNameScreen extends Screen {

    private final Screen parent;
    private final BlockPos pos;
    private final ResourceKey<Level> dimension;
    /**
     * Assigned in init, and each call to init replaces it, so confirmSave always reads the box
     * that is currently on screen.
     */
    private EditBox nameBox;

    public SavePointNameScreen(Screen parent, BlockPos pos, ResourceKey<Level> dimension) {
        super(Component.translatable("gui.bravirex.save_title"));
        this.parent = parent;
        // Position and dimension are fixed at construction. Reassigning
        // BraviRexClient.lastDeathPos afterwards does not change what gets saved.
        this.pos = pos;
        this.dimension = dimension;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int baseY = this.height / 2;

        this.nameBox = new EditBox(
            this.font,
            centerX - 100,
            baseY - 12,
            200,
            20,
            Component.translatable("gui.bravirex.save_name_hint")
        );
        // Input longer than 48 characters is refused by the box, which bounds saved names.
        this.nameBox.setMaxLength(48);
        this.nameBox.setHint(Component.translatable("gui.bravirex.save_name_hint"));
        this.addRenderableWidget(this.nameBox);
        // Focusing the box lets the player start typing immediately without clicking it.
        this.setInitialFocus(this.nameBox);

        // Two 96-wide buttons with an 8-pixel gap span centerX - 100 to centerX + 100, matching
        // the edit box width.
        Button confirmButton = Button.builder(
            Component.translatable("gui.bravirex.save_confirm"),
            button -> confirmSave()
        ).bounds(centerX - 100, baseY + 15, 96, 20).build();
        this.addRenderableWidget(confirmButton);

        Button cancelButton = Button.builder(
            Component.translatable("gui.bravirex.save_cancel"),
            button -> onClose()
        ).bounds(centerX + 4, baseY + 15, 96, 20).build();
        this.addRenderableWidget(cancelButton);
    }

    private void confirmSave() {
        // Names are trimmed, so a blank or whitespace-only entry returns here and the screen stays
        // open with nothing saved.
        String name = this.nameBox.getValue().trim();
        if (name.isEmpty()) {
            return;
        }

        BraviRexClient.addSavedPoint(name, this.pos, this.dimension);
        // If minecraft is null the point is still saved; only the return to the parent is skipped.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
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
        // The title is placed 34 pixels above the centre, above the edit box that starts at baseY
        // - 12.
        int y = this.height / 2 - 34;
        String title = Component.translatable("gui.bravirex.save_title").getString();
        graphics.text(this.font, title, centerX - this.font.width(title) / 2, y, 0xFFFFFFFF, true);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
