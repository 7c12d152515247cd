// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): records each draw call in `draws`.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
    public record Draw(String kind, Object what, int x, int y, int w, int h, float u, float v, int color) {}
    public final List<Draw> draws = new ArrayList<>();
    private final int width;
    private final PoseStack pose = new PoseStack();
    public GuiGraphics(int width, int height) { this.width = width; }
    public int m_280182_() { return width; } // guiWidth
    public PoseStack m_280168_() { return pose; } // pose
    /**
     * Corners are recorded as given, so x2 < x1 gives a negative width, where the game's fill
     * swaps reversed corners first; no draw here applies the pose to its recorded position.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { draws.add(new Draw("fill", null, x1, y1, x2 - x1, y2 - y1, 0, 0, color)); }
    // blit(texture, x, y, u, v, width, height, textureWidth, textureHeight)
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { draws.add(new Draw("blit", tex, x, y, w, h, u, v, 0)); }
    // blit(texture, x, y, z, u, v, width, height, textureWidth, textureHeight)
    public void m_280398_(ResourceLocation tex, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) { draws.add(new Draw("blit", tex, x, y, w, h, u, v, 0)); }
    /**
     * The shadow flag of both drawString overloads is ignored, and the width comes from the fixed
     * 6 px per character, so "Hi" returns x + 12.
     */
    private int text(String s, Font font, int x, int y, int color) { int w = font.m_92895_(s); draws.add(new Draw("text", s, x, y, w, font.f_92710_, 0, 0, color)); return x + w; }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return text(text.getString(), font, x, y, color); } // drawString
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return text(text, font, x, y, color); } // drawString
    public void m_280480_(ItemStack stack, int x, int y) { draws.add(new Draw("item", stack, x, y, 16, 16, 0, 0, 0)); } // renderItem
    public void m_280370_(Font font, ItemStack stack, int x, int y) { draws.add(new Draw("itemDecorations", stack, x, y, 16, 16, 0, 0, 0)); } // renderItemDecorations
    public void m_280153_(Font font, ItemStack stack, int x, int y) { draws.add(new Draw("tooltip", stack, x, y, 0, 0, 0, 0, 0)); } // renderTooltip
    public void m_280666_(Font font, List<Component> lines, int x, int y) { draws.add(new Draw("tooltip", List.copyOf(lines), x, y, 0, 0, 0, 0, 0)); } // renderComponentTooltip
}
