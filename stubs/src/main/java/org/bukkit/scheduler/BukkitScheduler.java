// Stand-in for Paper's server: runs timer tasks as ticks pass.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

/**
 * Ignores the owning plugin and returns no task handle, unlike Paper's scheduler.
 */
public class BukkitScheduler {
    final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    long now;

    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {now + delay, period}); }

    public void tick(long ticks) {
        for (long end = now + ticks; now < end; now++)
            tasks.forEach((task, time) -> {
                if (time[0] == now + 1) {
                    time[0] += time[1];
                    task.run();
                }
            });
    }
}
