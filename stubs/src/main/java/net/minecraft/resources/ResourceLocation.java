// Stand-in for the game's ResourceLocation: a namespace:path id.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String id;

    private ResourceLocation(String id) {
        this.id = id;
    }

    public static ResourceLocation parse(String id) {
        return new ResourceLocation(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
