/*
 * Registers the staff chat command and two event listeners with the proxy's plugin manager when
 * the proxy enables the plugin.
 */
package net.zalsatro.staffchat;

import net.zalsatro.staffchat.listeners.StaffNotifyJoinListener;
import net.zalsatro.staffchat.staffchat.StaffChatCommand;
import net.zalsatro.staffchat.staffchat.StaffChatListener;
import net.md_5.bungee.api.plugin.Plugin;

public class StaffChat extends Plugin {

    @Override
    public void onEnable() {
        // Each enable builds new command and listener objects, but the command's toggle list is
        // static, so it is shared rather than rebuilt.
        getProxy().getPluginManager().registerCommand(this, new StaffChatCommand());
        getProxy().getPluginManager().registerListener(this, new StaffChatListener());
        getProxy().getPluginManager().registerListener(this, new StaffNotifyJoinListener());
    }
}
