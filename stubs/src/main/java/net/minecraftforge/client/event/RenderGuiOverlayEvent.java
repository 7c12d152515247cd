// Stand-in for net.minecraftforge.client.event.RenderGuiOverlayEvent (Forge 1.20.1).
package net.minecraftforge.client.event;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
public abstract class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics; private final NamedGuiOverlay overlay;
    /**
     * Window and partial tick are dropped; Forge's event exposes both through getters.
     */
    protected RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) { this.guiGraphics = guiGraphics; this.overlay = overlay; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public NamedGuiOverlay getOverlay() { return overlay; }
    public static class Post extends RenderGuiOverlayEvent { public Post(Window w, GuiGraphics g, float pt, NamedGuiOverlay o) { super(w, g, pt, o); } }
}
