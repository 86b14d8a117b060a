// Stand-in for the game's Registries: the dimension registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class Registries {
    public static final ResourceKey<Level> DIMENSION = ResourceKey.create(null, ResourceLocation.parse("minecraft:dimension"));
}
