// Stand-in of the host game and loader.
package net.neoforged.fml.event.lifecycle;

import java.util.function.Consumer;
import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final Consumer<Runnable> workQueue;

    public FMLClientSetupEvent(Consumer<Runnable> workQueue) {
        this.workQueue = workQueue;
    }

    /**
     * Unlike the game, returns no future.
     */
    public void enqueueWork(Runnable work) {
        workQueue.accept(work);
    }
}
