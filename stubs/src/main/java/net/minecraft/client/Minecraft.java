// Stand-in for the game's Minecraft client: its gui, font and player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public LocalPlayer player = new LocalPlayer();
}
