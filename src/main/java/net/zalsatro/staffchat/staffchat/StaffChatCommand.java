/*
 * Handles /staffchat and its alias sc for holders of bungee.staffchat. With no arguments it
 * toggles the player in a shared static list. Otherwise it joins the arguments into one message
 * and passes it to StaffChatManager.
 */
package net.zalsatro.staffchat.staffchat;

import java.util.ArrayList;
import java.util.List;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class StaffChatCommand extends Command {

    /**
     * Players who have switched staff chat on. It is static, so every instance of this command
     * works on the same list.
     */
    public static List<ProxiedPlayer> staffChat = new ArrayList<>();

    private final StaffChatManager manager = new StaffChatManager();

    public StaffChatCommand() {
        super("staffchat", "bungee.staffchat", "sc");
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Senders that are not players, such as the console, get no reply.
        if (sender instanceof ProxiedPlayer) {
            ProxiedPlayer p = (ProxiedPlayer) sender;
            if (args.length == 0) {
                // remove returns true only if the player was present, so this one call both tests
                // the toggle and turns it off.
                if (staffChat.remove(p)) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[Staff] &bStaff chat disabled."));
                } else {
                    staffChat.add(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[Staff] &bStaff chat enabled."));
                }
            } else {
                // Arguments are rejoined with single spaces, so /sc hello there sends "hello
                // there" without changing the toggle.
                manager.staffChatMessage(p, String.join(" ", args));
            }
        }
    }
}
