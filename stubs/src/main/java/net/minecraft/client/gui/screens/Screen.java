// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1).
package net.minecraft.client.gui.screens;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
public class Screen {
    public static boolean shiftDown; // host: whether shift is held
    public Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_, f_96544_; // width, height
    public final List<Button> children = new ArrayList<>();
    protected Screen(Component title) {}
    public static boolean m_96638_() { return shiftDown; } // hasShiftDown
    /**
     * Forge's screen Init events are not posted around init here.
     */
    public final void init(Minecraft mc, int width, int height) { f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height; children.clear(); m_7856_(); }
    protected void m_7856_() {} // init
    protected <T extends Button> T m_7787_(T widget) { children.add(widget); return widget; } // addWidget
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {} // render
    /**
     * A flat fill in one colour, where the game draws a gradient inside a level and a dirt texture
     * outside one.
     */
    public void m_280273_(GuiGraphics g) { g.fill(0, 0, f_96543_, f_96544_, 0xC0101010); } // renderBackground
    public boolean m_6375_(double mx, double my, int button) { for (Button b : children) if (b.m_6375_(mx, my, button)) return true; return false; } // mouseClicked
    public boolean m_7043_() { return true; } // isPauseScreen
    public void m_7379_() { f_96541_.setScreen(null); } // onClose
    public void removed() {}
}
