// Stand-in for net.minecraftforge.client.model.generators.ModelProvider (Forge 1.20.1): writes assets/<ns>/models/<path>.json.
package net.minecraftforge.client.model.generators;
import java.io.IOException;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output; protected final String modid, folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    protected final ExistingFileHelper existingFileHelper;
    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output; this.modid = modid; this.folder = folder; this.factory = factory; this.existingFileHelper = existingFileHelper;
    }
    protected abstract void registerModels();
    private ResourceLocation extendWithFolder(ResourceLocation rl) {
        return rl.m_135815_().contains("/") ? rl : new ResourceLocation(rl.m_135827_(), folder + "/" + rl.m_135815_());
    }
    public T getBuilder(String path) {
        ResourceLocation outputLoc = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path));
        existingFileHelper.trackGenerated(outputLoc, "assets", "models", ".json");
        return generatedModels.computeIfAbsent(outputLoc, loc -> factory.apply(loc, existingFileHelper));
    }
    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public T cubeAll(String name, ResourceLocation texture) { return withExistingParent(name, mcLoc("block/cube_all")).texture("all", texture); }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ModelFile.ExistingModelFile ret = new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
        ret.assertExistence(); return ret;
    }
    void clear() { generatedModels.clear(); }
    void generateAll() throws IOException {
        for (T model : generatedModels.values()) {
            ResourceLocation loc = model.getLocation();
            DataProvider.saveJson(model.toJson(), output.getOutputFolder().resolve("assets/" + loc.m_135827_() + "/models/" + loc.m_135815_() + ".json"));
        }
    }
    /**
     * Each file is written at once and IO failures are thrown; Forge's run takes a CachedOutput
     * and returns a CompletableFuture of the writes.
     */
    @Override public void run() throws IOException { clear(); registerModels(); generateAll(); }
}
