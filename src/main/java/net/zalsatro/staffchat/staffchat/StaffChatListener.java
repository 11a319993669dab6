/*
 * Turns plain chat from players with staff chat toggled on into a broadcast to every online holder
 * of bungee.staffchat, tagged with the sender's server name; StaffChatCommand.staffChat is only
 * read here, and messages starting with "/" pass through.
 */
package net.zalsatro.staffchat.staffchat;

import net.zalsatro.staffchat.utils.ServerUtils;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class StaffChatListener implements Listener {

    @EventHandler
    public void onChat(ChatEvent e) {
        if (e.getSender() instanceof ProxiedPlayer) {
            if (!e.getMessage().startsWith("/")) {
                ProxiedPlayer sender = (ProxiedPlayer) e.getSender();
                // A player left in the toggle collection without the permission chats normally.
                if (sender.hasPermission("bungee.staffchat")) {
                    if (StaffChatCommand.staffChat.contains(sender)) {
                        // Cancelling keeps the message from reaching the backend server, so only
                        // staff see it.
                        e.setCancelled(true);
                        for (ProxiedPlayer staff : ProxyServer.getInstance().getPlayers()) {
                            if (staff.hasPermission("bungee.staffchat"))
                                staff.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[" + ServerUtils.getServer(sender) + "&7] &5" + sender.getName() + "&5: &d" + e.getMessage()));
                        }
                    }
                }
            }
        }
    }
}
