// Stand-in server: the tick scheduler behind Bukkit.getScheduler.
package stubs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks when the server advances ticks; async tasks run on their own thread and are awaited. */
public class StandInScheduler implements BukkitScheduler {

    private final StandInServer server;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Thread> asyncThreads = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public StandInScheduler(StandInServer server) {
        this.server = server;
    }

    public synchronized long currentTick() {
        return currentTick;
    }

    public BukkitTask runTask(Plugin plugin, Runnable runnable) {
        return schedule(plugin, runnable, 0, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return schedule(plugin, runnable, delay, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        return schedule(plugin, runnable, delay, Math.max(1, period));
    }

    /**
     * Each async task gets its own thread, started at once; execute never checks the cancel flag,
     * so cancel does not stop it.
     */
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        Task task;
        synchronized (this) {
            task = new Task(nextId++, plugin, runnable, 0, 0);
        }
        Thread thread = new Thread(() -> execute(task), "StandIn async task " + task.id);
        synchronized (asyncThreads) {
            asyncThreads.add(thread);
        }
        thread.start();
        return task;
    }

    /** A task runs on the first tick after its delay, at least one tick from now. */
    private synchronized BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** Advances one tick and runs the tasks that are due, in the order they were scheduled. */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Task task : tasks) {
                if (task.nextRun <= currentTick) {
                    due.add(task);
                }
            }
        }
        for (Task task : due) {
            if (task.isCancelled()) {
                continue;
            }
            // Tasks of a disabled plug-in are cancelled when they come due, not at disable time as
            // in Bukkit.
            if (!task.plugin.isEnabled()) {
                task.cancel();
                continue;
            }
            execute(task);
            synchronized (this) {
                if (task.period > 0) {
                    task.nextRun += task.period;
                } else {
                    task.cancel();
                }
            }
        }
        synchronized (this) {
            tasks.removeIf(Task::isCancelled);
        }
    }

    public synchronized boolean hasPending() {
        for (Task task : tasks) {
            if (!task.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until every async task started so far (and any they start) has ended. */
    public void awaitAsync() {
        while (true) {
            Thread thread;
            synchronized (asyncThreads) {
                if (asyncThreads.isEmpty()) {
                    return;
                }
                thread = asyncThreads.remove(0);
            }
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void execute(Task task) {
        try {
            task.runnable.run();
        } catch (Throwable t) {
            server.log("Plugin " + task.plugin.getName() + " generated an exception while executing task " + task.id
                    + ": " + t);
            server.printStackTrace(t);
        }
    }

    private static final class Task implements BukkitTask {

        private final int id;
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private volatile boolean cancelled;

        private Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        public int getTaskId() {
            return id;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
