// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit, no setCancelled here.
 */
public record CreatureSpawnEvent(Entity getEntity, SpawnReason getSpawnReason, boolean isCancelled) {
	public enum SpawnReason { NATURAL, BREEDING, CUSTOM, DISPENSE_EGG, EGG, SPAWNER }
}
