/*
 * Splits a component's text on "\n" and builds one Component per line with m_237110_, passing the
 * same objects to every line; "a\nb" gives two.
 */
package ru.rennovik.immortal_bosses.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class TooltipItem {
    public static List<Component> getComponentsLines(Component component, Object... objects) {
        List<Component> components = new ArrayList<>();
        for (String string : component.getString().split("\n")) {
            components.add(Component.m_237110_(string, objects));
        }
        return components;
    }
}
