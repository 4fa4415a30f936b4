// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Plain public fields stand in for the setup Paper does when loading a plugin.
 */
public class JavaPlugin implements Plugin {
    public String name;
    public File dataFolder;
    public boolean enabled;
    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Server getServer() { return Bukkit.server; }
    public PluginCommand getCommand(String name) { return Bukkit.server.commands.get(name); }
    public void onEnable() {}
    public void onDisable() {}
}
