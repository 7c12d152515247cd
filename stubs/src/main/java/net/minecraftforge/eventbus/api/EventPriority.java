// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge 1.20.1).
package net.minecraftforge.eventbus.api;
public enum EventPriority { NORMAL, LOW, LOWEST }
