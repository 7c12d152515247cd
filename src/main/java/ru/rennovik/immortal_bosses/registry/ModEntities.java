/*
 * Declares every entity type of the mod in one DeferredRegister that register binds to the bus.
 * Every type except the tesseract goes through registerEntity, which fixes category MISC and takes
 * a width and a height. Each builder sits inside a supplier, so the types are only built when the
 * register fires.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.LargeWaveEntity;
import ru.rennovik.immortal_bosses.entity.others.ShieldEntity;
import ru.rennovik.immortal_bosses.entity.others.SmallWaveEntity;
import ru.rennovik.immortal_bosses.entity.others.TesseractTotemEntity;
import ru.rennovik.immortal_bosses.entity.projectile.EntityComet;
import ru.rennovik.immortal_bosses.entity.projectile.ShellProjectile;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "immortal_bosses");
    public static final RegistryObject<EntityType<PortalPaintingEntity>> PORTAL_PAINTING = registerEntity(
            "portal_painting_entity",
            PortalPaintingEntity::new, 0.5F, 2.2F
    );
    public static final RegistryObject<EntityType<ArchitectEntity>> ARCHITECT = registerEntity(
            "architect",
            ArchitectEntity::new, 0.7F, 1.5F
    );
    /**
     * Built directly instead of through registerEntity because it uses category MONSTER and two
     * extra builder calls, with a 2.0 by 4.0 hitbox.
     */
    public static final RegistryObject<EntityType<TesseractEntity>> TESSERACT =
            ENTITIES.register("tesseract", () -> EntityType.Builder.m_20704_(TesseractEntity::new, MobCategory.MONSTER)
                    .m_20699_(2.0F, 4.0F)
                    .m_20719_()
                    .m_20714_()
                    .m_20712_("tesseract"));
    public static final RegistryObject<EntityType<ShellProjectile>> SHELL_PROJECTILE = registerEntity(
            "shell",
            ShellProjectile::new, 1.6F, 1.6F
    );
    public static final RegistryObject<EntityType<TesseractTotemEntity>> TESSERACT_TOTEM = registerEntity(
            "totem",
            TesseractTotemEntity::new, 1.0F, 1.0F
    );
    /**
     * Registry ids differ from the field names here ("wave" and "wave_2"); saved entities refer to
     * the id, so changing the string orphans entities that are already saved.
     */
    public static final RegistryObject<EntityType<LargeWaveEntity>> LARGE_WAVE = registerEntity(
            "wave",
            LargeWaveEntity::new, 7.0F, 0.2F
    );
    public static final RegistryObject<EntityType<SmallWaveEntity>> SMALL_WAVE = registerEntity(
            "wave_2",
            SmallWaveEntity::new, 4.0F, 0.2F
    );
    public static final RegistryObject<EntityType<EntityComet>> ENTITY_COMET = registerEntity(
            "comet",
            EntityComet::new, 1.0F, 1.0F
    );
    public static final RegistryObject<EntityType<ShieldEntity>> SHIELD = registerEntity(
            "boss_shield",
            ShieldEntity::new, 2.0F, 0.2F
    );
    /**
     * name serves both as the registry id and as the builder's final argument, so the two always
     * match; sizes pass through unchanged, for example LARGE_WAVE's flat 7.0 by 0.2 box.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerEntity(String name, EntityType.EntityFactory<T> entity, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(entity, MobCategory.MISC)
                .m_20699_(width, height)
                .m_20712_(name));
    }
    /**
     * Until this binds ENTITIES to a bus, none of the RegistryObject fields above can be resolved.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
