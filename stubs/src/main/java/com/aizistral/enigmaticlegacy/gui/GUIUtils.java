// Stand-in for com.aizistral.enigmaticlegacy.gui.GUIUtils (Enigmatic Legacy for Minecraft 1.20.1): draws nothing, records each gradient rectangle.
package com.aizistral.enigmaticlegacy.gui;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
public class GUIUtils {
    public record GradientRect(int z, int left, int top, int right, int bottom, int startColor, int endColor) {}
    public static final List<GradientRect> drawn = new ArrayList<>(); // host record; the host may clear it per frame
    public static void drawGradientRect(Matrix4f matrix, int z, int left, int top, int right, int bottom, int startColor, int endColor) {
        drawn.add(new GradientRect(z, left, top, right, bottom, startColor, endColor));
    }
}
