// Stand-in for Minecraft's Entity: a position, an eye height, the way it looks, and the capabilities attached when it is made.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	private final Level level;
	private final double x;
	private final double y;
	private final double z;
	private final double eyeHeight;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private Vec3 viewVector = new Vec3(0, 0, 1);

	protected Entity(Level level, double x, double y, double z, double eyeHeight) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.eyeHeight = eyeHeight;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return m_9236_();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20299_(float partialTick) {
		return new Vec3(x, y + eyeHeight, z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return m_20299_(partialTick);
	}

	/**
	 * Returns the stored vector whatever partialTick is, where Minecraft's Entity computes it from
	 * pitch and yaw and has no setViewVector.
	 */
	public Vec3 m_20252_(float partialTick) {
		return viewVector;
	}

	public Vec3 getViewVector(float partialTick) {
		return m_20252_(partialTick);
	}

	public void setViewVector(Vec3 viewVector) {
		this.viewVector = viewVector;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
