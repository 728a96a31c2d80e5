// Stand-in for Minecraft's Vec3i: three whole coordinates.
package net.minecraft.core;

public class Vec3i {
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	public int getX() {
		return m_123341_();
	}

	public int getY() {
		return m_123342_();
	}

	public int getZ() {
		return m_123343_();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Vec3i pos && pos.x == x && pos.y == y && pos.z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		// Space-separated, where Minecraft prints labelled fields, such as BlockPos{x=1, y=2,
		// z=3}.
		return x + " " + y + " " + z;
	}
}
