// Stand-in for software.bernie.geckolib.util.ClientUtils (GeckoLib 4).
package software.bernie.geckolib.util;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
public final class ClientUtils { public static Player getClientPlayer() { return Minecraft.m_91087_().f_91074_; } }
