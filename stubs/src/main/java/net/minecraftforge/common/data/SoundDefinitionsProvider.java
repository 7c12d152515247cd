// Stand-in for net.minecraftforge.common.data.SoundDefinitionsProvider (Forge 1.20.1): writes assets/<modid>/sounds.json.
package net.minecraftforge.common.data;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output; private final String modId; private final ExistingFileHelper helper;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) { this.output = output; this.modId = modId; this.helper = helper; }
    public abstract void registerSounds();
    protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
        String name = soundEvent.get().m_11660_().m_135815_();
        if (sounds.putIfAbsent(name, definition) != null) throw new IllegalStateException("Sound event '" + modId + ":" + name + "' already exists");
    }
    @Override public void run() throws IOException {
        sounds.clear(); registerSounds();
        List<String> errors = new ArrayList<>();
        sounds.forEach((event, def) -> def.sounds.forEach(s -> {
            if (s.type == SoundDefinition.SoundType.SOUND && !helper.exists(s.name, "assets", "sounds", ".ogg")) errors.add("Sound '" + s.name + "' in event '" + event + "' does not exist");
        }));
        if (!errors.isEmpty()) throw new IllegalStateException("Found " + errors.size() + " errors in sound definitions: " + errors);
        // sounds.json is written even when no sound was added; Forge writes nothing then.
        JsonObject json = new JsonObject(); sounds.forEach((k, v) -> json.add(k, v.serialize()));
        DataProvider.saveJson(json, output.getOutputFolder().resolve("assets/" + modId + "/sounds.json"));
    }
}
