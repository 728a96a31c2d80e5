/*
 * An empty message: encoding writes nothing and decoding reads nothing, so its arrival alone tells
 * the server that the sender pressed R.
 */
package net.mcreator.anotherflashlightmod.network;

import java.util.function.Supplier;

import net.mcreator.anotherflashlightmod.procedures.ROnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when R is pressed, so that the server shakes the sender's shakelight too.
 */
public class RMessage {
	public RMessage() {
	}

	public RMessage(FriendlyByteBuf buffer) {
	}

	public static void buffer(RMessage message, FriendlyByteBuf buffer) {
	}

	public static void handler(RMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedure is queued onto the server's main thread instead of running on the network
		// thread, and getSender gives the player whose client sent the message.
		context.enqueueWork(() -> {
			ServerPlayer entity = context.getSender();
			ROnKeyPressedProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		});
		context.setPacketHandled(true);
	}
}
