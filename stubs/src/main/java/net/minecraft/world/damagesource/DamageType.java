// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1).
package net.minecraft.world.damagesource;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
public class DamageType {
    private final String msgId;
    public final Set<TagKey<DamageType>> tags = new HashSet<>(); // damage type tags this type is in (data-driven in the game)
    public DamageType(String msgId) { this.msgId = msgId; }
    public String f_268677_() { return msgId; } // msgId
}
