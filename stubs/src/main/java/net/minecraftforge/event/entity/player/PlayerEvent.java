// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge 1.20.1).
package net.minecraftforge.event.entity.player;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
public class PlayerEvent extends LivingEvent {
    private final Player player;
    public PlayerEvent(Player player) { super(player); this.player = player; }
    @Override public Player getEntity() { return player; }
    public static class Clone extends PlayerEvent { // posted by PlayerList.respawn once the new player is restored
        private final Player original;
        /**
         * wasDeath is dropped, where Forge keeps it for isWasDeath().
         */
        public Clone(Player player, Player original, boolean wasDeath) { super(player); this.original = original; }
        public Player getOriginal() { return original; }
    }
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        private final ResourceKey<Level> fromDim, toDim;
        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> fromDim, ResourceKey<Level> toDim) { super(player); this.fromDim = fromDim; this.toDim = toDim; }
        public ResourceKey<Level> getFrom() { return fromDim; }
        public ResourceKey<Level> getTo() { return toDim; }
    }
}
