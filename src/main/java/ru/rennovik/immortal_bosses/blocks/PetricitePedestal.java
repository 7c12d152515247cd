package ru.rennovik.immortal_bosses.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.blocks.entity.PetricitePedestalEntity;
import ru.rennovik.immortal_bosses.items.tooltip.TooltipItem;
import ru.rennovik.immortal_bosses.registry.ModBlocks;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PetricitePedestal extends BaseEntityBlock {
    /**
     * Player persistent-data flag; public so other code can set it before a fall.
     */
    public static final String JustExitedFlightTag = "JustExitedFlight";
    /**
     * Shapes are in 1/16-block units: a full-width top slab from y 10 to 16.
     */
    private static final VoxelShape SHAPE_TOP = Block.m_49796_(0, 10, 0, 16, 16, 16);
    /**
     * A 6x6 column from y 4 to 10 joins the top and the base.
     */
    private static final VoxelShape SHAPE_CENTER = Block.m_49796_(5, 4, 5, 11, 10, 11);
    /**
     * A 10x10 base from y 0 to 4.
     */
    private static final VoxelShape SHAPE_BOTTOM = Block.m_49796_(3, 0, 3, 13, 4, 13);
    private static final VoxelShape SHAPE = Shapes.m_83124_(SHAPE_TOP, SHAPE_CENTER, SHAPE_BOTTOM);

    public PetricitePedestal() {
        // Hardness 2.0, explosion resistance 6.0.
        super(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60955_());
    }

    // Переопределяем методы для определения формы коллизии и отображения
    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return m_5940_(pState, pLevel, pPos, pContext); // Использовать такую же форму для коллизии
    }

    // Установка отображения модели блока
    @NotNull
    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PetricitePedestalEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // POI storage exists only on the server level, hence the side check before the cast.
        if (!level.f_46443_) {
            ServerLevel serverLevel = (ServerLevel) level;
            setLodestonePOI(serverLevel, pos);
            ImmortalBosses.LOGGER.info("Added POI for PetricitePedestal at " + pos);
        }
    }

    /**
     * Marks pos as a lodestone point of interest, so lodestone compasses pointed here keep their
     * target.
     */
    public static void setLodestonePOI(ServerLevel level, BlockPos pos) {
        // Получаем PoiType, связанный с камнем компаса
        Holder<PoiType> poiType = level.m_9598_()
                .m_175515_(Registries.f_256805_)
                .m_246971_(PoiTypes.f_218065_);

        // Добавляем POI на позицию блока
        level.m_8904_().m_217919_(pos, poiType);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Server only: drops the POI added at placement before the block is removed.
        if (!level.f_46443_) {
            ServerLevel serverLevel = (ServerLevel) level;
            serverLevel.m_8904_().m_27079_(pos);
            ImmortalBosses.LOGGER.info("Removed POI for PetricitePedestal at " + pos);
        }
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    /**
     * Not an override; m_6227_ delegates here.
     */
    public InteractionResult onUse(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player instanceof ServerPlayer serverPlayer) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof PetricitePedestalEntity pedestal) {
                // Получаем предмет, который держит игрок
                ItemStack itemStackInHand = player.m_21120_(hand);
                // Получаем предмет, который находится на пьедестале
                ItemStack currentItemInPedestal = pedestal.getHeldItem();

                // Меняем предметы в руке игрока и на пьедестале местами
                player.m_21008_(hand, currentItemInPedestal.m_41777_()); // Игрок получает предмет с пьедестала
                pedestal.setHeldItem(itemStackInHand); // Пьедестал получает предмет от игрока
            }
            // The swap happens whether or not the player sneaks; sneaking only changes the result
            // to PASS. The client never swaps and just reports SUCCESS.
            return player.m_6144_() ? InteractionResult.PASS : InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }

    public void onShiftUse(Level world, BlockPos pos, Player player, InteractionHand hand) {
        // Проверяем, что мы находимся на логической стороне сервера
        if (world.f_46443_) {
            return;
        }

        // Получаем предмет, который сейчас в руке игрока
        ItemStack itemStackInHand = player.m_21120_(hand);

        // Проверяем, что предмет в руке игрока — это компас
        if (!itemStackInHand.m_150930_(Items.f_42522_)) {
            return; // Если это не компас, завершить метод
        }

        // Воспроизводим звук взаимодействия
        world.m_5594_(null, pos, SoundEvents.f_12107_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Проверяем, находится ли игрок в креативном режиме и есть ли у него несколько компасов
        boolean isSingleStack = !player.m_150110_().f_35937_ && itemStackInHand.m_41613_() == 1;

        // A lone compass in survival is rewritten in place, no new item needed.
        if (isSingleStack) {
            // Если в стеке только один компас, заменяем его напрямую
            updateLodestoneCompass(itemStackInHand, world, pos);
        } else {
            // Создаём новый компас с сохранением данных из старого
            ItemStack newCompass = new ItemStack(Items.f_42522_, 1);
            // The new compass keeps the old compass's tag data; an untagged compass starts from an
            // empty tag.
            CompoundTag compoundTag = itemStackInHand.m_41782_() ? itemStackInHand.m_41783_().m_6426_() : new CompoundTag();

            // Переносим данные из старого компаса
            newCompass.m_41751_(compoundTag);

            // Уменьшаем количество компасов в руке игрока, если игрок не в креативе
            if (!player.m_150110_().f_35937_) {
                // Shrinks the held stack after its tag was read; the new compass is unaffected if
                // this empties the stack.
                itemStackInHand.m_41774_(1);
            }

            // Обновляем данные нового компаса и добавляем его игроку
            updateLodestoneCompass(newCompass, world, pos);

            // Добавляем новый компас в инвентарь игрока или выбрасываем, если нет места
            if (!player.m_150109_().m_36054_(newCompass)) {
                // Drops the compass when the inventory has no room.
                player.m_36176_(newCompass, false);
            }
        }
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return onUse(state, world, pos, player, hand, hit);
    }

    /**
     * Fires for every block right-click on both sides; filters sneaking first, then the pedestal
     * block. onShiftUse returns early on the client.
     */
    @SubscribeEvent
    public static void onShiftRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Проверяем, что игрок держит Shift
        Player player = event.getEntity();
        if (!player.m_6144_()) {
            return; // Если Shift не нажат, выйти из метода
        }

        // Получаем мир и позицию блока, на который кликнули
        Level world = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = world.m_8055_(pos);

        // Проверяем, что кликнутый блок — это PetricitePedestal
        if (state.m_60734_() instanceof PetricitePedestal pedestal) {
            // Получаем руку, в которой игрок держит предмет
            InteractionHand hand = event.getHand();

            // Вызываем метод onShiftUse
            pedestal.onShiftUse(world, pos, player, hand);
        }
    }

    @SubscribeEvent
    public static void cancelDamageFlight(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            CompoundTag persistentData = player.getPersistentData();
            if (persistentData.m_128471_(JustExitedFlightTag)) {
                event.setDistance(0); // Убираем урон от падения
                persistentData.m_128379_(JustExitedFlightTag, false); // Сбрасываем флаг
            }
        }
    }

    /**
     * With LodestoneTracked set, the compass holds this target only while a lodestone POI exists
     * at pos, which setLodestonePOI provides.
     */
    private void updateLodestoneCompass(ItemStack stack, Level world, BlockPos pos) {
        CompoundTag compoundTag = stack.m_41784_();
        compoundTag.m_128379_("LodestoneTracked", true);
        // Dimension id as a string.
        compoundTag.m_128359_("LodestoneDimension", world.m_46472_().m_135782_().toString());
        compoundTag.m_128365_("LodestonePos", NbtUtils.m_129224_(pos)); // Отслеживаем текущий блок вместо старой позиции
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // No ticker on the client, so tick runs server-side only; the helper yields a ticker only
        // for the pedestal block entity type, which makes the cast hold.
        return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType,ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get(),
                (level, pos, state, entity) -> entity.tick(level, pos, state, entity));
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        // Replaces the default tooltip with the shift-hover text.
        TooltipItem.appendShiftHoverText(stack, components);
    }
}
