/*
 * Runs on the server and looks for items from Config.getBlacklistedItems() in a player's three
 * inventory lists and Curios slots. When any are found, a player standing in the
 * ModLevels.ARENA_LEVEL dimension is moved to Level.f_46428_, and the player gets a chat warning
 * that names each item. A check runs when a player changes dimension into that level, and again on
 * every twentieth server tick for everyone already there. getForbiddenItemsInInventory finds the
 * items, ejectIfForbiddenItems acts on them, and createItemLink turns each one into hoverable chat
 * text.
 */
package ru.rennovik.immortal_bosses.dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionBlacklistChecker {

    /**
     * Returns a new list with the m_41777_ result of each matching stack. If the blacklist is
     * empty, it returns an immutable empty list and scans nothing.
     */
    private static List<ItemStack> getForbiddenItemsInInventory(ServerPlayer player) {
        Set<ResourceLocation> blacklist = Config.getBlacklistedItems();
        if (blacklist.isEmpty()) return Collections.emptyList();

        List<ItemStack> forbidden = new ArrayList<>();

        // Skips a stack when m_41619_ is true, or when its item has no registry key. Matching uses
        // the registry id alone, so any count or variant of a listed item counts.
        Consumer<ItemStack> checkAndAdd = stack -> {
            if (!stack.m_41619_()) {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                if (id != null && blacklist.contains(id)) {
                    forbidden.add(stack.m_41777_());
                }
            }
        };

        // All three inventory lists are scanned; f_35976_ holds the off hand, so each stack is listed once.
        player.m_150109_().f_35976_.forEach(checkAndAdd);
        player.m_150109_().f_35974_.forEach(checkAndAdd);
        player.m_150109_().f_35975_.forEach(checkAndAdd);

        // Curios slots are checked only when the player has that capability; otherwise only the
        // vanilla lists are checked. Every slot of every curio handler is read by index.
        LazyOptional<ICuriosItemHandler> opt = player.getCapability(CuriosCapability.INVENTORY);
        if (opt.isPresent()) {
            ICuriosItemHandler handler = opt.resolve().get();
            for (ICurioStacksHandler sh : handler.getCurios().values()) {
                for (int i = 0; i < sh.getSlots(); i++) {
                    checkAndAdd.accept(sh.getStacks().getStackInSlot(i));
                }
            }
        }

        return forbidden;
    }

    /**
     * Returns true when at least one item matched. The move happens only if the player is in
     * ARENA_LEVEL, but the warning is sent either way. The item list is built a second time for
     * the message, after any move.
     */
    public static boolean ejectIfForbiddenItems(ServerPlayer player) {
        if (!getForbiddenItemsInInventory(player).isEmpty()) {
            // Делаем выброс из измерения архитектора
            ImmortalBosses.LOGGER.info("Ejecting player {} for blacklisted items", player.m_7755_().getString());
            if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) {
                DimensionUtil.moveToDimension(player, Level.f_46428_);
            }

            // Each item link is followed by ", ". For items A and B, the text reads "...: A, B, "
            // and then the closing line.
            MutableComponent message = Component.m_237113_("§6[Измерение архитектора: ПРЕДУПРЕЖДЕНИЕ] §fУ вас обнаружены запрещенные предметы: ");
            getForbiddenItemsInInventory(player).forEach(item ->
                    message.m_7220_(createItemLink(item)).m_130946_(", ")
            );
            message.m_7220_(Component.m_237113_("\nВыложите их перед тем, как заходить в измерение."));
            player.m_213846_(message);
            return true;
        }
        return false;
    }

    /**
     * An empty stack shows as a dark red "[???]". Otherwise the text is the stack's display name
     * in aqua, with a hover that shows the stack itself.
     */
    public static Component createItemLink(ItemStack stack) {
        if (stack.m_41619_()) return Component.m_237113_("[???]").m_130940_(ChatFormatting.DARK_RED);
        String displayName = stack.m_41611_().getString();
        return Component.m_237113_(displayName)
                .m_130940_(ChatFormatting.AQUA)
                .m_130948_(Style.f_131099_.m_131144_(new HoverEvent(
                        HoverEvent.Action.f_130832_,
                        new HoverEvent.ItemStackInfo(stack)
                )));
    }

    static final ResourceKey<Level> ARCHITECT_DIM = ModLevels.ARENA_LEVEL;
    private static final int CHECK_INTERVAL = 20;

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Skips any entity that is not a ServerPlayer, so the check runs only for server-side
        // players.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Only arriving in the arena triggers a check; leaving it or moving between other
        // dimensions does not.
        if (event.getTo() == ARCHITECT_DIM) {
            ejectIfForbiddenItems(player);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is used, so each server tick runs the check at most once.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.getServer() == null) return;

        // If the server has no level for ARCHITECT_DIM, there is no one to check.
        ServerLevel architectLevel = event.getServer().m_129880_(ARCHITECT_DIM);
        if (architectLevel == null) return;

        // The loop continues only when m_129921_ is a multiple of 20. For example, the counts 40
        // and 60 run the check, and 41 through 59 skip it.
        if (event.getServer().m_129921_() % CHECK_INTERVAL != 0) return;

        // Iterates over a copy, because ejectIfForbiddenItems can move a player out of this level
        // during the loop. Walking the live list could throw ConcurrentModificationException.
        for (ServerPlayer player : new ArrayList<>(architectLevel.m_6907_())) {
            ejectIfForbiddenItems(player);
        }
    }

}
