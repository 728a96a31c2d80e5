/*
 * Registers the mod's blocks, items, sounds and tabs, sets up the network channel with its two
 * message types, and runs delayed server work. Work queued from the server thread waits in one
 * shared queue. At the end of each server tick every entry is counted down by one, and the entries
 * that reach zero are removed and then run in queue order.
 */
package net.mcreator.anotherflashlightmod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModBlocks;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModItems;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModSounds;
import net.mcreator.anotherflashlightmod.init.AnotherflashlightmodModTabs;
import net.mcreator.anotherflashlightmod.network.AnotherflashlightmodModVariables;
import net.mcreator.anotherflashlightmod.network.RMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("anotherflashlightmod")
public class AnotherflashlightmodMod {
	public static final String MODID = "anotherflashlightmod";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named anotherflashlightmod:anotherflashlightmod and accepts a peer only when
	 * it reports the same protocol string, so changing PROTOCOL_VERSION makes older clients and
	 * servers fail the check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Each entry is an action and the server ticks still to pass before it runs.
	 */
	private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs once when the mod loads. The deferred registers must be attached to the mod bus here,
	 * before registry events fire, or their entries never appear.
	 */
	public AnotherflashlightmodMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AnotherflashlightmodModBlocks.REGISTRY.register(bus);
		AnotherflashlightmodModItems.REGISTRY.register(bus);
		AnotherflashlightmodModSounds.REGISTRY.register(bus);
		AnotherflashlightmodModTabs.REGISTRY.register(bus);
		// Ids 0 and 1 identify each message type on the wire, so both sides must register the same
		// type under the same id. Each registration pairs an encoder, a decoding constructor and a
		// handler.
		PACKET_HANDLER.registerMessage(0, AnotherflashlightmodModVariables.PlayerVariablesSyncMessage.class, AnotherflashlightmodModVariables.PlayerVariablesSyncMessage::buffer,
				AnotherflashlightmodModVariables.PlayerVariablesSyncMessage::new, AnotherflashlightmodModVariables.PlayerVariablesSyncMessage::handler);
		PACKET_HANDLER.registerMessage(1, RMessage.class, RMessage::buffer, RMessage::new, RMessage::handler);
		// Registering this instance puts tick on the game event bus, where server tick events
		// arrive.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Work is taken only on the server thread; from any other thread it is dropped.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// A server tick fires in a start phase and an end phase; without this check every entry
		// would count down twice per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		// Due entries are gathered first and run only after they leave the queue, so work queued
		// by an action is not counted down in the same tick.
		List<Map.Entry<Runnable, Integer>> due = new ArrayList<>();
		for (Map.Entry<Runnable, Integer> work : workQueue) {
			work.setValue(work.getValue() - 1);
			// A delay of 0 or less still runs at the first end of tick. A delay of 2 goes to 1,
			// then to 0 on the second tick, and runs then.
			if (work.getValue() <= 0)
				due.add(work);
		}
		// The due entries leave the queue before any of them runs, so if one action throws, the
		// rest of this tick's due actions do not run and are not retried.
		workQueue.removeAll(due);
		due.forEach(work -> work.getKey().run());
	}
}
