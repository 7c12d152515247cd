// Stand-in for net.minecraft.client.gui.components.Button (with AbstractWidget's members) (Minecraft 1.20.1).
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public class Button {
    public interface OnPress { void m_93750_(Button button); } // onPress
    public static class Builder {
        private final Component message; private final OnPress onPress; private int x, y, width = 150, height = 20;
        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.width = w; this.height = h; return this; } // bounds
        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); } // build
    }
    private int x, y; private final int width, height; private Component message; private final OnPress onPress;
    public boolean active = true, visible = true;
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); } // builder
    public int m_252754_() { return x; } public int m_252907_() { return y; } // getX, getY
    public void m_253211_(int y) { this.y = y; } // setY
    public int m_5711_() { return width; } public int m_93694_() { return height; } // getWidth, getHeight
    public Component m_6035_() { return message; } public void m_93666_(Component m) { message = m; } // getMessage, setMessage
    public boolean m_5953_(double mx, double my) { return active && visible && mx >= x && my >= y && mx < x + width && my < y + height; } // isMouseOver
    public void onPress() { onPress.m_93750_(this); }
    /**
     * No click sound is played, unlike the game's widget.
     */
    public boolean m_6375_(double mx, double my, int button) { if (button != 0 || !m_5953_(mx, my)) return false; onPress(); return true; } // mouseClicked
}
