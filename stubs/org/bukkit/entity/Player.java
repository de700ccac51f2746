// Stand-in for Bukkit's Player: operators have every permission.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(World getWorld, boolean isOp) implements CommandSender {
	public boolean hasPermission(String permission) { return isOp; }

	public Location getTargetBlock(Object transparent, int maxDistance) { return new Location(0, 63, 0); }
}
