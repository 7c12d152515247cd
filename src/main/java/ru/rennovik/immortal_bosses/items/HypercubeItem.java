/*
 * Lets a player pick a Portal from a menu and be moved to that portal's dimension after a short
 * delay. Using the item on the server opens HypercubeMenuProvider, but only inside a dimension
 * that some Portal names. onClickPortal plays a sound and schedules the move 20 ticks ahead
 * through TimeableManager. cancelTeleport can withdraw the move before it runs, and
 * waitForTeleport reports whether one is pending. All three share the static TELEPORTING_PLAYERS
 * map.
 */
package ru.rennovik.immortal_bosses.items;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.enums.Portal;
import ru.rennovik.immortal_bosses.gui.menu.HypercubeMenuProvider;
import ru.rennovik.immortal_bosses.items.tooltip.TooltipItem;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

public class HypercubeItem extends Item {
    /**
     * Pending teleports keyed by player UUID. An entry exists from scheduling until the delayed
     * action runs or cancelTeleport removes it.
     */
    private static final Map<UUID, TimeableManager.ScheduledAction> TELEPORTING_PLAYERS = new HashMap<>();

    public HypercubeItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Only a ServerPlayer on the side where f_46443_ is false opens the menu. Sneaking players
        // and the other side fall through to the default Item behaviour.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            if (!player.m_6144_()) {
                // The menu opens only while the player stands in a dimension whose key matches
                // some Portal's getLevel(). Anywhere else, a red status message is sent instead.
                if (Arrays.stream(Portal.values()).anyMatch(portal -> portal.getLevel().equals(level.m_46472_()))) {
                    NetworkHooks.openScreen(serverPlayer, new HypercubeMenuProvider());
                } else serverPlayer.m_5661_(Component.m_237113_("§cНельзя воспользоваться этим предметом из этого измерения!").m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19090_(itemStack);
            }
        }
        return super.m_7203_(level, player, hand);
    }

    public void onClickPortal(Player player, Portal portal) {
        if (player instanceof ServerPlayer serverPlayer && player.m_9236_() instanceof ServerLevel serverLevel) {
            // Runs once, 20 ticks later. It moves the player, then removes the map entry so
            // waitForTeleport returns false afterwards.
            Runnable runnableTeleport = () -> {
                teleportToDimension(portal, player);
                TELEPORTING_PLAYERS.remove(player.m_20148_());
                player.m_213846_(Component.m_237113_("Заканчиваю телепортацию"));
            };

            player.m_9236_().m_6263_(null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_12286_,
                    SoundSource.BLOCKS,
                    1.0F,
                    1.0F);

            TimeableManager.ScheduledAction scheduledAction = TimeableManager.postDelayed(runnableTeleport, 20);
            TELEPORTING_PLAYERS.put(player.m_20148_(), scheduledAction);

        }
    }

    public static void cancelTeleport(Player player) {
        player.m_213846_(Component.m_237113_("Отмена телепортации"));
        player.m_9236_().m_6263_(null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_12497_,
                SoundSource.PLAYERS,
                0.5F,
                1.5F);

        // The message and sound above play even when nothing is pending. The map is touched only
        // where the level's m_5776_ is false, and a missing entry is ignored.
        if (!player.m_9236_().m_5776_()) {
            TimeableManager.ScheduledAction scheduledAction = TELEPORTING_PLAYERS.get(player.m_20148_());
            if (scheduledAction != null) {
                TimeableManager.cancel(scheduledAction);
                TELEPORTING_PLAYERS.remove(player.m_20148_());
            }
        }
    }

    public static boolean waitForTeleport(ServerPlayer player) {
        return TELEPORTING_PLAYERS.containsKey(player.m_20148_());
    }

    private void teleportToDimension(Portal portal, Player player) {
        ResourceKey<Level> dimension = portal.getLevel();
        if (player instanceof ServerPlayer serverPlayer) {
            if (player.m_9236_() instanceof ServerLevel) {
                DimensionUtil.moveToDimension(serverPlayer, dimension);
                // ModItems.HYPERCUBE and 100 are passed to the player's m_36335_ only after the
                // move. Nothing is set unless the player is a ServerPlayer in a ServerLevel.
                player.m_36335_().m_41524_(ModItems.HYPERCUBE.get(), 100);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        TooltipItem.appendShiftHoverText(stack, components);
    }
}
