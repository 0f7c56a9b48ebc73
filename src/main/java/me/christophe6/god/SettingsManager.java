/*
 * Keeps one shared YamlConfiguration, read from config.yml in a plugin's data folder, together
 * with that file, so other code can read the settings, change them and write them back.
 */
package me.christophe6.god;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Singleton holding config.yml from the plugin's data folder.
 */
public class SettingsManager {

	public static SettingsManager instance = new SettingsManager();

	public static SettingsManager getInstance() {
		return instance;
	}

	public YamlConfiguration config;
	public File cfile;

	/**
	 * Call this before getConfig or saveConfig, because until then both fields are null. Calling
	 * it again rereads the file.
	 */
	public void setup(JavaPlugin plugin) {
		cfile = new File(plugin.getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(cfile);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
