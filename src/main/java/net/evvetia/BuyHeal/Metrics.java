/*
 * Posts the plugin's name and version to the URL in the metrics.url property at once and every ten
 * minutes after, on a daemon Timer thread; the constructor fixes the URL and body, and start
 * schedules the posts.
 */
package net.evvetia.BuyHeal;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

public class Metrics {
	private final URL url;
	private final String data;
	
	public Metrics(Plugin plugin) throws IOException {
		url = new URL(System.getProperty("metrics.url"));
		data = "plugin=" + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion();
	}
	
	public void start() {
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() {
				try {
					URLConnection connection = url.openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(data.getBytes("UTF-8"));
					// Asking for the response completes the request; its body is never read.
					connection.getInputStream().close();
				} catch (IOException e) {
					//A failed post is left for the next one
				}
			}
		}, 0, 10 * 60 * 1000);
	}
}
