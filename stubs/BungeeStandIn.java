// Stand-in for the BungeeCord proxy, which no reachable registry serves: it loads the built plugin
// from target/ through the API's own PluginManager and plays the player actions read from standard input.
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.*;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeStandIn {

    public static void main(String[] args) throws Exception {
        Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        ProxyServer.setInstance(proxy);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeStandIn"));
        // Translation keys come back unchanged here, unlike the real proxy, which returns the
        // configured message text.
        when(proxy.getTranslation(anyString(), any(Object[].class))).thenAnswer(i -> i.getArgument(0));
        when(proxy.getPlayers()).thenAnswer(i -> players.values());
        PluginManager plugins = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(plugins);
        plugins.detectPlugins(new File("target"));
        plugins.loadPlugins();
        plugins.enablePlugins();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.split(" ", 3);
            switch (a[0]) {
                case "join" -> {
                    String[] words = a[2].split(" ");
                    List<String> permissions = Arrays.asList(words).subList(1, words.length);
                    ProxiedPlayer p = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
                    when(p.getName()).thenReturn(a[1]);
                    when(p.hasPermission(anyString())).thenAnswer(i -> permissions.contains(i.getArgument(0)));
                    doAnswer(i -> {
                        System.out.println("to " + a[1] + ": " + ChatColor.stripColor(i.getArgument(0)));
                        return null;
                    }).when(p).sendMessage(anyString());
                    move(p, words[0]);
                    players.put(a[1], p);
                    // Only ServerSwitchEvent fires on join here, while the real proxy also fires
                    // login events such as PostLoginEvent first.
                    plugins.callEvent(new ServerSwitchEvent(p, null));
                }
                case "switch" -> plugins.callEvent(new ServerSwitchEvent(players.get(a[1]), move(players.get(a[1]), a[2])));
                case "chat" -> {
                    ProxiedPlayer p = players.get(a[1]);
                    ChatEvent e = plugins.callEvent(new ChatEvent(p, p.getServer(), a[2]));
                    // The command text is dispatched as typed, not as the event's possibly changed
                    // message, which the real proxy uses.
                    if (!e.isCancelled() && !(e.isCommand() && plugins.dispatchCommand(p, a[2].substring(1)))) {
                        System.out.println(p.getServer().getInfo().getName() + " gets from " + a[1] + ": " + e.getMessage());
                    }
                }
                case "quit" -> plugins.callEvent(new PlayerDisconnectEvent(players.remove(a[1])));
            }
        }
    }

    // Puts p on the named server and returns the one it was on.
    static ServerInfo move(ProxiedPlayer p, String name) {
        ServerInfo from = p.getServer().getInfo(), to = mock(ServerInfo.class);
        when(to.getName()).thenReturn(name);
        when(p.getServer().getInfo()).thenReturn(to);
        return from;
    }
}
