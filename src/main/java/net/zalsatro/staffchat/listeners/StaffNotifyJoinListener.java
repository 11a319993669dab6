package net.zalsatro.staffchat.listeners;

import net.zalsatro.staffchat.utils.ServerUtils;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.ServerSwitchEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

/**
 * Staff presence announcements: joins go to every online player, leaves only to holders of
 * bungee.staffnotify.
 */
public class StaffNotifyJoinListener implements Listener {

    @EventHandler
    public void onJoin(ServerSwitchEvent event) {
        ProxiedPlayer p = event.getPlayer();
        if (!p.hasPermission("bungee.staffnotify") || event.getFrom() != null) return;
        // Announced to everyone, but only when the staff member lands on the hub or lobby
        for (ProxiedPlayer online : ProxyServer.getInstance().getPlayers()) {
            // Only the first server after connecting is announced (getFrom() is null then), not a
            // move back to hub or lobby; other servers produce no message.
            if (ServerUtils.getServer(p).equalsIgnoreCase("hub"))
                online.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[Staff] &b" + p.getName() + "&b has joined the server"));
            else if (ServerUtils.getServer(p).equalsIgnoreCase("lobby"))
                online.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[Staff] &b" + p.getName() + "&b has joined the server."));
        }
    }
    /**
     * Runs for both the join and leave handlers only when the player holds bungee.staffnotify, so
     * non-staff never trigger either.
     */
    @EventHandler
    public void onLeave(PlayerDisconnectEvent e) {
        ProxiedPlayer p = e.getPlayer();
        if (!p.hasPermission("bungee.staffnotify")) return;
        for (ProxiedPlayer online : ProxyServer.getInstance().getPlayers()) {
            if (online.hasPermission("bungee.staffnotify")) {
                online.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[Staff] &b" + p.getName() + "&b left the server."));
            }
        }
    }
}
