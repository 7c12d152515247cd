// Stand-in for net.minecraft.advancements.DisplayInfo (Minecraft 1.20.1).
package net.minecraft.advancements;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public record DisplayInfo(ItemStack icon, Component title, Component description, ResourceLocation background, FrameType frame, boolean showToast, boolean announceChat, boolean hidden) {
    /**
     * Only a translation key or the plain string is kept, so style, arguments and siblings are
     * lost, unlike the game's full component JSON.
     */
    private static JsonObject text(Component c) { JsonObject o = new JsonObject(); if (c instanceof MutableComponent m && m.key() != null) o.addProperty("translate", m.key()); else o.addProperty("text", c.getString()); return o; }
    private static Component text(JsonObject o) { return o.has("translate") ? Component.m_237115_(o.get("translate").getAsString()) : Component.m_237113_(o.get("text").getAsString()); }
    public JsonObject toJson() {
        JsonObject o = new JsonObject(), i = new JsonObject();
        i.addProperty("item", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(icon.m_41720_())));
        o.add("icon", i); o.add("title", text(title)); o.add("description", text(description));
        if (background != null) o.addProperty("background", background.toString());
        o.addProperty("frame", frame.name().toLowerCase()); o.addProperty("show_toast", showToast); o.addProperty("announce_to_chat", announceChat); o.addProperty("hidden", hidden);
        return o;
    }
    public static DisplayInfo fromJson(JsonObject o) {
        return new DisplayInfo(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(o.getAsJsonObject("icon").get("item").getAsString()))),
                text(o.getAsJsonObject("title")), text(o.getAsJsonObject("description")), o.has("background") ? new ResourceLocation(o.get("background").getAsString()) : null,
                o.has("frame") ? FrameType.valueOf(o.get("frame").getAsString().toUpperCase()) : FrameType.TASK,
                !o.has("show_toast") || o.get("show_toast").getAsBoolean(), !o.has("announce_to_chat") || o.get("announce_to_chat").getAsBoolean(), o.has("hidden") && o.get("hidden").getAsBoolean());
    }
}
