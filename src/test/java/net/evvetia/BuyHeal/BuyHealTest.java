/*
 * Boots the stub Server on a temporary folder, replays text lines of joins and commands, then
 * checks each player's health and balance; start clears the static BuyHeal.vault before each boot.
 */
package net.evvetia.BuyHeal;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuyHealTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	private void start(boolean vault, String... lines) throws Exception {
		BuyHeal.vault = null;
		server = new Server(folder.getRoot(), vault);
		for (String line : lines) {
			server.run(line);
		}
	}

	private void assertPlayer(String name, double health, double money) {
		assertEquals(health, server.getPlayer(name).health, 0);
		assertEquals(money, BuyHeal.econ.balances.get(name), 0);
	}

	@Test
	public void enable() throws Exception {
		start(true);
		assertEquals("price: 10\n", new String(Files.readAllBytes(folder.getRoot().toPath().resolve("BuyHeal/config.yml"))));
		start(false);
		assertNull(server.getPluginManager().getPlugin("BuyHeal"));
	}

	@Test
	public void paidHeals() throws Exception {
		start(true, "join Steve 5 25 buyheal.heal", "join Alex 3 0", "join Bob 2 5 buyheal.heal",
				"Steve /bh", "Steve /bh Nobody", "Steve /buyheal Alex", "Bob /bh");
		// Steve pays 10 twice, for himself and then for Alex through the buyheal alias, going from
		// 25 to 5; /bh Nobody costs nothing, and Bob's 5 is under the price, so he stays at 2.
		assertPlayer("Steve", 20, 5);
		assertPlayer("Alex", 20, 0);
		assertPlayer("Bob", 2, 5);
	}

	@Test
	public void freeHealsAndRefusal() throws Exception {
		start(true, "join Alex 3 0 buyheal.heal buyheal.free", "join Steve 1 0", "join Bob 2 100",
				"Alex /bh", "Alex /bh Steve", "Bob /bh", "console /bh");
		assertPlayer("Alex", 20, 0);
		assertPlayer("Steve", 20, 0);
		assertPlayer("Bob", 2, 100);
	}

	@Test(timeout = 10000)
	public void metrics() throws Exception {
		// Port 0 takes any free port, and the timeout ends the test if no post arrives.
		ServerSocket stats = new ServerSocket(0);
		System.setProperty("metrics.url", "http://127.0.0.1:" + stats.getLocalPort() + "/stats");
		start(true);
		assertNotNull(new Scanner(stats.accept().getInputStream()).findWithinHorizon("plugin=BuyHeal&version=1.0", 0));
		System.clearProperty("metrics.url");
	}
}
