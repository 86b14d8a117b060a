package com.bravirex;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * A named position and the id of the dimension it was saved in.
 */
public class SavedPoint {

    public final String name;
    public final int x;
    public final int y;
    public final int z;
    public final String dimension;

    public SavedPoint(String name, BlockPos pos, ResourceKey<Level> dimension) {
        this.name = name;
        this.x = pos.getX();
        this.y = pos.getY();
        this.z = pos.getZ();
        this.dimension = dimension.location().toString();
    }
}
