// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults, values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		if (file.exists()) {
			values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
		}
	}

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public double getDouble(String path) {
		// A path missing from both maps throws here; Bukkit returns 0.
		return ((Number) (values.containsKey(path) ? values : defaults).get(path)).doubleValue();
	}

	public void save() throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : values);
		saved.putAll(values);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(saved).getBytes());
	}
}
