// Stand-in for net.minecraft.network.chat.Style (Minecraft 1.20.1).
package net.minecraft.network.chat;
import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;
/**
 * Keeps color, formats and hover event only; the game's Style also has click event, insertion and
 * font.
 */
public class Style {
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class), null); // EMPTY
    private final Integer color; private final Set<ChatFormatting> formats; private final HoverEvent hoverEvent;
    private Style(Integer color, Set<ChatFormatting> formats, HoverEvent hoverEvent) { this.color = color; this.formats = formats; this.hoverEvent = hoverEvent; }
    public Integer color() { return color; }
    public Style m_131144_(HoverEvent e) { return new Style(color, formats, e); } // withHoverEvent
    public Style m_131157_(ChatFormatting f) { // applyFormat
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.m_126664_()) { Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class); s.addAll(formats); s.add(f); return new Style(color, s, hoverEvent); }
        return new Style(f.m_126665_(), formats, hoverEvent);
    }
}
