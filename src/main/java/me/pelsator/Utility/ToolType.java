/*
 * Equipment categories that GeneralUtil.getToolType sorts tool, armor and weapon materials into.
 */
package me.pelsator.Utility;

public enum ToolType {
    HELMET, SHOVEL, HOE, PICKAXE, AXE, BOW, CROSSBOW, TRIDENT, CHESTPLATE, LEGGINGS, BOOTS, FISHING_ROD, SWORD
}
