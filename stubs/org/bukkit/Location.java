// Stand-in for Bukkit's Location and the block at it.
package org.bukkit;

public record Location(int x, int y, int z) {
	public Location getBlock() { return this; }
	public Location getLocation() { return this; }
	public Location getRelative(int dx, int dy, int dz) { return new Location(x + dx, y + dy, z + dz); }
}
