// Stand-in for the Bukkit API, with no world.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	private final CommandSender player;
	private final Action action;

	public PlayerInteractEvent(CommandSender player, Action action) {this.player = player; this.action = action;}

	public CommandSender getPlayer() {return player;}

	public Action getAction() {return action;}

	/**
	 * Null even for LEFT_CLICK_BLOCK, where Bukkit returns the block.
	 */
	public Object getClickedBlock() {return null;}
}
