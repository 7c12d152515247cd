// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiTypes (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.village.poi;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class PoiTypes {
    /**
     * Only lodestone is registered here, and with no block states, unlike Minecraft.
     */
    public static final ResourceKey<PoiType> f_218065_ = register("lodestone", new PoiType(0, 1)); // LODESTONE
    private static ResourceKey<PoiType> register(String id, PoiType type) {
        BuiltInRegistries.POINT_OF_INTEREST_TYPE.register(new ResourceLocation(id), type);
        return ResourceKey.m_135785_(Registries.f_256805_, new ResourceLocation(id));
    }
}
