/*
 * Client screen for a HypercubeMenu that shows up to three portal icons, one for each Portal whose
 * level differs from the player's current dimension. A left click on an icon sends that Portal's
 * ordinal as a button id for the menu's container, so the id follows Portal's declaration order.
 * renderPortalIcons and m_6375_ place icons with the same formula, relative to a 500x200 area
 * centred on the screen. A hovered icon switches texture and is drawn 5 pixels higher.
 */
package ru.rennovik.immortal_bosses.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.enums.Portal;
import ru.rennovik.immortal_bosses.gui.menu.HypercubeMenu;

public class HypercubeScreen extends AbstractContainerScreen<HypercubeMenu> {
    private static final int ORIGINAL_ICON_WIDTH = 54;
    private static final int ORIGINAL_ICON_HEIGHT = 73;
    private static final double SCALE = 1.5;

    /**
     * The int cast truncates: 54*1.5 = 81 and 73*1.5 = 109.5 becomes 109.
     */
    private static final int ICON_WIDTH = (int)(ORIGINAL_ICON_WIDTH * SCALE);   // 81
    private static final int ICON_HEIGHT = (int)(ORIGINAL_ICON_HEIGHT * SCALE); // 109

    private static final int GUI_WIDTH = 500;
    private static final int GUI_HEIGHT = 200;

    /**
     * offsetX/offsetY are added to the shared centre formula used for both drawing and hit
     * testing.
     */
    private static record PortalButton (Portal portalType, int offsetX, int offsetY) {};
    private List<PortalButton> portalButtons = new ArrayList<>(3);


    public HypercubeScreen(HypercubeMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;
        this.f_97731_ = 1000;
        this.f_97729_ = 1000;
    }

    /**
     * Clears and rebuilds the list each time it runs, so re-running does not duplicate icons. Kept
     * portals get offsets -120, 0 and 120 in Portal order, and the loop stops at three. With no
     * f_96541_ or player, the list stays empty and nothing is drawn or clickable.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        portalButtons.clear();
        Portal[] portals = Portal.values();
        int initialX = -120;
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            for (Portal portal : portals) {
                // Skips the portal whose getLevel equals the key of the level the player is in.
                if (!this.f_96541_.f_91074_.m_9236_().m_46472_().equals(portal.getLevel())) {
                    portalButtons.add(new PortalButton(portal, initialX, 0));
                    initialX += 120;
                }
                if (portalButtons.size() == 3) {
                    return;
                }
            }
        }

    }

    public void doSelectPortal(Portal portalType) {

        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null){
            // The ordinal is the only data sent for the choice.
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, portalType.ordinal());
        } else {
            ImmortalBosses.LOGGER.warn("Minecraft is NULL! Tell for developers");
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }


    /**
     * Icons are drawn before super, so anything super draws lands on top of them.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        renderPortalIcons(guiGraphics, mouseX, mouseY);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Левая кнопка мыши (0 = left click)
        if (button == 0) {
            int guiLeft = (this.f_96543_ - GUI_WIDTH) / 2;
            int guiTop = (this.f_96544_ - GUI_HEIGHT) / 2;

            for (PortalButton icon : portalButtons) {
                // This must match the position formula in renderPortalIcons. With offsetX -120,
                // the icon spans guiLeft + 90 up to, but not including, guiLeft + 171.
                int x = guiLeft + 250 + icon.offsetX - 40;
                // With offsetY 0, the icon spans guiTop + 46 up to guiTop + 155.
                int y = guiTop + 100 + icon.offsetY - 54;
                if (isMouseOverIcon(mouseX, mouseY, x, y)) {
                    doSelectPortal(icon.portalType);

                    playClickSound();
                    return true;
                }
            }

        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    private void playClickSound() {
        if (this.f_96541_ != null && this.f_96541_.m_91106_() != null) {
            this.f_96541_.m_91106_().m_120367_(
                    SimpleSoundInstance.m_263171_(
                            SoundEvents.f_12490_,
                            1.0F)
            );
        }
    }

    private void renderPortalIcons(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int guiLeft = (this.f_96543_ - GUI_WIDTH) / 2;
        int guiTop = (this.f_96544_ - GUI_HEIGHT) / 2;

        for (PortalButton icon : portalButtons) {
            // Reduces to guiLeft + 210 + offsetX, so icons start at guiLeft + 90, 210 and 330.
            // Each is 81 wide, leaving 39-pixel gaps.
            int x = guiLeft + 250 + icon.offsetX - 40;
            int y = guiTop + 100 + icon.offsetY - 54;
            // The texture name comes from the lower-cased enum name plus "_portal".
            renderPortalIcon(guiGraphics, icon.portalType.name().toLowerCase()+"_portal", x, y, mouseX, mouseY);

        }
    }

    private void renderPortalIcon(GuiGraphics guiGraphics, String portalName, int x, int y, int mouseX, int mouseY) {

        boolean isHovered = isMouseOverIcon(mouseX, mouseY, x, y);
        // Only the drawing moves up. The hover and click boxes keep the unlifted y.
        int renderY = isHovered ? y - 5 : y;

        // A hovered icon uses the base texture; otherwise the "_off" variant.
        String textureSuffix = isHovered ? "" : "_off";
        ResourceLocation texture = new ResourceLocation(
                "immortal_bosses",
                "textures/gui/portals/" + portalName + textureSuffix + ".png"
        );
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, texture);
        // Blending is on only for this draw and is turned off right after.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Texture size equals the drawn size, so the whole image is drawn 1:1 as 81x109.
        guiGraphics.m_280163_(texture, x, renderY, 0.0F, 0.0F,
                ICON_WIDTH, ICON_HEIGHT,
                ICON_WIDTH, ICON_HEIGHT);

        RenderSystem.disableBlend();
    }

    /**
     * Upper bounds are exclusive, so the box is exactly 81x109.
     */
    private boolean isMouseOverIcon(double mouseX, double mouseY, int iconX, int iconY) {
        return mouseX >= iconX && mouseX < iconX + ICON_WIDTH &&
                mouseY >= iconY && mouseY < iconY + ICON_HEIGHT;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
