// Stand-in for net.minecraftforge.client.event.RenderGuiEvent (Forge 1.20.1).
package net.minecraftforge.client.event;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;
public abstract class RenderGuiEvent extends Event {
    private final Window window; private final GuiGraphics guiGraphics;
    /**
     * partialTick is dropped; Forge's event returns it from getPartialTick.
     */
    protected RenderGuiEvent(Window window, GuiGraphics guiGraphics, float partialTick) { this.window = window; this.guiGraphics = guiGraphics; }
    public Window getWindow() { return window; } public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public static class Post extends RenderGuiEvent { public Post(Window w, GuiGraphics g, float pt) { super(w, g, pt); } }
}
