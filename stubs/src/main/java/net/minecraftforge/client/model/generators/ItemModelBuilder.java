// Stand-in for net.minecraftforge.client.model.generators.ItemModelBuilder (Forge 1.20.1).
package net.minecraftforge.client.model.generators;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
/**
 * Lacks Forge's override() and the overrides JSON list.
 */
public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) { super(outputLocation, existingFileHelper); }
}
