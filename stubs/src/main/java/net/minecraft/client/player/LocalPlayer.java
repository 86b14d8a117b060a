// Stand-in for the game's LocalPlayer: where it is and whether it is dead.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LocalPlayer {
    public BlockPos pos;
    public Level level;
    public boolean dead;

    public boolean isDeadOrDying() {
        return dead;
    }

    public BlockPos blockPosition() {
        return pos;
    }

    public Level level() {
        return level;
    }
}
