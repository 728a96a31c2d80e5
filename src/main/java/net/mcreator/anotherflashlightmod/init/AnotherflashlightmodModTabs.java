/*
 * Listens on the mod event bus while creative tabs are filled and adds the mod's items to one
 * built-in tab.
 */
package net.mcreator.anotherflashlightmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AnotherflashlightmodModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "anotherflashlightmod");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent event) {
		// Each tab gets its own event, so this check picks the single tab f_256869_. Only the off
		// forms of the two lights and the battery are listed; the on forms and the light block are
		// never added here.
		if (event.getTabKey() == CreativeModeTabs.f_256869_) {
			event.m_246326_(AnotherflashlightmodModItems.FLASHLIGHT_OFF.get());
			event.m_246326_(AnotherflashlightmodModItems.BATTERY.get());
			event.m_246326_(AnotherflashlightmodModItems.SHAKELIGHT_OFF.get());
		}
	}
}
