/*
 * Bukkit plugin that makes a share of spawning creepers charged and of spawning rabbits killer
 * bunnies, with each feature switched on and tuned in the plugin config. On enable it writes the
 * default config and registers itself as its own listener. Spawn events go through a cancellation
 * check, a spawn-reason filter and a percentage roll before the shared setup methods change the
 * mob. Commands spawn the same mobs at the block the player looks at. A damage handler replaces
 * the damage dealt by rabbits.
 */
package me.floory565.MoreVanillaMobs;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public void onEnable(){
		// Writes the bundled config only when none exists on disk; every getConfig lookup below
		// reads keys from it.
		this.saveDefaultConfig();
		// Without this registration neither event handler would ever be called.
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info("MoreVanillaMobs v" + this.getDescription().getVersion() + " has been enabled!");
	}
	
	public void onDisable(){
		this.getLogger().info("MoreVanillaMobs v" + this.getDescription().getVersion() + " has been disabled!");
	}
	
	
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e){
		if (e.getEntity() instanceof Creeper) {
			if (this.getConfig().getBoolean("charged-creeper-enabled")) {
				// The handler is not declared to ignore cancelled events, so it checks here and
				// leaves spawns that another plugin has cancelled unchanged.
				if (e.isCancelled()) {
					return;
				}
				// Only natural-style spawns are eligible
				if (e.getSpawnReason() == SpawnReason.BREEDING || e.getSpawnReason() == SpawnReason.CUSTOM ||
					e.getSpawnReason() == SpawnReason.DISPENSE_EGG || e.getSpawnReason() == SpawnReason.EGG ||
					e.getSpawnReason() == SpawnReason.SPAWNER) {
					return;
				}
				// The config value is read as a whole percentage, such as 5 for a 5% chance.
				if (this.chance(this.getConfig().getInt("charged-creeper-spawn-chance"))) {
					this.setupChargedCreeper((Creeper) e.getEntity());
				}
			}
		} else if (e.getEntity() instanceof Rabbit) {
			if (this.getConfig().getBoolean("killer-bunny-enabled")) {
				if (e.isCancelled()) {
					return;
				}
				if (e.getSpawnReason() == SpawnReason.BREEDING || e.getSpawnReason() == SpawnReason.CUSTOM ||
					e.getSpawnReason() == SpawnReason.DISPENSE_EGG || e.getSpawnReason() == SpawnReason.EGG ||
					e.getSpawnReason() == SpawnReason.SPAWNER) {
					return;
				}
				if (this.chance(this.getConfig().getInt("killer-bunny-spawn-chance"))) {
					this.setupKillerBunny((Rabbit) e.getEntity());
				}
			}
		}
	}
	
	
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		if (this.getConfig().getBoolean("killer-bunny-enabled")) {
			if (e.getDamager() instanceof Rabbit) {
				// This applies to every rabbit that deals damage, not only to killer bunnies, and
				// replaces the event's damage with the configured value.
				e.setDamage(this.getConfig().getDouble("killer-bunny-damage"));
			}
		}
	}
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("chargedcreeper")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("chargedcreeper.spawn")) {
					World world = player.getWorld();
					// Spawn on top of the block the player is looking at
					Location location = player.getTargetBlock(null, 200).getLocation().getBlock().getRelative(0, 1, 0).getLocation();
					Creeper creeper = (Creeper) world.spawnEntity(location, EntityType.CREEPER);
					this.setupChargedCreeper(creeper);
					player.sendMessage(ChatColor.GREEN + "Successfully spawned a charged creeper!");
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
				}
			} else {
				sender.sendMessage("Only in-game players can use that command!");
			}
		} else if (cmd.getName().equalsIgnoreCase("killerbunny")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("killerbunny.spawn")) {
					World world = player.getWorld();
					Location location = player.getTargetBlock(null, 200).getLocation().getBlock().getRelative(0, 1, 0).getLocation();
					Rabbit rabbit = (Rabbit) world.spawnEntity(location, EntityType.RABBIT);
					this.setupKillerBunny(rabbit);
					player.sendMessage(ChatColor.GREEN + "Successfully spawned a Killer Bunny!");
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
				}
			} else {
				sender.sendMessage("Only in-game players can use that command!");
			}
		}
		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;
	}
	
	
	
	public void setupChargedCreeper(Creeper creeper) {
		creeper.setPowered(true);
	}
	
	public void setupKillerBunny(Rabbit rabbit) {
		rabbit.setRabbitType(Rabbit.Type.THE_KILLER_BUNNY);
		rabbit.setAdult();
		// The age lock keeps the rabbit adult after setAdult.
		rabbit.setAgeLock(true);
		rabbit.setBreed(false);
		// The maximum is raised first because Bukkit rejects a health value above the current
		// maximum.
		rabbit.setMaxHealth(this.getConfig().getDouble("killer-bunny-health"));
		rabbit.setHealth(this.getConfig().getDouble("killer-bunny-health"));
	}
	
	
	
	/**
	 * Math.random() is in [0,1), so random runs from 0 to 99. With percentage 25, the values 0 to
	 * 24 pass, giving 25 hits in 100. A percentage of 0 or below never passes, and 100 or above
	 * always does.
	 */
	public boolean chance(int percentage) {
		int random = (int)(Math.random() * 100);
		return random < percentage;
	}
	
}
