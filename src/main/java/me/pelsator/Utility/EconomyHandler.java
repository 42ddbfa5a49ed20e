/*
 * Charges a player for an upgrade from either the Vault economy or PointsCore points, as chosen at
 * construction; the three-argument subtractCurrency picks the source and the two-argument one
 * handles Vault.
 */
package me.pelsator.Utility;

import me.pelsator.API.Util.GeneralUtil.Tools;
import me.pelsator.PointsCore;
import me.pelsator.UpgradeableTools;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class EconomyHandler {

    //Private variables
    private boolean points = false;
    private Economy econ;

    public EconomyHandler(boolean points, Economy econ) {
        this.points = points;
        this.econ = econ;
    }

    /**
     * With points on, PointsCore is looked up by plugin name on every call and points are taken
     * from the pool for the given tool type.
     */
    public boolean subtractCurrency(Tools tool, double cost, Player player) {
        if (!points) {
            return subtractCurrency(cost, player);
        } else {
            PointsCore pointsCore = (PointsCore) UpgradeableTools.plugin.getServer().getPluginManager().getPlugin("PointsCore");
            return subtractPoints(tool, player, cost, pointsCore);
        }
    }

    /**
     * Withdraws nothing when no economy is set or the balance is below cost; otherwise returns
     * whether Vault reports the withdrawal as successful.
     */
    public boolean subtractCurrency(double cost, Player player) {
        if (econ != null && econ.getBalance(player) >= cost) {
            return econ.withdrawPlayer(player, cost).transactionSuccess();
        }
        return false;
    }

    private boolean subtractPoints(Tools tool, Player player, double cost, PointsCore pointsCore) {
        return pointsCore.playerPoints.removePointsToToolType(tool, player, cost);
    }
}
