// Stand-in of the host game and loader.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
}
