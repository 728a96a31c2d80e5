// Stand-in for Forge's SimpleChannel: a message is encoded when sent, then decoded and handled when the host delivers it.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	/** The messages on their way, in the order sent. */
	public static final Queue<Packet> IN_FLIGHT = new ConcurrentLinkedQueue<>();
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Integer> indexByType = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		byIndex.put(index, new Codec<>(encoder, decoder, messageConsumer));
		indexByType.put(messageType, index);
	}

	public <M> void sendToServer(M message) {
		IN_FLIGHT.add(new Packet(this, true, encode(message)));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		IN_FLIGHT.add(new Packet(this, false, encode(message)));
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		int index = indexByType.get(message.getClass());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).writeByte(index);
		((Codec<M>) byIndex.get(index)).encoder().accept(message, buffer);
		return buffer;
	}

	private static <M> void handle(Codec<M> codec, FriendlyByteBuf buffer, NetworkEvent.Context context) {
		codec.consumer().accept(codec.decoder().apply(buffer), () -> context);
	}

	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	public record Packet(SimpleChannel channel, boolean toServer, FriendlyByteBuf buffer) {
		/** Decodes and handles the message on the receiving side; sender is the server's player for a message to the server. */
		public void handle(ServerPlayer sender) {
			SimpleChannel.handle(channel.byIndex.get((int) buffer.readUnsignedByte()), buffer, new NetworkEvent.Context(toServer ? sender : null));
		}
	}
}
