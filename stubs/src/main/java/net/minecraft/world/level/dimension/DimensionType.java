// Stand-in for net.minecraft.world.level.dimension.DimensionType (Minecraft 1.20.1).
package net.minecraft.world.level.dimension;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.OptionalLong;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural, double coordinateScale,
    boolean bedWorks, boolean respawnAnchorWorks, int minY, int height, int logicalHeight, TagKey<Block> infiniburn, ResourceLocation effectsLocation,
    float ambientLight, MonsterSettings monsterSettings) {
  public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {}
  // The datapack JSON of dimension_type/<name>.json.
  public static final Codec<DimensionType> DIRECT_CODEC = Codec.of(DimensionType::toJson, DimensionType::fromJson);
  private static JsonElement toJson(DimensionType t) {
    JsonObject o = new JsonObject(); MonsterSettings m = t.monsterSettings;
    if (t.fixedTime.isPresent()) o.addProperty("fixed_time", t.fixedTime.getAsLong());
    o.addProperty("has_skylight", t.hasSkyLight); o.addProperty("has_ceiling", t.hasCeiling); o.addProperty("ultrawarm", t.ultraWarm);
    o.addProperty("natural", t.natural); o.addProperty("coordinate_scale", t.coordinateScale); o.addProperty("bed_works", t.bedWorks);
    o.addProperty("respawn_anchor_works", t.respawnAnchorWorks); o.addProperty("min_y", t.minY); o.addProperty("height", t.height);
    o.addProperty("logical_height", t.logicalHeight); o.addProperty("infiniburn", "#" + t.infiniburn.location()); o.addProperty("effects", t.effectsLocation.toString());
    o.addProperty("ambient_light", t.ambientLight); o.addProperty("piglin_safe", m.piglinSafe); o.addProperty("has_raids", m.hasRaids);
    IntProvider p = m.monsterSpawnLightTest;
    // Any provider that is not constant is written as a uniform range of its min and max;
    // Minecraft writes each provider under its own type.
    if (p instanceof ConstantInt c) o.addProperty("monster_spawn_light_level", c.m_146484_());
    else { JsonObject u = new JsonObject(), v = new JsonObject(); u.addProperty("type", "minecraft:uniform"); v.addProperty("min_inclusive", p.m_142739_()); v.addProperty("max_inclusive", p.m_142737_()); u.add("value", v); o.add("monster_spawn_light_level", u); }
    o.addProperty("monster_spawn_block_light_limit", m.monsterSpawnBlockLightLimit);
    return o;
  }
  private static DimensionType fromJson(JsonElement j) {
    JsonObject o = j.getAsJsonObject(); JsonElement light = o.get("monster_spawn_light_level");
    // Minecraft reads any int provider here, such as a uniform range; this stub rejects all but a
    // bare number.
    if (!(light instanceof JsonPrimitive)) throw new IllegalArgumentException("Only a constant monster_spawn_light_level is read: " + light);
    // The first character of infiniburn is cut off without checking that it is '#', which
    // Minecraft's tag codec demands.
    return new DimensionType(o.has("fixed_time") ? OptionalLong.of(o.get("fixed_time").getAsLong()) : OptionalLong.empty(),
        o.get("has_skylight").getAsBoolean(), o.get("has_ceiling").getAsBoolean(), o.get("ultrawarm").getAsBoolean(), o.get("natural").getAsBoolean(),
        o.get("coordinate_scale").getAsDouble(), o.get("bed_works").getAsBoolean(), o.get("respawn_anchor_works").getAsBoolean(),
        o.get("min_y").getAsInt(), o.get("height").getAsInt(), o.get("logical_height").getAsInt(),
        TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("infiniburn").getAsString().substring(1))), new ResourceLocation(o.get("effects").getAsString()),
        o.get("ambient_light").getAsFloat(), new MonsterSettings(o.get("piglin_safe").getAsBoolean(), o.get("has_raids").getAsBoolean(),
        ConstantInt.m_146483_(light.getAsInt()), o.get("monster_spawn_block_light_limit").getAsInt()));
  }
}
