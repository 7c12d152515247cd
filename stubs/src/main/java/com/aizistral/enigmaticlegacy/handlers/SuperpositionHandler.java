// Stand-in for com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler (Enigmatic Legacy for Minecraft 1.20.1): text helpers.
package com.aizistral.enigmaticlegacy.handlers;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
public class SuperpositionHandler {
    // Splits text at spaces into lines no wider than maxWidth (a single longer word keeps its own line).
    public static String[] wrapString(String text, Font font, int maxWidth) {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && font.m_92895_(joined) > maxWidth) { lines.add(line); line = word; } else line = joined;
        }
        lines.add(line);
        return lines.toArray(new String[0]);
    }
    public static int greatestWidth(Font font, String[] lines) {
        int max = 0;
        for (String line : lines) max = Math.max(max, font.m_92895_(line));
        return max;
    }
}
