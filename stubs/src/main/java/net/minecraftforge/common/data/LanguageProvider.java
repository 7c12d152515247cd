// Stand-in for net.minecraftforge.common.data.LanguageProvider (Forge 1.20.1): writes assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output; private final String modid, locale;
    public LanguageProvider(PackOutput output, String modid, String locale) { this.output = output; this.modid = modid; this.locale = locale; }
    protected abstract void addTranslations();
    /**
     * Unlike Forge, whose run takes a CachedOutput and returns a future, this writes the file
     * synchronously and first clears keys from any earlier run.
     */
    @Override public void run() throws IOException {
        data.clear(); addTranslations();
        if (data.isEmpty()) return;
        JsonObject json = new JsonObject(); data.forEach(json::addProperty);
        DataProvider.saveJson(json, output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }
    public void add(Item key, String name) { add(key.m_5524_(), name); }
    public void add(Block key, String name) { add(key.m_7705_(), name); }
    public void add(EntityType<?> key, String name) { add(key.m_20675_(), name); }
    public void add(String key, String value) { if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key); }
}
