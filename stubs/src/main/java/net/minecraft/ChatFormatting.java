// Stand-in for net.minecraft.ChatFormatting (Minecraft 1.20.1): the formats the mod and host name.
package net.minecraft;
public enum ChatFormatting {
    DARK_RED('4', 0xAA0000), AQUA('b', 0x55FFFF), RED('c', 0xFF5555), YELLOW('e', 0xFFFF55), BOLD('l', null), RESET('r', null);
    private final char code; private final Integer color;
    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }
    public Integer m_126665_() { return color; } // getColor
    public boolean m_126664_() { return color == null && this != RESET; } // isFormat
    @Override public String toString() { return "\u00a7" + code; }
}
