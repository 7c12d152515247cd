// Stand-in for net.minecraftforge.client.model.generators.BlockStateProvider (Forge 1.20.1): writes assets/<ns>/blockstates/<block>.json and the models.
package net.minecraftforge.client.model.generators;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output; private final String modid;
    private final Map<Block, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final BlockModelProvider blockModels; private final ItemModelProvider itemModels;
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output; this.modid = modid;
        blockModels = new BlockModelProvider(output, modid, exFileHelper) { @Override protected void registerModels() {} };
        itemModels = new ItemModelProvider(output, modid, exFileHelper) { @Override protected void registerModels() {} };
    }
    protected abstract void registerStatesAndModels();
    public BlockModelProvider models() { return blockModels; }
    public ItemModelProvider itemModels() { return itemModels; }
    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }
    private ResourceLocation key(Block block) { return ForgeRegistries.BLOCKS.getKey(block); }
    private String name(Block block) { return key(block).m_135815_(); }
    public ResourceLocation blockTexture(Block block) { ResourceLocation k = key(block); return new ResourceLocation(k.m_135827_(), "block/" + k.m_135815_()); }
    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }
    private void addState(Block block, JsonObject variants) {
        if (registeredBlocks.containsKey(block)) throw new IllegalArgumentException("Block " + key(block) + " already has a blockstate");
        JsonObject root = new JsonObject(); root.add("variants", variants); registeredBlocks.put(block, root);
    }
    private static JsonObject variant(ModelFile model, int y) {
        JsonObject v = new JsonObject(); v.addProperty("model", model.getLocation().toString()); if (y != 0) v.addProperty("y", y); return v;
    }
    public void simpleBlock(Block block, ModelFile model) { JsonObject variants = new JsonObject(); variants.add("", variant(model, 0)); addState(block, variants); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(name(block)).parent(model); }
    public void simpleBlockWithItem(Block block, ModelFile model) { simpleBlock(block, model); simpleBlockItem(block, model); }
    // One variant per facing, the model turned by the facing's y rotation plus 180 (north 0, south 180, west 270, east 90).
    public void horizontalBlock(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        String[] facings = { "north", "south", "west", "east" }; int[] rot = { 0, 180, 270, 90 };
        for (int i = 0; i < 4; i++) variants.add("facing=" + facings[i], variant(model, rot[i]));
        addState(block, variants);
    }
    /**
     * Runs synchronously with no cached output, unlike Forge's run, which takes a CachedOutput and
     * returns a future.
     */
    @Override public void run() throws IOException {
        blockModels.clear(); itemModels.clear(); registeredBlocks.clear();
        registerStatesAndModels();
        for (Map.Entry<Block, JsonObject> e : registeredBlocks.entrySet()) {
            ResourceLocation k = key(e.getKey());
            DataProvider.saveJson(e.getValue(), output.getOutputFolder().resolve("assets/" + k.m_135827_() + "/blockstates/" + k.m_135815_() + ".json"));
        }
        blockModels.generateAll(); itemModels.generateAll();
    }
}
