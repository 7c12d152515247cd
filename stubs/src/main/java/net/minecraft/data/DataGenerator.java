// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.20.1): holds providers and runs the enabled ones.
package net.minecraft.data;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();
    public DataGenerator(Path outputFolder) { packOutput = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return packOutput; }
    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
    /**
     * No hash cache like the game's; files are rewritten each run.
     */
    public void run() throws IOException { for (DataProvider p : providers) p.run(); }
}
