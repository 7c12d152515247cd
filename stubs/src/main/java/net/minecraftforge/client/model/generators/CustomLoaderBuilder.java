// Stand-in for net.minecraftforge.client.model.generators.CustomLoaderBuilder (Forge 1.20.1).
package net.minecraftforge.client.model.generators;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
public abstract class CustomLoaderBuilder<T extends ModelBuilder<T>> {
    protected final ResourceLocation loaderId;
    /**
     * Parent and helper are ignored here; Forge keeps both in fields.
     */
    protected CustomLoaderBuilder(ResourceLocation loaderId, T parent, ExistingFileHelper existingFileHelper) { this.loaderId = loaderId; }
    public JsonObject toJson(JsonObject json) { json.addProperty("loader", loaderId.toString()); return json; }
}
