// Stand-in for the PointsCore plugin's API: which tool type's points an item spends.
package me.pelsator.API.Util.ConfigurationUtil;

import me.pelsator.API.Util.GeneralUtil.Tools;

import org.bukkit.Material;

public class ValueUtil {
    /** The tool type a material's name is, or ends in ("DIAMOND_PICKAXE" is PICKAXE); null for other items. */
    public Tools getToolType(Material material) {
        for (Tools tool : Tools.values()) {
            if (material.name().equals(tool.name()) || material.name().endsWith("_" + tool.name())) {
                return tool;
            }
        }
        return null;
    }
}
