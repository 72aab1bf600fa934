// Stand-in for Vault's Economy, in memory.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {
	public final Map<String, Double> balances = new HashMap<>();

	public EconomyResponse withdrawPlayer(String name, double amount) {
		double balance = balances.get(name);
		if (balance < amount) {
			return new EconomyResponse(0, false);
		}
		balances.put(name, balance - amount);
		return new EconomyResponse(amount, true);
	}

	/**
	 * Fixed here; Vault asks the economy plugin.
	 */
	public String currencyNamePlural() { return "Dollars"; }
}
