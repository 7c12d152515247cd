// Stand-in for net.minecraft.network.chat.CommonComponents (Minecraft 1.20.1).
package net.minecraft.network.chat;
public final class CommonComponents {
    public static final Component f_130655_ = Component.m_237115_("gui.done"); // GUI_DONE
}
