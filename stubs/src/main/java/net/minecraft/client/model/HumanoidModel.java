// Stand-in for net.minecraft.client.model.HumanoidModel (Minecraft 1.20.1).
package net.minecraft.client.model;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> {}
