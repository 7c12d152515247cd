// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
public class Biome {
  public boolean hasPrecipitation; public float temperature, downfall; public BiomeSpecialEffects effects;
  // The datapack JSON of worldgen/biome/<name>.json; spawns, carvers and features are always empty here.
  private static final String[] CATEGORIES = {"monster", "creature", "ambient", "axolotls", "underground_water_creature", "water_creature", "water_ambient", "misc"};
  public static final Codec<Biome> DIRECT_CODEC = Codec.of(Biome::toJson, Biome::fromJson);
  private static JsonElement toJson(Biome b) {
    JsonObject o = new JsonObject(), e = new JsonObject(), spawners = new JsonObject(); BiomeSpecialEffects x = b.effects;
    o.addProperty("has_precipitation", b.hasPrecipitation); o.addProperty("temperature", b.temperature); o.addProperty("downfall", b.downfall);
    e.addProperty("fog_color", x.fogColor); e.addProperty("water_color", x.waterColor); e.addProperty("water_fog_color", x.waterFogColor); e.addProperty("sky_color", x.skyColor);
    if (x.moodSound != null) { JsonObject m = new JsonObject(); AmbientMoodSettings s = x.moodSound;
      m.addProperty("sound", s.soundEvent()); m.addProperty("tick_delay", s.tickDelay()); m.addProperty("block_search_extent", s.blockSearchExtent()); m.addProperty("offset", s.soundPositionOffset()); e.add("mood_sound", m); }
    o.add("effects", e);
    for (String c : CATEGORIES) spawners.add(c, new JsonArray());
    o.add("spawners", spawners); o.add("spawn_costs", new JsonObject()); o.add("carvers", new JsonObject()); o.add("features", new JsonArray());
    return o;
  }
  /**
   * Only climate, the four colours and the optional mood sound are read; Minecraft also decodes
   * the spawners, carvers and features this drops.
   */
  private static Biome fromJson(JsonElement j) {
    JsonObject o = j.getAsJsonObject(), e = o.getAsJsonObject("effects"), m = e.getAsJsonObject("mood_sound"); Biome b = new Biome(); BiomeSpecialEffects x = new BiomeSpecialEffects();
    b.hasPrecipitation = o.get("has_precipitation").getAsBoolean(); b.temperature = o.get("temperature").getAsFloat(); b.downfall = o.get("downfall").getAsFloat();
    x.fogColor = e.get("fog_color").getAsInt(); x.waterColor = e.get("water_color").getAsInt(); x.waterFogColor = e.get("water_fog_color").getAsInt(); x.skyColor = e.get("sky_color").getAsInt();
    if (m != null) x.moodSound = new AmbientMoodSettings(m.get("sound").getAsString(), m.get("tick_delay").getAsInt(), m.get("block_search_extent").getAsInt(), m.get("offset").getAsDouble());
    b.effects = x; return b;
  }
  public static class BiomeBuilder {
    private final Biome b = new Biome();
    public BiomeBuilder m_264558_(boolean v) { b.hasPrecipitation = v; return this; } // hasPrecipitation
    public BiomeBuilder m_47609_(float v) { b.temperature = v; return this; } // temperature
    public BiomeBuilder m_47611_(float v) { b.downfall = v; return this; } // downfall
    public BiomeBuilder m_47603_(BiomeSpecialEffects v) { b.effects = v; return this; } // specialEffects
    /**
     * This method and the next drop their settings, unlike Minecraft, which keeps them in the
     * biome.
     */
    public BiomeBuilder m_47605_(MobSpawnSettings v) { return this; } // mobSpawnSettings
    public BiomeBuilder m_47601_(BiomeGenerationSettings v) { return this; } // generationSettings
    /**
     * Returns the biome even when parts were never set; Minecraft's build throws when one is
     * missing.
     */
    public Biome m_47592_() { return b; } // build
  }
}
