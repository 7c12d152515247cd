// Stand-in for net.minecraftforge.common.data.SoundDefinition (Forge 1.20.1): one sound event's entry in sounds.json.
package net.minecraftforge.common.data;
import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public final class SoundDefinition {
    /**
     * Only SOUND exists here; Forge also has EVENT, which points at another sound event.
     */
    public enum SoundType { SOUND("file"); final String jsonName; SoundType(String n) { jsonName = n; } }
    public static final class Sound {
        final ResourceLocation name; final SoundType type;
        private Sound(ResourceLocation name, SoundType type) { this.name = name; this.type = type; }
        public static Sound sound(ResourceLocation name, SoundType type) { return new Sound(Objects.requireNonNull(name), Objects.requireNonNull(type)); }
        JsonElement serialize() {
            if (type == SoundType.SOUND) return new JsonPrimitive(name.toString());
            JsonObject o = new JsonObject(); o.addProperty("name", name.toString()); o.addProperty("type", type.jsonName); return o;
        }
    }
    final List<Sound> sounds = new ArrayList<>();
    private SoundDefinition() {}
    public static SoundDefinition definition() { return new SoundDefinition(); }
    public SoundDefinition with(Sound... sounds) { this.sounds.addAll(Arrays.asList(sounds)); return this; }
    JsonObject serialize() { JsonObject o = new JsonObject(); JsonArray a = new JsonArray(); sounds.forEach(s -> a.add(s.serialize())); o.add("sounds", a); return o; }
}
