// Stand-in for Bukkit's YAML configuration: top-level keys, through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					config.values = read;
				}
			} catch (IOException e) {
				System.out.println("Could not load " + file + ": " + e);
			}
		}
		return config;
	}

	public boolean contains(String path) {
		// Only top-level keys are used here, and dotted paths are not split as Bukkit does.
		return values.containsKey(path);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List) {
			for (Object o : (List<?>) values.get(path)) {
				// Any element becomes text here, while Bukkit keeps only strings and primitives.
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}
}
