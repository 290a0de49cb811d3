// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task that can schedule and cancel itself. Members are few on purpose: subclasses use many names. */
public abstract class BukkitRunnable implements Runnable {

    private BukkitTask task;

    public abstract void run();

    public synchronized void cancel() {
        if (task == null) {
            throw new IllegalStateException("Not scheduled yet");
        }
        task.cancel();
    }

    public synchronized BukkitTask runTaskLater(Plugin owner, long delay) {
        checkNotScheduled();
        task = Bukkit.getScheduler().runTaskLater(owner, this, delay);
        return task;
    }

    public synchronized BukkitTask runTaskTimer(Plugin owner, long delay, long period) {
        checkNotScheduled();
        task = Bukkit.getScheduler().runTaskTimer(owner, this, delay, period);
        return task;
    }

    private void checkNotScheduled() {
        if (task != null) {
            throw new IllegalStateException("Already scheduled as " + task.getTaskId());
        }
    }
}
