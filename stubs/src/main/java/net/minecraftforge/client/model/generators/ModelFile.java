// Stand-in for net.minecraftforge.client.model.generators.ModelFile (Forge 1.20.1).
package net.minecraftforge.client.model.generators;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
public abstract class ModelFile {
    protected ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    protected abstract boolean exists();
    public ResourceLocation getLocation() { assertExistence(); return location; }
    public void assertExistence() { if (!exists()) throw new IllegalStateException("Model at " + location + " does not exist"); }
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(ResourceLocation location) { super(location); }
        @Override protected boolean exists() { return true; }
    }
    public static class ExistingModelFile extends ModelFile {
        private final ExistingFileHelper existingHelper;
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) { super(location); this.existingHelper = existingHelper; }
        @Override protected boolean exists() { return location.m_135815_().contains(".") || existingHelper.exists(location, "assets", "models", ".json"); }
    }
}
