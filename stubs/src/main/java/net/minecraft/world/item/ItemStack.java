// Stand-in for net.minecraft.world.item.ItemStack (Minecraft 1.20.1).
package net.minecraft.world.item;
import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0); // EMPTY
    private final Item item; private int count; private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public boolean m_150930_(Item i) { return m_41720_() == i; } // is
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void grow(int n) { count += n; }
    public void m_41774_(int n) { count -= n; } // shrink
    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void hurtAndBreak(int n) { // wear, kept in the tag; breaks at max damage
        if (m_41619_() || !m_41720_().isDamageable(this)) return;
        // Unlike Minecraft, Unbreaking never spares a point of wear here, and creative holders are
        // not exempt.
        int d = getDamageValue() + n; if (d >= m_41720_().maxDamage) { m_41774_(1); d = 0; } m_41784_().m_128405_("Damage", d);
    }
    public int getMaxStackSize() { return m_41720_().maxStackSize; }
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    public void m_41751_(CompoundTag t) { tag = t; } // setTag
    public ItemStack m_41777_() { return m_255036_(m_41613_()); } // copy
    public ItemStack m_255036_(int n) { // copyWithCount
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, n); if (tag != null) s.tag = tag.m_6426_(); return s;
    }
    public ItemStack split(int n) { int k = Math.min(n, m_41613_()); ItemStack s = m_255036_(k); m_41774_(k); return s; }
    /**
     * A custom display name in the tag is ignored here, whereas Minecraft shows it instead of the
     * translated name.
     */
    public Component m_41611_() { return Component.m_237115_(m_41720_().m_5524_()); } // getHoverName
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
    public CompoundTag m_41739_(CompoundTag t) { // save
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        t.m_128359_("id", id == null ? "minecraft:air" : id.toString()); t.m_128344_("Count", (byte) m_41613_());
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public static ItemStack m_41712_(CompoundTag t) { // of
        Item i = t.m_128441_("id") ? BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("id"))) : null;
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    /**
     * Minecraft prints the item's registry path here, as in "1 compass", rather than its
     * description id.
     */
    public String toString() { return m_41613_() + " " + m_41720_().m_5524_(); }
}
