/*
 * Generates item models. Three items get a flat generated model with one texture. The staff and
 * the hypercube get a separate-transforms model: held views use a hand-made item/<path>_model,
 * while GUI, ground and fixed views use a flat <path>_inventory model built here. The link helpers
 * create free-standing builders that only reference another model as their parent, for use inside
 * that composite model.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.client.model.generators.loaders.SeparateTransformsModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.registry.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "immortal_bosses", existingFileHelper);
    }

    @Override
    protected void registerModels()  {
        this.simpleItem(ModItems.ENLIGHTENMENT_STAR);
        this.simpleItem(ModItems.PORTAL_PAINTING_ITEM);

        this.simpleItem(ModItems.NON_EUCLIDEAN_ROBE);

        // Held models use a custom 3D model, while GUI, ground and item frame show a flat icon
        this.separateTransformsModel(ModItems.NON_EUCLIDEAN_STAFF);
        this.separateTransformsModel(ModItems.HYPERCUBE);
    }

    private ItemModelBuilder simpleItem(RegistryObject<? extends Item> item) {
        // The parent is item/generated, with layer0 set to immortal_bosses:item/<path>; for
        // example, id path x uses texture item/x.
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("immortal_bosses", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder inventoryIconForItem(RegistryObject<? extends Item> item) {
        // Written as its own model, <path>_inventory, using texture item/<path>_inventory.
        return withExistingParent(item.getId().m_135815_() + "_inventory",
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("immortal_bosses", "item/" + item.getId().m_135815_() + "_inventory"));
    }

    private ItemModelBuilder getLinkModelWithParent(ItemModelBuilder toLink) {
        return getLinkWithParent(toLink.getLocation());
    }

    private ItemModelBuilder getLinkCustomModelItemWithParent(RegistryObject<? extends Item> item) {
        // Points at item/<path>_model, which nothing in this class generates; the reference is
        // unchecked.
        return getLinkWithParent(new ResourceLocation("immortal_bosses", "item/" + item.getId().m_135815_() + "_model"));
    }

    private ItemModelBuilder getLinkWithParent(ResourceLocation toLink) {
        // Not obtained through getBuilder, so this builder is not written out as a file. It only
        // carries a parent reference for the composite model, and UncheckedModelFile skips the
        // existence check.
        ItemModelBuilder builder = new ItemModelBuilder(toLink, null);
        builder.parent(new ModelFile.UncheckedModelFile(toLink));
        return builder;
    }

    private void separateTransformsModel(RegistryObject<? extends Item> item) {
        ItemModelBuilder inventoryModel = inventoryIconForItem(item);
        // The main model keeps the plain item path, so it is the model the item resolves to. The
        // inventory model is built first so that its location can be linked.
        this.getBuilder(item.getId().m_135815_())

                .customLoader((builder, helper) ->
                        SeparateTransformsModelBuilder.begin(builder.guiLight(BlockModel.GuiLight.FRONT), helper)
                                .base(getLinkCustomModelItemWithParent(item))
                                .perspective(ItemDisplayContext.GUI, getLinkModelWithParent(inventoryModel))
                                .perspective(ItemDisplayContext.GROUND, getLinkModelWithParent(inventoryModel))
                                .perspective(ItemDisplayContext.FIXED, getLinkModelWithParent(inventoryModel))
                );
    }
}
