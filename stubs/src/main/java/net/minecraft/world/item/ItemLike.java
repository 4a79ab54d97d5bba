// Stand-in of the host game and loader.
package net.minecraft.world.item;

public interface ItemLike {
    Item asItem();
}
