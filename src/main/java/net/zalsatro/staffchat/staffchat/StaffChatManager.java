/*
 * Broadcasts a player's message to all online bungee.staffchat holders, in the staff chat format
 * the chat listener uses.
 */
package net.zalsatro.staffchat.staffchat;

import net.zalsatro.staffchat.utils.ServerUtils;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class StaffChatManager {

    public void staffChatMessage(ProxiedPlayer p, String msg) {
        for (ProxiedPlayer staff : ProxyServer.getInstance().getPlayers()) {
            // The sender receives it too if permitted.
            if (staff.hasPermission("bungee.staffchat"))
                staff.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[" + ServerUtils.getServer(p) + "&7] &5" + p.getName() + "&5: &d" + msg));
        }
    }
}
