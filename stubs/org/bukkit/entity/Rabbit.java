// Stand-in for Bukkit's Rabbit.
package org.bukkit.entity;

public class Rabbit extends Entity {
	/**
	 * Bukkit's Rabbit.Type has more values than this one.
	 */
	public enum Type { THE_KILLER_BUNNY }

	public void setRabbitType(Type type) { put("rabbitType", type); }
	public void setAdult() { put("adult", true); }
	public void setAgeLock(boolean lock) { put("ageLock", lock); }
	public void setBreed(boolean breed) { put("breed", breed); }
	public void setMaxHealth(double health) { put("maxHealth", health); }
	public void setHealth(double health) { put("health", health); }
}
