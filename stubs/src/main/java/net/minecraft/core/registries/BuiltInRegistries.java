// Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.20.1): one MappedRegistry per registry the mod and host use.
package net.minecraft.core.registries;
import java.util.Collection;
import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();
    /**
     * Registries stay open for registration at any time; the game freezes built-in registries
     * after bootstrap, and later register calls throw.
     */
    private static <T> MappedRegistry<T> make(ResourceKey<? extends Registry<T>> key, String defaultId) {
        MappedRegistry<T> r = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
        BY_KEY.put(key, r); return r;
    }
    public static final MappedRegistry<Block> f_256975_ = make(Registries.f_256913_, "air"); // BLOCK
    public static final MappedRegistry<Item> f_257033_ = make(Registries.ITEM, "air"), ITEM = f_257033_; // ITEM
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, "pig");
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
    public static final MappedRegistry<MenuType<?>> MENU = make(Registries.MENU, null);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.f_279569_, null);
    public static final MappedRegistry<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = make(Registries.f_256783_, null);
    public static final MappedRegistry<PoiType> POINT_OF_INTEREST_TYPE = make(Registries.f_256805_, null);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT, null);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE, null);
    /**
     * Order follows the HashMap, not declaration order.
     */
    public static Collection<Registry<?>> all() { return BY_KEY.values(); } // host: every registry
    public static Registry<?> byKey(ResourceKey<? extends Registry<?>> key) { return BY_KEY.get(key); }
}
