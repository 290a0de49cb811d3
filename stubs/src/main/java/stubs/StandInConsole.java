// Stand-in server: the console sender, which records and prints what it receives.
package stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {

    private final StandInServer server;
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public StandInConsole(StandInServer server) {
        this.server = server;
    }

    public List<String> messages() {
        return messages;
    }

    /**
     * Each message is kept in the list as well as printed with a [console] prefix.
     */
    public void sendMessage(String message) {
        messages.add(message);
        server.print("[console] " + message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public boolean isOp() {
        return true;
    }
}
