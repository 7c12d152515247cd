/*
 * Container menu for trading with an ArchitectEntity and for starting the tesseract boss fight
 * from it. The entity-based constructor uses the given merchant, while the buffer constructor
 * builds its own ArchitectEntity and fills it with the offers read from the buffer. Slots are
 * added only when the trading-screen flag is set, in a fixed order that the shift-click logic
 * relies on. Button id 0 on the server closes the menu and schedules the summoning sequence.
 */
package ru.rennovik.immortal_bosses.gui.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;

import org.jetbrains.annotations.NotNull;

import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.handlers.AudioHandler;
import ru.rennovik.immortal_bosses.registry.ModMenuTypes;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

public class ArchitectMenu extends AbstractContainerMenu {

	/**
	 * Either the merchant passed in, or a new ArchitectEntity in the player's level that only
	 * carries the offers received over the buffer.
	 */
	private final ArchitectEntity merchantEntity;
	private final MerchantContainer tradeContainer;
	private final DataSlot selectedTradeIndex = DataSlot.m_39401_();
	private boolean hasTradingScreen;

	public ArchitectMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
		// Buffer order matters: the trading-screen boolean is read first, then the offers compound
		// tag, so the sender must write them in that order.
		this(containerId, playerInventory, null, extraData.readBoolean());
		CompoundTag tag = extraData.m_130260_();
		this.m_38895_(this.selectedTradeIndex);
		MerchantOffers merchantoffers = new MerchantOffers(tag);
		// Installs the received offers into the merchant so getTradeOffers lists them.
		this.merchantEntity.m_6255_(merchantoffers);
	}

	@Override
	public boolean m_6875_(@NotNull Player player) {
		return merchantEntity.stillValidScreen(player);
	}

	public ArchitectMenu(int containerId, Inventory playerInventory, ArchitectEntity merchant, boolean isTradingScreen) {
		super(ModMenuTypes.ARCHITECT_MENU.get(), containerId);
		// A null merchant, as passed by the buffer constructor, is replaced by a new entity so
		// later calls never meet null.
		this.merchantEntity = merchant != null ? merchant : new ArchitectEntity(playerInventory.f_35978_.m_9236_());
		// Binds this player to the merchant; removed again when the menu is closed.
		this.merchantEntity.m_7189_(playerInventory.f_35978_);
		this.tradeContainer = new MerchantContainer(this.merchantEntity);
		hasTradingScreen = isTradingScreen;

		// Slot order fixes the indices used by the shift-click logic: inputs 0 and 1, output 2,
		// inventory 3-29, hotbar 30-38.
		if (isHasTradingScreen()) {
			// Input Slot
			this.m_38897_(new Slot(this.tradeContainer, 0, 107 + 44, 18 + 19));

			// Hidden second input slot
			this.m_38897_(new Slot(this.tradeContainer, 1, 10000, 10000) {
				public boolean m_5857_(ItemStack stack) {
					return false;
				}
			});

			// Output Slot
			this.m_38897_(new MerchantResultSlot(playerInventory.f_35978_, this.merchantEntity, this.tradeContainer, 2, 107 + 102, 18 + 19));

			// Player Inventory Slots
			for (int i = 0; i < 3; ++i) {
				for (int j = 0; j < 9; ++j) {
					// Inventory indices start at 9 because 0-8 are the hotbar, so row i, column j
					// maps to j + i*9 + 9, e.g. row 1, column 0 is index 18.
					this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 108 + j * 18, 18 + 66 + i * 18));
				}
			}

			// Player Hotbar Slots
			for (int k = 0; k < 9; ++k) {
				this.m_38897_(new Slot(playerInventory, k, 108 + k * 18, 18 + 124));
			}
		}
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		this.merchantEntity.m_7189_(null);

		// Returning leftover input happens only on the server, once per close.
		if (player.m_9236_().f_46443_) return;
		if (!(player instanceof ServerPlayer serverPlayer)) return;

		// Only the item in input slot 0 is handed back.
		ItemStack itemstack = this.tradeContainer.m_8020_(0);
		if (itemstack.m_41619_()) return;

		// Если игрок ещё в мире и не мёртв
		if (player.m_6084_() && !serverPlayer.m_9232_()) {
			serverPlayer.m_150109_().m_150079_(itemstack);
		} else {
			// Иначе — выбрасываем предмет на землю
			serverPlayer.m_36176_(itemstack, false);
		}
	}


	public MerchantOffers getTradeOffers() {
		return this.merchantEntity.m_6616_();
	}

	/**
	 * Shift-click routing: the output goes to inventory or hotbar filling from the end, inventory
	 * rows go to the hotbar, hotbar slots go to the inventory rows, and inputs go to either. It
	 * returns the pre-move copy, or empty when nothing moved.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index == 2) {
				if (!this.m_38903_(itemstack1, 3, 39, true)) {
					return ItemStack.f_41583_;
				}

				// Tells the result slot how many items were moved by comparing the original copy
				// with what remains.
				slot.m_40234_(itemstack1, itemstack);
			} else if (index != 0 && index != 1) {
				if (index >= 3 && index < 30) {
					if (!this.m_38903_(itemstack1, 30, 39, false)) {
						return ItemStack.f_41583_;
					}
				} else if (index >= 30 && index < 39 && !this.m_38903_(itemstack1, 3, 30, false)) {
					return ItemStack.f_41583_;
				}
			} else if (!this.m_38903_(itemstack1, 3, 39, false)) {
				return ItemStack.f_41583_;
			}

			if (itemstack1.m_41619_()) {
				slot.m_269060_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// An unchanged count means nothing could move; returning empty stops the caller from
			// retrying.
			if (itemstack1.m_41613_() == itemstack.m_41613_()) {
				return ItemStack.f_41583_;
			}

			// For the result slot this runs its take handling, which completes the trade.
			slot.m_142406_(player, itemstack1);
		}

		return itemstack;
	}

	@Override
	public boolean m_6366_(Player player, int id) {
		// Only button id 0 on the server does anything, yet every id is reported as handled.
		if (!player.m_9236_().m_5776_() && id == 0) {
			player.m_6915_();
			// The merchant's block position becomes the spawn point of the boss.
			handleSpawnBoss((ServerPlayer) player, merchantEntity.m_20183_());
		}

		return true;
	}

	/**
	 * Schedules the fight with TimeableManager delays: cubes 0-5 are placed at 0, 40, 80, 120, 160
	 * and 200, the boss spawns at 220 after the last cube, and the audio cue runs at 440.
	 */
	void handleSpawnBoss(ServerPlayer player, BlockPos pos) {
		ServerLevel level = (ServerLevel)player.m_9236_();

		merchantEntity.bossSummoningAnimation(player);

		for (int i = 0; i < 6; i++) {
			// Copies the loop index into an effectively final local so each lambda places its own
			// cube.
			int cubeIndex = i;
			TimeableManager.postDelayed(() ->
				TesseractEntity.placeCube(level, cubeIndex)
			, 40 * i);
		}

		Runnable spawnBoss = () -> {
			TesseractEntity tesseract = TesseractEntity.spawnAt(level, pos);

			// The tesseract receives the architect's offers tag before the architect entity is
			// discarded on the next line.
			tesseract.setArchitectMerchantTag(merchantEntity.getOffersTag());

			merchantEntity.m_146870_();
		};

		TimeableManager.postDelayed(spawnBoss, 220);

		TimeableManager.postDelayed(() -> AudioHandler.afterTenSecBossFight(player), 440);
	}


	public void m_6199_(Container container) {
		// Recomputes the trade result from the inputs before the usual change handling.
		this.tradeContainer.m_40024_();
		super.m_6199_(container);
	}

	public void setSelectedTradeIndex(int index) {
		// Updates the data slot and tells the trade container which offer the inputs are matched
		// against.
		this.selectedTradeIndex.m_6422_(index);
		this.tradeContainer.m_40020_(index);
	}

	public int getSelectedTradeIndex() {
		return this.selectedTradeIndex.m_6501_();
	}

	public boolean isHasTradingScreen() {
		return hasTradingScreen;
	}
}
