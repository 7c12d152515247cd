/*
 * Generates block states and item models for the pedestal and the three trophies. Each one points
 * at a hand-made block model named after the block's registry path instead of generating geometry.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.registry.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "immortal_bosses", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        modelBlockWithItem(ModBlocks.PETRICITE_PEDESTAL);
        rotationBlockWithItem(ModBlocks.TROPHY_COG);
        rotationBlockWithItem(ModBlocks.TROPHY_HEART);
        rotationBlockWithItem(ModBlocks.TROPHY_HOURGLASS);

    }

    private void modelBlockWithItem(RegistryObject<Block> block) {
        // The model reference is unchecked, so generation does not fail if block/<path> is absent.
        // The blockstate and the item model both point at it.
        simpleBlockWithItem(block.get(), new ModelFile.UncheckedModelFile(modLoc("block/" + block.getId().m_135815_())));
    }

    private void simpleBlockWithItem(RegistryObject<Block> block) {
        // This overload instead generates a cube model with one texture on every face.
        simpleBlockWithItem(block.get(), this.cubeAll(block.get()));
    }

    public void rotationBlockWithItem(RegistryObject<Block> block) {
        // getExistingFile requires the model to be present, so a missing trophy model stops data
        // generation. horizontalBlock then adds rotated variants of that model for each horizontal
        // facing.
        ModelFile trophyModel = models().getExistingFile(modLoc("block/" + block.getId().m_135815_()));
        simpleBlockItem(block.get(), trophyModel);
        horizontalBlock(block.get(), trophyModel);
    }
}
