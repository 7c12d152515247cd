// Stand-in for net.minecraft.client.gui.Gui / Forge's ForgeGui (Minecraft 1.20.1): posts the GUI render events.
package net.minecraft.client.gui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
public class Gui {
    private final Minecraft minecraft;
    public final BossHealthOverlay bossOverlay = new BossHealthOverlay();
    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
    public void render(GuiGraphics g, float partialTick) {
        // Only Post events are sent, one for every overlay, where Forge's GUI sends Pre as well
        // and skips an overlay's drawing and Post when Pre is cancelled.
        for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(minecraft.window, g, partialTick, o.type()));
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(minecraft.window, g, partialTick));
    }
}
