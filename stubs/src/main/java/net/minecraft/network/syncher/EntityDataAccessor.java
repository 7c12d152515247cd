// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1).
package net.minecraft.network.syncher;
public record EntityDataAccessor<T>(int f_135010_, EntityDataSerializer<T> f_135011_) { // id, serializer
}
