// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): every character is 6 px wide.
package net.minecraft.client.gui;
import net.minecraft.network.chat.Component;
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int f_92710_ = 9; // lineHeight
    public int m_92895_(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; } // width
    public int m_92852_(Component text) { return m_92895_(text.getString()); } // width
}
