// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): literal text or a translation key with args, a style and siblings.
package net.minecraft.network.chat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
public class MutableComponent implements Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>(); // host: translations, empty unless loaded
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String text, key; private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;
    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args == null ? new Object[0] : args; }
    public String key() { return key; }
    public Style m_7383_() { return style; }
    public MutableComponent m_130948_(Style s) { style = s; return this; } // setStyle
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; } // append
    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); } // append
    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131157_(f); return this; } // withStyle
    public MutableComponent m_130944_(ChatFormatting... fs) { for (ChatFormatting f : fs) m_130940_(f); return this; } // withStyle
    private String own() {
        if (key == null) return text;
        String fmt = LANGUAGE.get(key);
        if (fmt == null) return key;
        StringBuilder b = new StringBuilder(); Matcher m = FORMAT.matcher(fmt); int last = 0, next = 0;
        while (m.find()) {
            b.append(fmt, last, m.start()); last = m.end();
            if (m.group(2).equals("%")) { b.append('%'); continue; }
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // A missing argument prints as null here; the game shows the whole format string
            // unfilled.
            Object a = i < args.length ? args[i] : null;
            b.append(a instanceof Component c ? c.getString() : String.valueOf(a));
        }
        return b.append(fmt.substring(last)).toString();
    }
    public String getString() { StringBuilder b = new StringBuilder(own()); for (Component c : siblings) b.append(c.getString()); return b.toString(); }
    @Override public String toString() { return getString(); }
}
