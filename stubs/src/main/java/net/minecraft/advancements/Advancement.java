// Stand-in for net.minecraft.advancements.Advancement (Minecraft 1.20.1): id, parent id, display, criteria and requirements; JSON in the game's advancement file format.
package net.minecraft.advancements;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.data.ExistingFileHelper;
public class Advancement {
    private final ResourceLocation id, parentId; private final DisplayInfo display;
    private final Map<String, Criterion> criteria; private final String[][] requirements;
    public Advancement(ResourceLocation id, ResourceLocation parentId, DisplayInfo display, Map<String, Criterion> criteria, String[][] requirements) {
        this.id = id; this.parentId = parentId; this.display = display; this.criteria = new LinkedHashMap<>(criteria); this.requirements = requirements;
    }
    public ResourceLocation m_138327_() { return id; } // getId
    public Map<String, Criterion> getCriteria() { return criteria; }
    public String[][] getRequirements() { return requirements; }
    private static String[][] and(Map<String, Criterion> c) { return c.keySet().stream().map(k -> new String[]{k}).toArray(String[][]::new); }
    public JsonObject toJson() {
        JsonObject o = new JsonObject(), c = new JsonObject();
        if (parentId != null) o.addProperty("parent", parentId.toString());
        if (display != null) o.add("display", display.toJson());
        criteria.forEach((k, v) -> c.add(k, v.toJson())); o.add("criteria", c);
        JsonArray req = new JsonArray(); for (String[] row : requirements) { JsonArray r = new JsonArray(); for (String s : row) r.add(s); req.add(r); } o.add("requirements", req);
        o.addProperty("sends_telemetry_event", false);
        return o;
    }
    public static Advancement fromJson(ResourceLocation id, JsonObject json) {
        DeserializationContext ctx = new DeserializationContext(id);
        Map<String, Criterion> criteria = new LinkedHashMap<>();
        // Unlike the game, which rejects empty criteria, this stub does not check them, and it
        // does not check that requirements name only known criteria.
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("criteria").entrySet()) criteria.put(e.getKey(), Criterion.fromJson(e.getValue().getAsJsonObject(), ctx));
        String[][] req = and(criteria);
        if (json.has("requirements")) { JsonArray a = json.getAsJsonArray("requirements"); req = new String[a.size()][];
            for (int i = 0; i < req.length; i++) { JsonArray r = a.get(i).getAsJsonArray(); req[i] = new String[r.size()]; for (int j = 0; j < r.size(); j++) req[i][j] = r.get(j).getAsString(); } }
        return new Advancement(id, json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null,
                json.has("display") ? DisplayInfo.fromJson(json.getAsJsonObject("display")) : null, criteria, req);
    }
    @Override public String toString() { return "Advancement{" + id + "}"; }
    public static class Builder {
        private ResourceLocation parentId; private DisplayInfo display; private final Map<String, Criterion> criteria = new LinkedHashMap<>();
        public static Builder m_138353_() { return new Builder(); } // advancement
        public Builder m_138398_(Advancement parent) { parentId = parent.id; return this; } // parent
        public Builder m_138371_(ItemLike icon, Component title, Component description, ResourceLocation background, FrameType frame, boolean showToast, boolean announceChat, boolean hidden) { // display
            display = new DisplayInfo(new ItemStack(icon), title, description, background, frame, showToast, announceChat, hidden); return this;
        }
        public Builder m_138386_(String name, CriterionTriggerInstance instance) { // addCriterion
            if (criteria.put(name, new Criterion(instance)) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }
        public Advancement save(Consumer<Advancement> saver, ResourceLocation id, ExistingFileHelper fileHelper) {
            Advancement a = new Advancement(id, parentId, display, criteria, and(criteria)); saver.accept(a); return a;
        }
    }
}
