// Stand-in for net.minecraftforge.common.data.DatapackBuiltinEntriesProvider (Forge 1.20.1): writes the builder's entries as datapack JSON.
package net.minecraftforge.common.data;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
public class DatapackBuiltinEntriesProvider implements DataProvider {
    // The element codec of each datapack registry the builder may fill (vanilla's RegistryDataLoader list).
    private static final Map<ResourceKey<?>, Codec<?>> CODECS = Map.of(
            Registries.f_256787_, DimensionType.DIRECT_CODEC, Registries.f_256862_, LevelStem.CODEC, Registries.f_256952_, Biome.DIRECT_CODEC);
    private final PackOutput output; private final RegistrySetBuilder builder; private final Set<String> modIds;
    /**
     * registries is never read; Forge merges the builder's entries into that lookup.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output; this.builder = datapackEntriesBuilder; this.modIds = modIds;
    }
    @SuppressWarnings("unchecked")
    @Override public void run() throws IOException {
        for (Map.Entry<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> reg : builder.buildEntries().entrySet()) {
            Codec<Object> codec = (Codec<Object>) CODECS.get(reg.getKey());
            // Only the three registries mapped in CODECS can be written and any other throws;
            // Forge encodes every datapack registry.
            if (codec == null) throw new IllegalStateException("No codec for datapack registry " + reg.getKey().m_135782_());
            String dir = reg.getKey().m_135782_().m_135815_();
            for (Map.Entry<ResourceKey<?>, Object> e : reg.getValue().entrySet()) {
                ResourceLocation id = e.getKey().m_135782_();
                if (!modIds.contains(id.m_135827_())) continue;
                DataProvider.saveJson(codec.encode(e.getValue()), output.getOutputFolder().resolve("data/" + id.m_135827_() + "/" + dir + "/" + id.m_135815_() + ".json"));
            }
        }
    }
}
