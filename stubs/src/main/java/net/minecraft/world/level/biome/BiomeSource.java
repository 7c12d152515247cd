// Stand-in for net.minecraft.world.level.biome.BiomeSource (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public abstract class BiomeSource {
  // Only the fixed source exists here: {"type": "minecraft:fixed", "biome": id}; a read biome holder is unbound (key only).
  public static final Codec<BiomeSource> f_47888_ = Codec.of(s -> { // CODEC
    JsonObject o = new JsonObject(); o.addProperty("type", "minecraft:fixed");
    o.addProperty("biome", ((Holder.Reference<Biome>) ((FixedBiomeSource) s).biome).key().m_135782_().toString()); return o;
  }, j -> new FixedBiomeSource(new MappedRegistry<>(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(j.getAsJsonObject().get("biome").getAsString())))));
}
