// Stand-in for the game's start, a client with its integrated server: it loads the mod named in mods.toml and plays the game from typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	private static final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new HashMap<>();
	private static boolean loaded;
	public final Level serverLevel = new Level(false);
	public final Level clientLevel = new Level(true);
	public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel, 0.5, 0, 0.5);
	public final Player clientPlayer = new Player(clientLevel, 0.5, 0, 0.5);
	private final ExecutorService server = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(SidedThreadGroups.SERVER, task, "Server thread");
		thread.setDaemon(true);
		return thread;
	});

	private Main() {
		Minecraft.m_91087_().f_91074_ = clientPlayer;
	}

	/**
	 * Ignores its arguments and runs commands read line by line from standard input, where
	 * Minecraft's Main parses launch options and opens the game window.
	 */
	public static void main(String[] args) throws Exception {
		Main game = start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null;) {
			try {
				game.run(line);
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	/** Loads the mod, the first time only, and opens a new world with its two players. */
	public static synchronized Main start() throws Exception {
		if (!loaded) {
			load();
			loaded = true;
		}
		return new Main();
	}

	private static void load() throws Exception {
		URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		if (!modId.find())
			throw new IllegalStateException("mods.toml names no modId");
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Main.class.getClassLoader()));
			}
		}
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(modBus);
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId.group(1)))
				type.getConstructor().newInstance();
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		// Only these few vanilla blocks and items exist here, where the game registers every
		// vanilla block and item before any mod's entries.
		ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("void_air"), Blocks.f_50627_);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("stone"), Blocks.STONE);
		ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.AIR);
		// RegisterEvent goes to these four registries only, where Forge posts it once for every
		// registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, new ForgeRegistry<>(Registries.f_279569_))) {
			modBus.post(new RegisterEvent(registry));
			for (ResourceLocation id : registry.getKeys())
				if (!id.toString().startsWith("minecraft:"))
					System.out.println("registered " + registry.getRegistryKey().location().m_135815_() + " " + id);
		}
		modBus.post(new RegisterCapabilitiesEvent());
		List<KeyMapping> keyMappings = new ArrayList<>();
		modBus.post(new RegisterKeyMappingsEvent(keyMappings));
		keyMappings.forEach(key -> System.out.println("registered key mapping " + key.getName()));
		// Contents are built for the two listed vanilla tabs only, where Forge posts
		// BuildCreativeModeTabContentsEvent for every tab, modded ones included.
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.VANILLA) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			modBus.post(event);
			tabContents.put(tab, event.getEntries());
		}
	}

	/** Runs one command, then delivers the messages it sent. */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "give" -> give(hand(words[1]), words[2]);
				case "use" -> use(hand(words[1]));
				case "tick" -> {
					for (int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1; ticks > 0; ticks--)
						tick();
				}
				case "key" -> key(words[1].toLowerCase());
				case "look" -> look(new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
				case "hover" -> hover(hand(words[1]));
				case "show" -> show();
				case "tab" -> tab(words[1]);
				case "" -> {
				}
				default -> throw new IllegalArgumentException("unknown command: " + line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println(e instanceof IndexOutOfBoundsException || e instanceof NumberFormatException ? "unknown command: " + line : e.getMessage());
		}
		deliver();
	}

	private static InteractionHand hand(String name) {
		return switch (name) {
			case "main" -> InteractionHand.MAIN_HAND;
			case "off" -> InteractionHand.OFF_HAND;
			default -> throw new IllegalArgumentException("unknown hand: " + name);
		};
	}

	private void onServer(Runnable action) throws Exception {
		server.submit(action).get();
	}

	private void give(InteractionHand hand, String name) throws Exception {
		Item item = ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135815_().equals(name)).findFirst().map(ForgeRegistries.ITEMS::getValue)
				.orElseThrow(() -> new IllegalArgumentException("unknown item: " + name));
		clientPlayer.m_21008_(hand, new ItemStack(item));
		onServer(() -> serverPlayer.m_21008_(hand, new ItemStack(item)));
	}

	/** A right-click: on the client, then on the server; as in the game, a click the main hand passes goes on to the off hand. */
	private void use(InteractionHand first) throws Exception {
		for (InteractionHand hand : first == InteractionHand.MAIN_HAND ? InteractionHand.values() : new InteractionHand[] {first}) {
			InteractionResult result = clientPlayer.m_21120_(hand).m_41720_().m_7203_(clientLevel, clientPlayer, hand).getResult();
			onServer(() -> serverPlayer.m_21120_(hand).m_41720_().m_7203_(serverLevel, serverPlayer, hand));
			if (result != InteractionResult.PASS)
				return;
		}
	}

	private void tick() throws Exception {
		tickInventory(clientPlayer);
		// Only ServerTickEvent is posted, where Forge also posts ClientTickEvent on the client and
		// PlayerTickEvent for each player every tick.
		onServer(() -> {
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			tickInventory(serverPlayer);
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		});
		deliver();
	}

	private static void tickInventory(Player player) {
		Inventory inventory = player.m_150109_();
		// Ticks the 36 slots, empty ones too, and then the off hand as slot 36 and never as
		// selected, where Minecraft's Inventory.tick also ticks armor, skips empty stacks and
		// numbers each compartment from 0, so there the off hand is slot 0 and counts as selected
		// when slot 0 is.
		for (int slot = 0; slot <= inventory.items.length; slot++) {
			ItemStack stack = inventory.getItem(slot);
			stack.m_41720_().m_6883_(stack, player.m_9236_(), player, slot, slot == inventory.selected);
		}
	}

	/** A key pressed and let go on the client, as GLFW reports it. */
	private void key(String letter) {
		if (!letter.matches("[a-z]"))
			throw new IllegalArgumentException("unknown key: " + letter);
		int key = GLFW.GLFW_KEY_A + letter.charAt(0) - 'a';
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_PRESS));
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_RELEASE));
	}

	private void look(Vec3 direction) throws Exception {
		double length = Math.sqrt(direction.x * direction.x + direction.y * direction.y + direction.z * direction.z);
		if (length == 0)
			throw new IllegalArgumentException("look needs a direction");
		Vec3 view = direction.m_82490_(1 / length);
		clientPlayer.setViewVector(view);
		onServer(() -> serverPlayer.setViewVector(view));
	}

	private void hover(InteractionHand hand) {
		ItemStack stack = clientPlayer.m_21120_(hand);
		List<Component> lines = new ArrayList<>();
		stack.m_41720_().m_7373_(stack, clientLevel, lines, TooltipFlag.NORMAL);
		lines.forEach(line -> System.out.println("tooltip " + line.getString()));
	}

	private void show() throws Exception {
		show("client", clientPlayer);
		onServer(() -> {
			show("server", serverPlayer);
			serverLevel.getSetBlocks().forEach((pos, state) -> System.out.println("block " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()).m_135815_() + " at " + pos + " light " + state.getLightEmission()));
		});
	}

	private static void show(String side, Player player) {
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = player.m_21120_(hand);
			String held = stack.m_41720_() == Items.AIR ? "empty" : ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_() + " x" + stack.m_41613_() + " " + (stack.getTag() == null ? "{}" : stack.getTag());
			System.out.println(side + " " + (hand == InteractionHand.MAIN_HAND ? "main " : "off ") + held);
		}
		for (Capability<?> capability : CapabilityManager.all())
			if (capability.isRegistered())
				player.getCapability(capability, null).ifPresent(value -> System.out.println(side + " " + describe(value)));
	}

	/** A capability's value by its public fields. */
	private static String describe(Object value) {
		StringBuilder text = new StringBuilder(value.getClass().getSimpleName());
		for (Field field : value.getClass().getFields()) {
			try {
				text.append(' ').append(field.getName()).append('=').append(field.get(value));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return text.toString();
	}

	private void tab(String name) {
		ResourceKey<CreativeModeTab> tab = CreativeModeTabs.VANILLA.stream().filter(key -> key.location().m_135815_().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("unknown tab: " + name));
		System.out.println("tab " + name + ":" + tabContents.get(tab).stream().map(item -> " " + ForgeRegistries.ITEMS.getKey(item).m_135815_()).collect(Collectors.joining()));
	}

	/** Hands each message sent to the other side, until none is left: to the server on its thread, to the client on this one. */
	private void deliver() throws Exception {
		for (SimpleChannel.Packet packet; (packet = SimpleChannel.IN_FLIGHT.poll()) != null;) {
			SimpleChannel.Packet message = packet;
			if (message.toServer())
				onServer(() -> message.handle(serverPlayer));
			else
				message.handle(null);
		}
	}
}
