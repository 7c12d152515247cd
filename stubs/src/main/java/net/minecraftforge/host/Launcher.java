// The host's launcher (no library class): `client` loads the mod, runs the server with one player and prints what loaded; `data` runs the data generators.
package net.minecraftforge.host;
import java.nio.file.Files;
import java.nio.file.Paths;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
public final class Launcher {
    public static void main(String[] args) throws Exception {
        // Any first argument other than data, or none at all, takes the client path; later
        // arguments are never read.
        String mode = args.length > 0 ? args[0] : "client";
        if (mode.equals("data")) {
            Host.load(false);
            Host.runData(Paths.get("src/generated/resources"), Paths.get("src/main/resources"));
            System.out.println("Data written to src/generated/resources");
            return;
        }
        Host.boot(true);
        Host.tick(20);
        for (String id : Host.modIds) {
            System.out.println("Loaded mod " + id + "; subscribers: " + Host.subscribers.size());
            for (Registry<?> r : BuiltInRegistries.all()) {
                // Counts the registry keys whose namespace equals the mod id.
                long n = r.m_6566_().stream().filter(k -> k.m_135827_().equals(id)).count();
                if (n > 0) System.out.println("  " + r.m_123023_().m_135782_() + ": " + n);
            }
        }
        System.out.println("Entity renderers: " + EntityRenderers.PROVIDERS.size() + ", block entity renderers: " + BlockEntityRenderers.PROVIDERS.size() + ", screens: " + MenuScreens.SCREENS.size());
        for (ModConfig c : ModLoadingContext.get().configs) System.out.println("Config " + c.getFileName() + ":\n" + Files.readString(Host.runDir.resolve("config").resolve(c.getFileName())));
        System.out.println("Levels: " + Host.levelKeys + "; player " + Host.player.playerName + " in " + Host.player.m_9236_().m_46472_().m_135782_() + " after " + Host.server.m_129921_() + " ticks");
        Host.stop();
    }
}
