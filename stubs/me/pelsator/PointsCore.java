// Stand-in for the PointsCore plugin: each player's points, kept per tool type.
package me.pelsator;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import me.pelsator.API.Util.GeneralUtil.Tools;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PointsCore extends JavaPlugin {
    public final PlayerPoints playerPoints = new PlayerPoints();

    public static class PlayerPoints {
        private final Map<Player, Map<Tools, Double>> points = new HashMap<>();

        private Map<Tools, Double> of(Player player) {
            return points.computeIfAbsent(player, p -> new EnumMap<>(Tools.class));
        }

        public double getPointsFromToolType(Tools tool, Player player) {
            return of(player).getOrDefault(tool, 0.0);
        }

        /** Takes the points, or returns false and takes none when the player has too few of that tool type. */
        public boolean removePointsToToolType(Tools tool, Player player, double amount) {
            double held = getPointsFromToolType(tool, player);
            if (held < amount) {
                return false;
            }
            of(player).put(tool, held - amount);
            return true;
        }

        /** The stand-in server's way to set a player's points. */
        public void setPoints(Tools tool, Player player, double amount) {
            of(player).put(tool, amount);
        }
    }
}
