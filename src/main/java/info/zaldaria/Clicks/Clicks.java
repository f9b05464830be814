/*
 * Counts each opted-in player's left clicks per 20-tick window, keeps their best window, and can
 * run a configured console command when a window reaches a threshold. Three maps keyed by player
 * name hold the shared state: /clicks sets the enabled flags, the click handler raises the hit
 * counts, and a repeating task per player closes each window. That task starts on a counted click
 * when no hit entry exists, and cancels itself once the player is no longer enabled.
 */
package info.zaldaria.Clicks;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Clicks extends JavaPlugin implements Listener {
	
	/**
	 * Defaults are written only when the "reward" key is absent, so rewards start off with a
	 * threshold of 15.
	 */
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		if (!getConfig().contains("reward")) {
			getConfig().set("reward", false);
			getConfig().set("rewardNumber", 15);
			getConfig().set("rewardCommand", "say <player> hits soo damn fast, congradulations");
			saveConfig();
		}
	}
	
	HashMap<String, Integer> playersHits = new HashMap<>();
	HashMap<String, Integer> playersTops = new HashMap<>();
	HashMap<String, Boolean> playersEnabled = new HashMap<>();
	
	@EventHandler
	public void onLeftClick(PlayerInteractEvent e) {
		if ((e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK)
				&& (e.getClickedBlock() == null || e.getClickedBlock() != null)) {
			if (!playersEnabled.containsKey(e.getPlayer().getName())) {
				// A player with no flag is recorded as disabled, and this click is not counted.
				playersEnabled.put(e.getPlayer().getName(), false); return;
			} else {	
				if (!playersEnabled.get(e.getPlayer().getName())) {return;}
				// The running task keeps a hit entry present and removes it when it cancels, so a
				// missing entry means no timer runs for this player.
				if (!playersHits.containsKey(e.getPlayer().getName())) {
					// Starts on the next tick, then repeats every 20 ticks, each run closing one
					// window.
					new BukkitRunnable() {
						@Override
						public void run() {
							if (!playersEnabled.getOrDefault(e.getPlayer().getName(), false)) {
								playersHits.remove(e.getPlayer().getName()); this.cancel(); return;
							}
							
							e.getPlayer().sendMessage("----------restart---------");
							
							if (!playersTops.containsKey(e.getPlayer().getName())) {playersTops.put(e.getPlayer().getName(), 0);}
							if (!playersHits.containsKey(e.getPlayer().getName())) {playersHits.put(e.getPlayer().getName(), 0);}
							
							//update high point
							if (playersHits.get(e.getPlayer().getName()) > playersTops.get(e.getPlayer().getName())) {
								playersTops.put(e.getPlayer().getName(), playersHits.get(e.getPlayer().getName()));
							}
							
							//reward if get this and more
							if (getConfig().getBoolean("reward") && playersHits.get(e.getPlayer().getName()) >= getConfig().getInt("rewardNumber")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("rewardCommand").replace("<player>", e.getPlayer().getName()));
							}
							
							// Reset after the top and reward checks so the next window counts from
							// zero.
							playersHits.put(e.getPlayer().getName(), 0);
						}
					}.runTaskTimer(this, 0, 20);
				}
				if (!playersHits.containsKey(e.getPlayer().getName())) {playersHits.put(e.getPlayer().getName(), 0);}
	
				int amount = playersHits.get(e.getPlayer().getName()); amount++;
				playersHits.put(e.getPlayer().getName(), amount);
				
				e.getPlayer().sendMessage("§ehits: §7"+amount);
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("clicks")) {
			if (args.length == 0) {
				sender.sendMessage("§dstart");
				sender.sendMessage("§dstop");
				sender.sendMessage("§dcheck [Player]");
				return false;
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("start")) {
					playersEnabled.put(sender.getName(), true);
					sender.sendMessage("§aEnabled.. §eStart clicking..");
					return false;
				} else if (args[0].equalsIgnoreCase("stop")) {
					// The task sees the removed flag as false on its next run, drops the hit entry
					// and cancels itself.
					if (playersEnabled.containsKey(sender.getName())) {playersEnabled.remove(sender.getName());}
					if (playersHits.containsKey(sender.getName())) {playersHits.put(sender.getName(), 0);}
					sender.sendMessage("§cDisabled.. §eyou can check your highest clicks with /clicks check");
					return false;
				} else if (args[0].equalsIgnoreCase("check")) {
					if (!playersTops.containsKey(sender.getName())) {playersTops.put(sender.getName(), 0);}
					sender.sendMessage("§bTop hits: §e"+playersTops.get(sender.getName()));
					return false;
				} 
			} else if (args.length == 2) {
				// With two arguments, args[1] is looked up as a name and args[0] is not checked,
				// and a top above 20 adds a warning.
				if (!playersTops.containsKey(args[1])) {playersTops.put(args[1], 0);}
				sender.sendMessage("§b"+args[1]+" Top hits: §e"+playersTops.get(args[1]));
				if (playersTops.get(args[1]) > 20) {
					sender.sendMessage("§cHum "+args[1]+" clicks too fast...");
				}
				
				return false;
			}
		}
		
		return false;
	}

}
