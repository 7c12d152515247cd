// Stand-in for net.minecraftforge.common.data.BlockTagsProvider (Forge 1.20.1): writes data/<ns>/tags/blocks/<path>.json.
package net.minecraftforge.common.data;
import com.google.gson.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;
public abstract class BlockTagsProvider implements DataProvider {
    protected final PackOutput output; protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    /**
     * modId and existingFileHelper are ignored; Forge uses the helper to check that referenced
     * tags exist.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output; this.lookupProvider = lookupProvider;
    }
    protected abstract void m_6577_(HolderLookup.Provider provider); // addTags
    protected IntrinsicTagAppender m_206424_(TagKey<Block> tag) { return new IntrinsicTagAppender(builders.computeIfAbsent(tag.f_203868_(), k -> new ArrayList<>())); } // tag
    public static class IntrinsicTagAppender {
        private final List<String> values;
        IntrinsicTagAppender(List<String> values) { this.values = values; }
        public IntrinsicTagAppender m_255179_(Block... blocks) { for (Block b : blocks) values.add(ForgeRegistries.BLOCKS.getKey(b).toString()); return this; } // add
    }
    /**
     * Writes at once; Forge's run takes a CachedOutput and returns a future.
     */
    @Override public void run() throws IOException {
        builders.clear(); m_6577_(lookupProvider.join());
        for (Map.Entry<ResourceLocation, List<String>> e : builders.entrySet()) {
            JsonObject json = new JsonObject(); JsonArray values = new JsonArray(); e.getValue().forEach(values::add); json.add("values", values);
            DataProvider.saveJson(json, output.getOutputFolder().resolve("data/" + e.getKey().m_135827_() + "/tags/blocks/" + e.getKey().m_135815_() + ".json"));
        }
    }
}
