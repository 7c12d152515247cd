// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge 1.20.1).
package net.minecraftforge.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER; }
