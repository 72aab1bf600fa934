// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {
	public final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
