// Stand-in for the Bukkit API: a timer in ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

public abstract class BukkitRunnable implements Runnable {
	public long wait, period;

	/**
	 * Scheduling twice adds it twice; Bukkit throws instead.
	 */
	public void runTaskTimer(Object plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.timers.add(this);
	}

	public void cancel() {Bukkit.timers.remove(this);}
}
