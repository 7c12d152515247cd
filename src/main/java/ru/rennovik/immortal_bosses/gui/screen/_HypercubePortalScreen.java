/*
 * Draws a small client screen with three portal icons centred on the window and reports which one
 * the player left-clicks. m_7856_ fixes the panel's top-left corner. The render pass and the click
 * handler both read that corner and pass it to each PortalButton, which works out its own 32x32
 * box from the corner and its offset. Hover state is refreshed on every render. A left click
 * inside a box sends a chat line naming that portal and closes the screen.
 */
package ru.rennovik.immortal_bosses.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class _HypercubePortalScreen extends Screen {
    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("immortal_bosses", "textures/gui/hypercube_background.png");
    /**
     * The panel is 200x100, and buttons are placed relative to its centre, which lies (100, 50)
     * from the top-left corner.
     */
    private static final int GUI_WIDTH = 200;
    private static final int GUI_HEIGHT = 100;

    // Позиции кнопок (смещение от центра)
    private static final PortalButton[] PORTALS = {
            new PortalButton("ender_portal", -70, 0),   // Слева
            new PortalButton("nether_portal", 0, 0),    // По центру
            new PortalButton("meadow_portal", 70, 0)    // Справа
    };

    /**
     * Top-left corner of the panel in screen coordinates. It stays zero until m_7856_ runs, and
     * both the render pass and the click test depend on it.
     */
    private int guiLeft;
    private int guiTop;

    public _HypercubePortalScreen() {
        super(Component.m_237113_("Hypercube Portal Selection"));
    }

    @Override
    protected void m_7856_() {
        // Integer halving of the leftover width: with f_96543_ = 427, (427 - 200) / 2 = 113, so an
        // odd remainder shifts the panel one pixel to the left.
        this.guiLeft = (this.f_96543_ - GUI_WIDTH) / 2;
        this.guiTop = (this.f_96544_ - GUI_HEIGHT) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 1. Рисуем фон Minecraft (затемнение)
        this.m_280273_(guiGraphics);

        // 2. Сбрасываем состояние шейдера
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // Сбрасываем альфу!

        // The superclass pass runs between the shader reset and the portal loop, so the portals
        // are drawn last.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // 3. Рисуем порталы (каждый сам управляет своей прозрачностью)
        for (PortalButton portal : PORTALS) {
            // PORTALS is static, so these buttons and their hover flags are shared by every
            // instance of this screen.
            portal.render(guiGraphics, guiLeft, guiTop, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here; other buttons, and clicks outside every box, fall through
        // to the superclass.
        if (button == 0) { // Левая кнопка мыши
            for (PortalButton portal : PORTALS) {
                // Box centres are 70 apart and boxes are 32 wide, so the boxes don't overlap and
                // at most one portal can match.
                if (portal.isMouseOver(guiLeft, guiTop, mouseX, mouseY)) {
                    // Проверяем, что minecraft и player существуют
                    if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                        this.f_96541_.f_91074_.m_213846_(
                                Component.m_237113_("Выбран портал: " + portal.name)
                        );
                    }
                    // Закрываем GUI
                    this.m_7379_();
                    // Returning true marks the click as handled, so the superclass doesn't also
                    // receive it after the screen closes.
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() {
        return false; // Не ставить игру на паузу
    }

    /**
     * Внутренний класс для кнопок порталов
     */
    private static class PortalButton {
        private final String name;
        private final int offsetX;
        private final int offsetY;
        private final ResourceLocation textureOff;
        private final ResourceLocation textureOn;
        /**
         * Written by each render call and read only within that call; the click path runs the box
         * test itself.
         */
        private boolean isHovered;

        public PortalButton(String name, int offsetX, int offsetY) {
            this.name = name;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            // Texture paths are built from the name: "nether_portal" gives
            // textures/gui/portals/nether_portal_off.png when idle and nether_portal.png when
            // hovered.
            this.textureOff = new ResourceLocation("immortal_bosses", "textures/gui/portals/" + name + "_off.png");
            this.textureOn = new ResourceLocation("immortal_bosses", "textures/gui/portals/" + name + ".png");
        }

        public void render(GuiGraphics guiGraphics, int guiLeft, int guiTop, int mouseX, int mouseY) {
            int portalSize = 32; // 32x32 пикселей
            // The box centre is the panel centre plus the offset. With guiLeft 113 and offsetX
            // -70, x = 113 + 100 - 70 - 16 = 127, so the box spans columns 127 to 158.
            int x = guiLeft + GUI_WIDTH / 2 + offsetX - portalSize / 2;
            int y = guiTop + GUI_HEIGHT / 2 + offsetY - portalSize / 2;

            // Проверяем наведение с учетом смещения
            this.isHovered = isMouseOver(guiLeft, guiTop, mouseX, mouseY);

            // При наведении смещаем портал на 2 пикселя вверх
            int renderY = isHovered ? y - 2 : y;

            // Сбрасываем состояние шейдера перед каждым рисованием
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Сбрасываем альфу!

            // Выбираем текстуру
            RenderSystem.setShaderTexture(0, isHovered ? textureOn : textureOff);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            // The 2-pixel lift only changes where the sprite is drawn; isMouseOver still tests the
            // unlifted box, so the hover area doesn't move with the icon.
            guiGraphics.m_280163_(
                    isHovered ? textureOn : textureOff,
                    x, renderY, // <- с учетом смещения
                    0.0F, 0.0F,
                    portalSize, portalSize,
                    32, 32
            );

            RenderSystem.disableBlend();
        }

        public boolean isMouseOver(int guiLeft, int guiTop, double mouseX, double mouseY) {
            int portalSize = 32;
            int x = guiLeft + GUI_WIDTH / 2 + offsetX - portalSize / 2;
            int y = guiTop + GUI_HEIGHT / 2 + offsetY - portalSize / 2;
            // Bounds are half-open: with x = 127 the mouse counts from 127.0 up to but not
            // including 159.0.
            return mouseX >= x && mouseX < x + portalSize && mouseY >= y && mouseY < y + portalSize;
        }
    }
}
