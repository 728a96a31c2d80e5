// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Registers the @SubscribeEvent methods of an object, or the static ones of a class. */
	void register(Object target);

	/** Hands the event to each listener whose parameter takes it; answers whether it was cancelled, which never happens here. */
	boolean post(Event event);
}
