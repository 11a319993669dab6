/*
 * Returns the name of the backend server the player is on.
 */
package net.zalsatro.staffchat.utils;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class ServerUtils {

    public static String getServer(ProxiedPlayer p) {
        return p.getServer().getInfo().getName();
    }
}
