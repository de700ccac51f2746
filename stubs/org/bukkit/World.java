// Stand-in for the Bukkit server and its one world, with a console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class World extends ArrayList<Entity> {
	private Listener listener;

	public static void main(String[] args) throws Exception {
		World world = new World();
		JavaPlugin plugin = JavaPlugin.load(world);
		plugin.onEnable();
		for (Scanner console = new Scanner(System.in); console.hasNextLine(); System.out.println(world)) {
			String[] words = console.nextLine().split(" ");
			boolean player = words[0].matches("player|op");
			String label = words[player ? 1 : 0];
			if (words[0].equals("spawn")) {
				world.callEvent(new CreatureSpawnEvent(world.spawnEntity(new Location(0, 64, 0), EntityType.valueOf(words[1])),
						CreatureSpawnEvent.SpawnReason.valueOf(words[2]), words.length > 3));
			} else if (words[0].equals("hit")) {
				Entity damager = world.spawnEntity(new Location(0, 64, 0), EntityType.valueOf(words[1]));
				damager.put("damage", Double.valueOf(words[2]));
				world.callEvent(new EntityDamageByEntityEvent(damager));
			} else if (plugin.getCommands().containsKey(label)) {
				plugin.onCommand(player ? new Player(world, words[0].equals("op")) : new CommandSender() {}, new Command(label), label, new String[0]);
			}
		}
		plugin.onDisable();
	}

	public World getPluginManager() { return this; }
	/**
	 * Keeps only the last listener, unlike Bukkit, which keeps every registered one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	void callEvent(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}

	public Entity spawnEntity(Location location, EntityType type) {
		// Every non-CREEPER type becomes a Rabbit, while Bukkit spawns the requested type.
		Entity entity = type == EntityType.CREEPER ? new Creeper() : new Rabbit();
		entity.put("type", type);
		entity.put("at", location);
		add(entity);
		return entity;
	}
}
