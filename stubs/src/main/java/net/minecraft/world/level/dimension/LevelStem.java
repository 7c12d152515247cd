// Stand-in for net.minecraft.world.level.dimension.LevelStem (Minecraft 1.20.1).
package net.minecraft.world.level.dimension;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;
public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
  // The datapack JSON of dimension/<name>.json: the type by id, the generator by its registered codec. A read type holder is unbound (key only).
  @SuppressWarnings("unchecked")
  public static final Codec<LevelStem> CODEC = Codec.of(s -> {
    JsonObject o = new JsonObject(), g = new JsonObject();
    // Only a reference holder can be written, since a direct holder fails the cast; Minecraft
    // writes a direct type inline.
    o.addProperty("type", ((Holder.Reference<DimensionType>) s.type).key().m_135782_().toString());
    Codec<ChunkGenerator> c = (Codec<ChunkGenerator>) s.generator.codec();
    g.addProperty("type", String.valueOf(BuiltInRegistries.CHUNK_GENERATOR.m_7981_(c)));
    for (Map.Entry<String, JsonElement> e : c.encode(s.generator).getAsJsonObject().entrySet()) g.add(e.getKey(), e.getValue());
    o.add("generator", g); return o;
  }, j -> {
    JsonObject o = j.getAsJsonObject(), g = o.getAsJsonObject("generator");
    ResourceLocation genType = new ResourceLocation(g.get("type").getAsString());
    Codec<? extends ChunkGenerator> c = BuiltInRegistries.CHUNK_GENERATOR.m_7745_(genType);
    if (c == null) throw new IllegalArgumentException("Unknown chunk generator type " + genType);
    return new LevelStem(new MappedRegistry<>(Registries.f_256787_).m_246971_(ResourceKey.m_135785_(Registries.f_256787_, new ResourceLocation(o.get("type").getAsString()))), c.decode(g));
  });
}
