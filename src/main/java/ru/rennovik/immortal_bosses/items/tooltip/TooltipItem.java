/*
 * Builds item tooltip lines from translation keys. appendShiftHoverText adds either the item's
 * description or the tooltip.more_info hint, depending on Screen.m_96638_(). getComponentsLines
 * splits the resolved text on newlines, so each line becomes its own component carrying the same
 * format arguments.
 */
package ru.rennovik.immortal_bosses.items.tooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TooltipItem {
    public static void appendShiftHoverText(ItemStack stack, List<Component> components, Object... args) {
        if (Screen.m_96638_()) {
            Item item = stack.m_41720_();
            // The key is the string from m_5524_() with .description appended, so a value of
            // item.x.y gives item.x.y.description.
            addComponentsLine(components, Component.m_237115_(item.m_5524_() + ".description"), args);
        } else components.add(Component.m_237115_("tooltip.more_info"));
    }

    private static void addComponentsLine(List<Component> components, Component component, Object... args) {
        components.addAll(getComponentsLines(component, args));
    }

    public static List<Component> getComponentsLines(Component component, Object... args) {
        List<Component> componentsLines = new ArrayList<>();
        // getString() resolves the text before splitting, so newlines inside the translated text
        // produce separate lines. Text without a newline yields a one-element list.
        String[] lines = component.getString().split("\n");
        for (String line : lines) {
            componentsLines.add(Component.m_237110_(line, args));
        }
        return componentsLines;
    }
}
