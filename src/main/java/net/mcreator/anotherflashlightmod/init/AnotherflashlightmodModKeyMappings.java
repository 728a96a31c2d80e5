/*
 * Declares the R key mapping, registers it on the client's mod bus, and listens for key input on
 * the game bus. A press that matches R runs the shake procedure for the local player, then sends
 * an empty RMessage so that the server runs the same procedure for that player.
 */
package net.mcreator.anotherflashlightmod.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.anotherflashlightmod.AnotherflashlightmodMod;
import net.mcreator.anotherflashlightmod.network.RMessage;
import net.mcreator.anotherflashlightmod.procedures.ROnKeyPressedProcedure;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The outer class listens on the mod bus and only on the client, because key mappings are
 * registered there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AnotherflashlightmodModKeyMappings {
	public static final KeyMapping R = new KeyMapping("key.anotherflashlightmod.r", GLFW.GLFW_KEY_R, "key.categories.misc");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(R);
	}

	@Mod.EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		/**
		 * The press shakes the client's shakelight, where the sound plays, and asks the server to
		 * shake its own. Keys pressed with no world open are left alone.
		 */
		@SubscribeEvent
		public static void onKeyInput(InputEvent.Key event) {
			Player player = Minecraft.m_91087_().f_91074_;
			// Only a fresh press counts; a release or a held repeat does nothing.
			if (player != null && event.getAction() == GLFW.GLFW_PRESS && R.m_90832_(event.getKey(), event.getScanCode())) {
				ROnKeyPressedProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
				AnotherflashlightmodMod.PACKET_HANDLER.sendToServer(new RMessage());
			}
		}
	}
}
