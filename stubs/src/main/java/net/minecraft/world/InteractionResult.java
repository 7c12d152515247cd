// Stand-in for net.minecraft.world.InteractionResult (Minecraft 1.20.1).
package net.minecraft.world;
public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;
    public boolean consumesAction() { return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL; }
}
