// Stand-in for net.minecraftforge.common.data.ForgeAdvancementProvider (Forge 1.20.1): writes data/<ns>/advancements/<path>.json.
package net.minecraftforge.common.data;
import java.io.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
public class ForgeAdvancementProvider implements DataProvider {
    public interface AdvancementGenerator { void generate(HolderLookup.Provider registries, Consumer<Advancement> saver, ExistingFileHelper existingFileHelper); }
    private final PackOutput output; private final CompletableFuture<HolderLookup.Provider> registries;
    private final ExistingFileHelper existingFileHelper; private final List<AdvancementGenerator> subProviders;
    public ForgeAdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> subProviders) {
        this.output = output; this.registries = registries; this.existingFileHelper = existingFileHelper; this.subProviders = subProviders;
    }
    /**
     * Each advancement is written at once on the calling thread; Forge's run takes a CachedOutput
     * and returns a future.
     */
    @Override public void run() throws IOException {
        Set<ResourceLocation> ids = new HashSet<>(); HolderLookup.Provider lookup = registries.join();
        try {
            for (AdvancementGenerator g : subProviders) g.generate(lookup, adv -> {
                ResourceLocation id = adv.m_138327_();
                if (!ids.add(id)) throw new IllegalStateException("Duplicate advancement " + id);
                try { DataProvider.saveJson(adv.toJson(), output.getOutputFolder().resolve("data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json")); }
                catch (IOException e) { throw new UncheckedIOException(e); }
            }, existingFileHelper);
        } catch (UncheckedIOException e) { throw e.getCause(); }
    }
}
