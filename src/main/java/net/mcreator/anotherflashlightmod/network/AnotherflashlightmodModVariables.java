/*
 * Gives every player a capability that holds three doubles, and keeps the client's copy in line
 * with the server's. The capability is registered on the mod bus and attached on the game bus
 * whenever a player entity is built, and each attached provider creates its own PlayerVariables on
 * the first lookup. syncPlayerVariables sends the values from a server player to that player's
 * client, where the message handler copies them into the local player's capability.
 */
package net.mcreator.anotherflashlightmod.network;

import java.util.function.Supplier;

import net.mcreator.anotherflashlightmod.AnotherflashlightmodMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Listens on the mod bus, on both sides, because RegisterCapabilitiesEvent fires there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AnotherflashlightmodModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Uses the default bus, the game bus, which is where entity capability attachment fires.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get a provider, so a lookup on any other entity finds no
			// PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("anotherflashlightmod", "player_variables"), new PlayerVariablesProvider());
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The provider answers only for its own capability and gives empty for any other.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * The block the player looks at, as the tick procedures store it. The server's values are sent
	 * to the player's client on every sync.
	 */
	public static class PlayerVariables {
		public double X = 0;
		public double Y = 0;
		public double Z = 0;

		public void syncPlayerVariables(Entity entity) {
			// On a client-side player this sends nothing; only the server side pushes values.
			if (entity instanceof ServerPlayer serverPlayer)
				AnotherflashlightmodMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Reads the three doubles in the order buffer writes them, X then Y then Z, 24 bytes in
		 * all. Changing one order without the other swaps the fields.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.X = buffer.readDouble();
			this.data.Y = buffer.readDouble();
			this.data.Z = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.data.X);
			buffer.writeDouble(message.data.Y);
			buffer.writeDouble(message.data.Z);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the client's main thread. If the local player has no capability, the
				// values go into a fresh PlayerVariables that nothing keeps, so they are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.X = message.data.X;
				variables.Y = message.data.Y;
				variables.Z = message.data.Z;
			});
			// The packet is marked handled at once, before the queued work has run.
			context.setPacketHandled(true);
		}
	}
}
