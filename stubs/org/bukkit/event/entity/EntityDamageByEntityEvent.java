// Stand-in for Bukkit's EntityDamageByEntityEvent: the damager keeps its damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDamageByEntityEvent(Entity getDamager) {
	public void setDamage(double damage) { getDamager.put("damage", damage); }
}
