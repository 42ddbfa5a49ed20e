// Stand-in for the PointsCore plugin's API: the tool types that points are kept for.
package me.pelsator.API.Util.GeneralUtil;

public enum Tools {
    HELMET, SHOVEL, HOE, PICKAXE, AXE, BOW, CROSSBOW, TRIDENT, CHESTPLATE, LEGGINGS, BOOTS, FISHING_ROD, SWORD
}
