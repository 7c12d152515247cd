// Stand-in for net.minecraft.advancements.critereon.ContextAwarePredicate (Minecraft 1.20.1): ANY, or JSON conditions this host does not evaluate (never met).
package net.minecraft.advancements.critereon;
import com.google.gson.JsonElement;
import net.minecraft.server.level.ServerPlayer;
public class ContextAwarePredicate {
    public static final ContextAwarePredicate f_285567_ = new ContextAwarePredicate(null); // ANY
    private final JsonElement json;
    private ContextAwarePredicate(JsonElement json) { this.json = json; }
    public static ContextAwarePredicate fromJson(JsonElement json) { return json == null || json.isJsonNull() || json.isJsonArray() && json.getAsJsonArray().isEmpty() || json.isJsonObject() && json.getAsJsonObject().size() == 0 ? f_285567_ : new ContextAwarePredicate(json); }
    public JsonElement toJson() { return json; }
    /**
     * The game's predicate instead tests its conditions against a loot context built for the
     * player.
     */
    public boolean matches(ServerPlayer player) { return json == null; }
}
