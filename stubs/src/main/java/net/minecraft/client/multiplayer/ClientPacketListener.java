// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1).
package net.minecraft.client.multiplayer;
public class ClientPacketListener {
    private final ClientAdvancements advancements = new ClientAdvancements();
    public ClientAdvancements m_105145_() { return advancements; } // getAdvancements
}
