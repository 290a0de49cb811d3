// Stand-in server: event handlers and plug-in lookup behind Bukkit.getPluginManager.
package stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginSetup;

/** Calls @EventHandler methods (private ones too) in priority order, LOWEST first, MONITOR last. */
public class StandInPluginManager implements PluginManager {

    private final StandInServer server;
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public StandInPluginManager(StandInServer server) {
        this.server = server;
    }

    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : server.plugins()) {
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    /** True for loaded, enabled plug-ins, and always for PlaceholderAPI, which the stand-in provides. */
    public boolean isPluginEnabled(String name) {
        if ("PlaceholderAPI".equals(name)) {
            return true;
        }
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method, annotation.priority(), annotation.ignoreCancelled()));
        }
    }

    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                matching.add(handler);
            }
        }
        matching.sort(Comparator.comparing(handler -> handler.priority));
        for (Handler handler : matching) {
            // Handlers of a disabled plug-in are skipped but kept, so they fire again if it is
            // re-enabled; Bukkit unregisters them on disable.
            if (!handler.plugin.isEnabled()) {
                continue;
            }
            if (handler.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                server.log("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + handler.plugin.getName() + ": " + e.getCause());
                server.printStackTrace(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Only runs onDisable and clears the enabled flag; Bukkit also cancels the plug-in's tasks and
     * unregisters its listeners, while here callEvent and the scheduler skip them as long as it
     * stays disabled.
     */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        server.log("Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            server.log("Error occurred while disabling " + plugin.getName() + ": " + t);
            server.printStackTrace(t);
        }
        PluginSetup.setEnabled((JavaPlugin) plugin, false);
    }

    private static final class Handler {

        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final EventPriority priority;
        private final boolean ignoreCancelled;

        private Handler(Plugin plugin, Listener listener, Method method, EventPriority priority,
                        boolean ignoreCancelled) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
            this.ignoreCancelled = ignoreCancelled;
        }
    }
}
