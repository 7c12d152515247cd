// Stand-in for net.minecraftforge.client.model.generators.loaders.SeparateTransformsModelBuilder (Forge 1.20.1).
package net.minecraftforge.client.model.generators.loaders;
import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.model.generators.CustomLoaderBuilder;
import net.minecraftforge.client.model.generators.ModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;
public class SeparateTransformsModelBuilder<T extends ModelBuilder<T>> extends CustomLoaderBuilder<T> {
    private T base; private final Map<ItemDisplayContext, T> childModels = new LinkedHashMap<>();
    protected SeparateTransformsModelBuilder(T parent, ExistingFileHelper existingFileHelper) { super(new ResourceLocation("forge", "separate_transforms"), parent, existingFileHelper); }
    public static <T extends ModelBuilder<T>> SeparateTransformsModelBuilder<T> begin(T parent, ExistingFileHelper existingFileHelper) { return new SeparateTransformsModelBuilder<>(parent, existingFileHelper); }
    public SeparateTransformsModelBuilder<T> base(T modelBuilder) { base = Objects.requireNonNull(modelBuilder, "modelBuilder must not be null"); return this; }
    public SeparateTransformsModelBuilder<T> perspective(ItemDisplayContext perspective, T modelBuilder) {
        childModels.put(Objects.requireNonNull(perspective), Objects.requireNonNull(modelBuilder, "modelBuilder must not be null")); return this;
    }
    @Override public JsonObject toJson(JsonObject json) {
        json = super.toJson(json);
        if (base != null) json.add("base", base.toJson());
        JsonObject parts = new JsonObject();
        // Keys are lower-cased enum names, so FIRST_PERSON_LEFT_HAND gives first_person_left_hand;
        // Forge uses getSerializedName, which gives firstperson_lefthand.
        childModels.forEach((ctx, model) -> parts.add(ctx.name().toLowerCase(Locale.ROOT), model.toJson()));
        json.add("perspectives", parts);
        return json;
    }
}
