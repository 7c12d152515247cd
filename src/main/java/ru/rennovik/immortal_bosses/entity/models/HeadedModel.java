/*
 * A Geckolib model that builds all three asset paths from one name and turns a bone named "head"
 * to follow the entity's head angles on every animation pass. For the name "x", it loads
 * geo/entity/x.geo.json, textures/entity/x.png and animations/entity/x.animation.json in the
 * immortal_bosses namespace.
 */
package ru.rennovik.immortal_bosses.entity.models;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HeadedModel<T extends Entity & GeoAnimatable> extends GeoModel<T> {
    String name;
    public HeadedModel(String name) {
        this.name = name;
    }
    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        // Models with no bone called "head" skip the rotation and only run the parent's custom
        // animations.
        if (head != null) {
            float headPitch = animationState.getData(DataTickets.ENTITY_MODEL_DATA).headPitch();
            float headYaw = animationState.getData(DataTickets.ENTITY_MODEL_DATA).netHeadYaw();
            // The head angles come in degrees and the bone takes radians, so each is multiplied by
            // pi/180. A 90 degree yaw becomes about 1.571.
            head.setRotY(headYaw * ((float) Math.PI / 180F));
            head.setRotX(headPitch * ((float) Math.PI / 180F));
        }

        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    @Override
    public ResourceLocation getModelResource(T object) {
        return new ResourceLocation("immortal_bosses", "geo/entity/"+name+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T object) {
        return new ResourceLocation("immortal_bosses", "textures/entity/"+name+".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T object) {
        return new ResourceLocation("immortal_bosses", "animations/entity/"+name+".animation.json");
    }
}
