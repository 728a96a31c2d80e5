// Stand-in for Minecraft's CreativeModeTabs: the keys of the vanilla tabs the host builds.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256869_ = new ResourceKey<>(new ResourceLocation("tools_and_utilities"));
	public static final ResourceKey<CreativeModeTab> f_256731_ = new ResourceKey<>(new ResourceLocation("spawn_eggs"));
	public static final List<ResourceKey<CreativeModeTab>> VANILLA = List.of(f_256869_, f_256731_);
}
