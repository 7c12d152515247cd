/*
 * Enforces rules in two mod dimensions and sets up the arena when a player arrives. In hyperspace,
 * a 3x3x3 cube around the pedestal can't be broken, built on or blown up, and server players
 * standing in it are spared from blasts. In the arena, every block break, placement and explosion
 * start is cancelled. Arriving in the arena also switches game modes, builds the arena, and spawns
 * its painting and Architect. The arena refuses joins once it holds three players, and a player
 * who dies there keeps their drops in the inventory.
 */
package ru.rennovik.immortal_bosses.handlers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;
import ru.rennovik.immortal_bosses.utils.Placer;

@Mod.EventBusSubscriber(modid = "immortal_bosses")
public class DimensionEvents {

    /**
     * The protected zone is the 3x3x3 cube with x in -1..1, y in 71..73 and z in -1..1, around the
     * pedestal HyperspaceChunkGenerator places.
     */
    private static final BlockPos PEDESTAL_POSITION = new BlockPos(0, 72, 0);
    private static final int PROTECTION_RADIUS = 1;

    private static boolean isPositionProtected(BlockPos pos) {
        // Each axis must be within 1 of the pedestal: (1, 73, -1) is protected, while (2, 72, 0)
        // fails on x.
        return Math.abs(pos.m_123341_() - PEDESTAL_POSITION.m_123341_()) <= PROTECTION_RADIUS &&
                Math.abs(pos.m_123342_() - PEDESTAL_POSITION.m_123342_()) <= PROTECTION_RADIUS &&
                Math.abs(pos.m_123343_() - PEDESTAL_POSITION.m_123343_()) <= PROTECTION_RADIUS;
    }

    private static boolean isInHyperspace(Level level) {
        return level.m_46472_() == ModLevels.HYPERSPACE_LEVEL;
    }

    private static boolean isInArena(Level level) {
        return level.m_46472_() == ModLevels.ARENA_LEVEL;
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        handleBlockBreak(event);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placement goes through the same rule as breaking, so the cube and the whole arena also
        // refuse new blocks.
        handleBlockBreak(event);
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (isInHyperspace(event.getLevel())) {
            // Only the protected blocks are dropped from the list; the rest of the blast still
            // destroys blocks.
            event.getAffectedBlocks().removeIf(DimensionEvents::isPositionProtected);
            event.getAffectedEntities().removeIf(entity -> {
                // Only server players inside the cube are spared; other entities there, and
                // players outside the cube, are still affected.
                if (entity instanceof ServerPlayer) {
                    BlockPos entityPos = entity.m_20183_();
                    return isPositionProtected(entityPos);
                }
                return false;
            });
        } else if (isInArena(event.getLevel())) event.getAffectedBlocks().clear();
    }

    @SubscribeEvent
    public static void onExplosionStart(ExplosionEvent.Start event) {
        if (isInHyperspace(event.getLevel())) {
            Explosion explosion = event.getExplosion();
            // The block containing the centre, rounded down, so x = -1.5 is block -2, outside the
            // cube.
            BlockPos explosionPos = BlockPos.m_274561_(explosion.getPosition().f_82479_,
                    explosion.getPosition().f_82480_,
                    explosion.getPosition().f_82481_);
            // This filtering covers explosions centred outside the cube; one centred inside it is
            // cancelled outright just below.
            explosion.m_46081_().removeIf(DimensionEvents::isPositionProtected);
            if (isPositionProtected(explosionPos)) {
                event.setCanceled(true);
            }
        } else if (isInArena(event.getLevel())) event.setCanceled(true);

    }

    public static void handleBlockBreak(BlockEvent event) {
        // Only events whose level is a Level are handled. Hyperspace cancels just the protected
        // positions, while the arena cancels every position.
        if (event.getLevel() instanceof Level level) {
            if (isInHyperspace(level)) {
                if (isPositionProtected(event.getPos())) {
                    event.setCanceled(true);
                }
            } else if (isInArena(level)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The level tested here is the one the player is in when the event fires. The arena
            // checks below test that same level, so setup only runs once the player is actually in
            // the arena.
            if (event.getEntity().m_9236_() instanceof ServerLevel serverLevel) {
                if (event.getTo() == ModLevels.ARENA_LEVEL) {
                    // Adventure mode is applied only when the f_8941_ check passes. Leaving the
                    // arena later reverts the mode only if it is still ADVENTURE.
                    if (player.f_8941_.m_9294_() && player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL)
                        player.m_143403_(GameType.ADVENTURE);
                    // Setup runs on each arrival while the block at (6, 102, 11) is not
                    // create:experience_block. That block's presence is what skips the setup;
                    // without it, each run spawns another painting and another Architect.
                    if (serverLevel.m_8055_(new BlockPos(6, 102, 11)).m_60734_()
                            != BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "experience_block"))
                            && player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) {
                        Placer.placeStructureOnce(serverLevel, "arena_outformatted", new BlockPos(-12, 7, -51));
                        BlockPos portalPos = new BlockPos(2, 103, 11);
                        PortalPaintingEntity portal = new PortalPaintingEntity(serverLevel, portalPos, Direction.WEST);
                        serverLevel.m_7967_(portal);

                        BlockPos architectPos = TesseractEntity.ARENA_CENTER;
                        ArchitectEntity architect = new ArchitectEntity(serverLevel.m_6018_());
                        // The Architect stands half a block below the position that m_252807_
                        // gives for ARENA_CENTER.
                        architect.m_146884_(architectPos.m_252807_().m_82520_(0, -0.5, 0));
                        serverLevel.m_7967_(architect);
                    }
                } else if (event.getFrom() == ModLevels.ARENA_LEVEL && player.f_8941_.m_9290_() == GameType.ADVENTURE) {
                    // Reached only when the player is not entering the arena. Leaving it in
                    // ADVENTURE restores SURVIVAL, and any other mode is left alone.
                    player.m_143403_(GameType.SURVIVAL);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Dying in the arena resets the mode to SURVIVAL unless the f_8941_ check passes.
            if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL &&
                    !player.f_8941_.m_9295_() ) {
                player.m_143403_(GameType.SURVIVAL);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != ModLevels.ARENA_LEVEL) return;

        // Counts the level's players whose level is the arena. The join is refused once that count
        // reaches 3, so with three players already counted, another arrival is turned away.
        int currentPlayers = serverLevel.m_6907_().stream()
                .filter(p -> p.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL).toList().size();

        if (currentPlayers >= 3) {
            event.setCanceled(true);

            // Only server players get the message and the move to the overworld; the join itself
            // is cancelled for any Player.
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_213846_(Component.m_237113_(
                        "§c[Измерение архитектора] §fЗаполнено! Максимум 3 игрока. Попробуй позже!"
                ));
                DimensionUtil.moveToDimension(serverPlayer, Level.f_46428_); // OVERWORLD
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL) {
                // The drops go back to the inventory, which MixinServerPlayer hands to the respawned player.
                event.getDrops().forEach(drop -> player.m_150109_().m_36054_(drop.m_32055_()));
                // Cancelling keeps the drops from also being spawned as item entities in the
                // world.
                event.setCanceled(true);
            }
        }
    }
}
