/*
 * Client screen for an ArchitectMenu that draws one of two layouts, picked by the menu's trading
 * flag. One layout is a column of merchant offer rows cut from a single 512x256 atlas. The other
 * is one start button. m_7856_ copies the offers and the flag from the menu into fields, and every
 * render and click path reads those fields. Clicking a row stores its index in the menu and sends
 * S_SelectTradePacket to the server. The start button sends button id 0 through m_105208_ with the
 * menu's f_38840_. Three trophy icons show whether the local player has completed the
 * immortal_bosses advancements, read through ClientAdvancementsAccessor.
 */
package ru.rennovik.immortal_bosses.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.mixins.client.accessor.ClientAdvancementsAccessor;
import ru.rennovik.immortal_bosses.network.S_SelectTradePacket;
import ru.rennovik.immortal_bosses.network.ctx.PacketHandler;
import ru.rennovik.immortal_bosses.utils.TooltipItem;

public class ArchitectScreen extends AbstractContainerScreen<ArchitectMenu> {
    /**
     * Atlas size passed to every blit in renderAtlas, so that u/v offsets elsewhere are plain
     * pixel positions inside the PNG.
     */
    private static final int TEXTURE_WIDTH = 512;
    private static final int TEXTURE_HEIGHT = 256;
    private static final int MAIN_MENU_WIDTH = 274;
    private static final int MAIN_MENU_HEIGHT = 165;
    /**
     * Offer rows start at (f_97735_ + 7, f_97736_ + 20), and each next row sits 22 pixels lower.
     * With f_97736_ = 50, row 0 is at y 70 and row 1 at y 92.
     */
    private static final int TRADES_X = 7;
    private static final int TRADES_Y = 20;
    private static final int TRADES_SPACING = 22;
    /**
     * Chooses the layout in m_7286_ and gates offer tooltips and offer clicks; set from the menu
     * in m_7856_.
     */
    private boolean isTrading = false;
    MerchantOffers offers;
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortal_bosses", "textures/gui/architect/architect_gui.png");
    private Button startButton;
    private static final int tempX = -40;
    private static final int tempY = 0;


    public ArchitectScreen(ArchitectMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // 274x165 is also the frame size that renderTrading blits from atlas origin (0,0).
        this.f_97726_ = MAIN_MENU_WIDTH;
        this.f_97727_ = MAIN_MENU_HEIGHT;
        this.f_97729_ = 10000;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Cached here; the render and click code reads these fields rather than querying the menu
        // again, except for the selected index.
        this.offers = this.f_97732_.getTradeOffers();
        this.isTrading = this.f_97732_.isHasTradingScreen();
        initButtons();
    }

    void initButtons() {
        // Created at f_97736_ + 180, but outside the trading layout m_7286_ moves it to f_97736_ +
        // 26 every frame. The press handler only forwards to onStartBossFight.
        this.startButton = this.m_7787_(Button.m_253074_(CommonComponents.f_130655_, btn -> onStartBossFight()).m_252987_(this.f_97735_+60, this.f_97736_ + 180, 128, 20).m_253136_());
        // Replaces the initial label with fixed text; renderButton later draws this message
        // itself.
        this.startButton.m_93666_(Component.m_237113_("Начать испытание"));
    }

    /**
     * Sends the id with the menu's f_38840_ through f_91072_. When f_96541_ or f_91072_ is null,
     * nothing is sent and only a warning is logged.
     */
    void handleClickButton(int idButton) {
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null){
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, idButton);
        } else {
            ImmortalBosses.LOGGER.warn("ClickButton: Minecraft its NULL! Tell for developors");
        }
    }


    /**
     * Id 0 is the only button id this screen sends.
     */
    void onStartBossFight() {
        handleClickButton(0);

    }

    /**
     * Centres the 274x165 frame on the screen. A 480x270 screen gives x = (480-274)/2 = 103 and y
     * = (270-165)/2 = 52. Offers are drawn only in the trading layout; otherwise the start
     * button's y is reset each frame.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        this.m_280273_(guiGraphics);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.f_96543_ - MAIN_MENU_WIDTH) / 2;
        int y = (this.f_96544_ - MAIN_MENU_HEIGHT) / 2;

        if (this.isTrading) {
            renderTrading(guiGraphics, x, y, mouseX, mouseY);
        } else {
            this.startButton.m_253211_(this.f_97736_ + 26);
        }
        renderButtons(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.m_280072_(guiGraphics, mouseX, mouseY);
        int offsetY = 25;
        if (this.isTrading) {
            offsetY = 179;
        }
        renderInfoIcon(guiGraphics, this.f_97735_+190, this.f_97736_+offsetY, mouseX, mouseY);
        renderTooltipForOffers(guiGraphics, mouseX, mouseY);
        renderTrophyButtons(guiGraphics, mouseX, mouseY);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    void renderButtons(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The button sprite sits at atlas (104,170); its hovered variant is read directly below
        // it.
        renderButton(guiGraphics, this.startButton, 104, 170, mouseX, mouseY);


    }

    /**
     * Trophies sit at x offsets 100, 130 and 160. They move from f_97736_ to f_97736_ - 30 in the
     * trading layout.
     */
    void renderTrophyButtons(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int centerY = 0;
        if (this.isTrading) {
            centerY -= 30;
        }
        int centerX = 130;
        int leftX = centerX - 30;
        int rightX = centerX + 30;
        renderAdvancement(guiGraphics, "tooltip.trophy.tesseract", "defeat_tesseract", leftX, centerY, mouseX, mouseY);
        renderAdvancement(guiGraphics, "tooltip.trophy.time", "defeat_in_time_tesseract", centerX, centerY, mouseX, mouseY);
        renderAdvancement(guiGraphics, "tooltip.trophy.life", "no_damage_tesseract", rightX, centerY, mouseX, mouseY);

    }

    /**
     * An earned trophy uses the 20x20 sprite at (280,19), otherwise the 20x21 one at (280,40). The
     * hover box is always 20x21.
     */
    void renderAdvancement(GuiGraphics guiGraphics, String tooltipLocalize, String idAdvancement, int offsetX, int offsetY, int mouseX, int mouseY) {
        if (hasAdvancement(idAdvancement)) {
            renderAtlas(guiGraphics, f_97735_ + offsetX, f_97736_ + offsetY, 280, 19, 20, 20);
        } else {
            renderAtlas(guiGraphics, f_97735_ + offsetX, f_97736_ + offsetY, 280, 40, 20, 21);
        }
        if (isMouseHover(f_97735_ + offsetX, f_97736_ + offsetY, 20, 21, mouseX, mouseY)) {
            // The tooltip key receives the earned suffix as its argument, empty when not earned.
            renderTooltipLines(guiGraphics, mouseX, mouseY, Component.m_237110_(tooltipLocalize, new Object[]{textReceivedTrophy(idAdvancement)}));
        }
    }

    String textReceivedTrophy(String idAdvancement) {
        return hasAdvancement(idAdvancement) ? " - Получено" : "";
    }


    /**
     * Resolves the short id in the immortal_bosses namespace.
     */
    boolean hasAdvancement(String idAdvancement) {

        return hasAdvancement(new ResourceLocation("immortal_bosses", idAdvancement));
    }

    /**
     * Returns false when there is no player, when the id is not in the client advancement tree, or
     * when no progress entry exists. Otherwise it returns the progress entry's m_8193_.
     */
    private static boolean hasAdvancement(ResourceLocation id) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return false;

        var am = mc.f_91074_.f_108617_.m_105145_(); // ClientAdvancements

        // достаём Advancement объект
        var advancement = am.m_104396_().m_139337_(id);
        if (advancement == null) return false;

        ClientAdvancementsAccessor accessor = (ClientAdvancementsAccessor) am;
        var progress = accessor.getProgressMap().get(advancement); // private in vanilla
        return progress != null && progress.m_8193_();
    }

    /**
     * Hovering swaps the sprite from v 214 to v 235 and shows the info tooltip.
     */
    void renderInfoIcon(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        int height = 21;
        int width = 20;
        if (isMouseHover(x, y, width, height, mouseX, mouseY)) {
            renderAtlas(guiGraphics, x, y, 104, 235, width, height);
            renderTooltipLines(guiGraphics, mouseX, mouseY, Component.m_237115_("tooltip.architect_info"));

        } else {
            renderAtlas(guiGraphics, x, y, 104, 214, width, height);
        }
    }

    /**
     * A hovered button reads its sprite one button height lower. For the 20-high start button,
     * that is v 190 instead of v 170. The label's centre is placed 65 pixels right of the button's
     * x: text 40 wide on a button at x 100 starts at 100 - 20 + 65 = 145.
     */
    private void renderButton(GuiGraphics guiGraphics, Button button, int uOffset, int vOffset, int mouseX, int mouseY) {
        if (button.m_5953_(mouseX, mouseY)){

            renderAtlas(guiGraphics, button.m_252754_(), button.m_252907_(), uOffset, vOffset + button.m_93694_(), button.m_5711_(), button.m_93694_());
        } else {
            renderAtlas(guiGraphics, button.m_252754_(), button.m_252907_(), uOffset, vOffset, button.m_5711_(), button.m_93694_());
        }
        guiGraphics.m_280614_(this.f_96547_,
                button.m_6035_(),
                button.m_252754_() - this.f_96547_.m_92852_(button.m_6035_()) / 2 + 65, // offset для бутона
                button.m_252907_() + 6,
                0xFFFFFF, // цвет текста
                true // тень
        );
    }

    /**
     * Frame first, then the scroll sprite, then the rows on top.
     */
    void renderTrading(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        renderAtlas(guiGraphics, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderScroll(guiGraphics, x, y);
        this.renderOffers(guiGraphics, mouseX, mouseY);
    }

    void renderScroll(GuiGraphics guiGraphics, int menuX, int menuY) {
        // The scroll sprite is fixed at (94,18) inside the frame; nothing here moves it.
        renderAtlas(guiGraphics, menuX + 94, menuY + 18, 0, 223, 5, 26);
    }

    /**
     * Draws every offer with no limit or scroll offset, so rows past the frame still draw below
     * it. The row equal to the menu's selected index is highlighted.
     */
    void renderOffers(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (this.offers == null || this.offers.isEmpty()) return;

        int offerX = this.f_97735_ + TRADES_X;
        int offerY = this.f_97736_ + TRADES_Y;

        for (int i = 0; i < this.offers.size(); i++) {
            MerchantOffer offer = this.offers.get(i);
            renderOffer(guiGraphics, offer, offerX, offerY, mouseX, mouseY, i == this.f_97732_.getSelectedTradeIndex());

            offerY += TRADES_SPACING;
        }
    }

    /**
     * Walks the same row positions as renderOffers, so tooltips line up with the drawn items.
     */
    void renderTooltipForOffers(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (!this.isTrading || this.offers == null || this.offers.isEmpty()) return;

        int offerX = this.f_97735_ + TRADES_X;
        int offerY = this.f_97736_ + TRADES_Y;

        for (int i = 0; i < this.offers.size(); i++) {
            MerchantOffer offer = this.offers.get(i);

            renderOfferTooltip(guiGraphics, offer, offerX, offerY, mouseX, mouseY);


            offerY += TRADES_SPACING;
        }
    }

    /**
     * Item positions inside a row: the cost item at +5, the result at +60, both one pixel down.
     */
    int buyX = 5;
    int buyY = 1;

    int sellX = 60;
    int sellY = 1;

    /**
     * Draws the items, then the 89x22 row background at (x-2, y-2), then the lock mark when
     * m_45380_ is true.
     */
    private void renderOffer(GuiGraphics guiGraphics, MerchantOffer offer, int x, int y, int mouseX, int mouseY, boolean isSelected) {
        // Первый предмет (покупаемый)
        ItemStack buyItem = offer.m_45352_();
        if (!buyItem.m_41619_()) {

            guiGraphics.m_280480_(buyItem,x + buyX, y + buyY);
            guiGraphics.m_280370_(this.f_96547_, buyItem,x + buyX, y + buyY-1);
        }

        // Второй предмет (результат)
        ItemStack sellItem = offer.m_45368_();
        guiGraphics.m_280480_(sellItem,x + sellX, y + sellY);
        guiGraphics.m_280370_(this.f_96547_, sellItem,x + sellX, y + sellY-1);

        // Фон кнопки предложения
        renderOfferButton(guiGraphics, x-2, y-2, mouseX, mouseY, isSelected);

        // Если предложение заблокировано
        if (offer.m_45380_()) {
            // 8x7 lock mark between the two items.
            renderAtlas(guiGraphics, x + 39, y + 6, 286, 9, 8, 7);
        }
    }

    /**
     * Each item gets a 16x16 hover box. An empty cost item gets neither a box nor a tooltip.
     */
    private void renderOfferTooltip(GuiGraphics guiGraphics, MerchantOffer offer, int x, int y, int mouseX, int mouseY) {
        ItemStack buyItem = offer.m_45352_();
        if (!buyItem.m_41619_()) {
            if (isMouseHover(x + buyX, y + buyY, 16, 16, mouseX, mouseY)){
                guiGraphics.m_280153_(this.f_96547_, buyItem, mouseX, mouseY);
            }
        }

        // Второй предмет (результат)
        ItemStack sellItem = offer.m_45368_();
        if (isMouseHover(x + sellX, y + sellY, 16, 16, mouseX, mouseY)){
            guiGraphics.m_280153_(this.f_96547_, sellItem, mouseX, mouseY);
        }
    }

    /**
     * A hovered or selected row uses the sprite at v 191, otherwise the one at v 169.
     */
    private void renderOfferButton(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY, boolean isSelected) {
        // Если над кнопкой мышь или кнопка выделена
        if (isMouseHover(x,y,89,22, mouseX, mouseY) || isSelected) {
            renderAtlas(guiGraphics, x, y, 0, 191, 89, 22);
        } else {
            renderAtlas(guiGraphics, x, y, 0, 169, 89, 22);
        }

    }

    /**
     * Every sprite in this screen is a region of TEXTURE, so new sprites only need their u/v/size
     * here.
     */
    private void renderAtlas(GuiGraphics guiGraphics, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        guiGraphics.m_280398_(TEXTURE, x, y, 0, uOffset, vOffset, uWidth, vHeight, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }



    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int offerX = this.f_97735_ + TRADES_X;
        int offerY = this.f_97736_ + TRADES_Y;

        // Rows take clicks only in the trading layout, where they are drawn.
        if (!this.isTrading || this.offers == null || this.offers.isEmpty()) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        for (int i = 0; i < this.offers.size(); i++) {
            if (mouseX >= offerX && mouseX <= offerX + 88 &&
                    mouseY >= offerY && mouseY <= offerY + 16) {
                // Отправка пакета на сервер
                this.f_97732_.setSelectedTradeIndex(i);
                PacketHandler.sendToServer(new S_SelectTradePacket(i));
                // Воспроизведение звука
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_263171_(
                                SoundEvents.f_12490_, 1.0F));
                // Returning true consumes the click, so super never sees clicks on a row.
                return true;
            }
            offerY += TRADES_SPACING;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Both bounds are inclusive, so the box is one pixel wider and taller than its size. x 10 with
     * width 20 accepts 10..30.
     */
    public boolean isMouseHover(int x, int y, int width, int height, double mouseX, double mouseY) {
        return mouseX >= x && mouseX <= x + width &&
                mouseY >= y && mouseY <= y + height;
    }

    /**
     * Push and pop keep the z shift of 500 local. Later draws in the same frame are not lifted.
     */
    private void renderTooltipLines(GuiGraphics guiGraphics, int mouseX, int mouseY, Component component) {
        PoseStack poseStack = guiGraphics.m_280168_();

        poseStack.m_85836_();

        // Поднимаем z выше внешних рамок (обычно 100–300)
        poseStack.m_252880_(0.0F, 0.0F, 500.0F);

        // Кастомное отображение tooltip
        guiGraphics.m_280666_(
                Minecraft.m_91087_().f_91062_,
                TooltipItem.getComponentsLines(component),
                mouseX,
                mouseY
        );

        poseStack.m_85849_();
    }




}
