// Stand-in for net.minecraftforge.client.model.generators.ModelBuilder (Forge 1.20.1): a model and its JSON.
package net.minecraftforge.client.model.generators;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent; protected final Map<String, String> textures = new LinkedHashMap<>();
    protected BlockModel.GuiLight guiLight; protected CustomLoaderBuilder<T> customLoader;
    protected final ExistingFileHelper existingFileHelper;
    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) { super(outputLocation); this.existingFileHelper = existingFileHelper; }
    @SuppressWarnings("unchecked") private T self() { return (T) this; }
    @Override protected boolean exists() { return true; }
    public T parent(ModelFile parent) { Objects.requireNonNull(parent, "Parent must not be null"); parent.assertExistence(); this.parent = parent; return self(); }
    /**
     * Only a ResourceLocation is taken; Forge also accepts a string, where a leading # names
     * another texture variable.
     */
    public T texture(String key, ResourceLocation texture) {
        Objects.requireNonNull(texture, "Texture must not be null");
        if (existingFileHelper != null && !existingFileHelper.exists(texture, "assets", "textures", ".png"))
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString()); return self();
    }
    public T guiLight(BlockModel.GuiLight light) { guiLight = light; return self(); }
    public <L extends CustomLoaderBuilder<T>> L customLoader(BiFunction<T, ExistingFileHelper, L> customLoaderFactory) {
        if (customLoader != null) throw new IllegalStateException("Can only have one custom loader");
        L loader = customLoaderFactory.apply(self(), existingFileHelper); customLoader = loader; return loader;
    }
    static String serializeLoc(ResourceLocation loc) { return loc.m_135827_().equals("minecraft") ? loc.m_135815_() : loc.toString(); }
    /**
     * Only parent, gui_light, textures and the loader part are written; Forge's builder also
     * writes elements, display transforms, ambient occlusion and render type.
     */
    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", serializeLoc(parent.getLocation()));
        if (guiLight != null) root.addProperty("gui_light", guiLight.name().toLowerCase(Locale.ROOT));
        if (!textures.isEmpty()) { JsonObject t = new JsonObject(); textures.forEach(t::addProperty); root.add("textures", t); }
        return customLoader != null ? customLoader.toJson(root) : root;
    }
}
