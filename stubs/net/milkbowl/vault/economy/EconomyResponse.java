// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

/**
 * Vault's also carries a balance.
 */
public class EconomyResponse {
	public final double amount;
	private final boolean success;

	public EconomyResponse(double amount, boolean success) {
		this.amount = amount;
		this.success = success;
	}

	public boolean transactionSuccess() { return success; }
}
