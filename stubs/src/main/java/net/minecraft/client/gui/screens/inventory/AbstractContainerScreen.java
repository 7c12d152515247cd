// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft 1.20.1).
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97729_ = 6, f_97731_ = 166 - 94; // titleLabelY, inventoryLabelY
    protected final T f_97732_; // menu
    protected int f_97735_, f_97736_; // leftPos, topPos
    public int getGuiLeft() { return f_97735_; } public int getGuiTop() { return f_97736_; } // Forge
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.f_97732_ = menu; }
    public T getMenu() { return f_97732_; }
    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; } // init
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY); // renderBg
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {} // renderTooltip: no hovered slot here
    /**
     * Only renderBg runs before the base render, where the game also draws slots, items, labels
     * and the carried stack and posts Forge's container render events.
     */
    @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) { m_7286_(g, pt, mx, my); super.m_88315_(g, mx, my, pt); } // render
    @Override public boolean m_7043_() { return false; } // isPauseScreen
}
