// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

/** Legacy (1.8) material names with their numeric id and maximum durability. */
public enum Material {
    AIR(0),
    WOOL(35),
    TNT(46),
    STAINED_GLASS_PANE(160),
    BARRIER(166),
    FLINT_AND_STEEL(259, 64),
    ARROW(262),
    COAL(263),
    DIAMOND(264),
    GOLD_INGOT(266),
    FEATHER(288),
    SADDLE(329),
    REDSTONE(331),
    PAPER(339),
    BOOK(340),
    EGG(344),
    COMPASS(345),
    SHEARS(359, 238),
    ENDER_PEARL(368),
    BLAZE_POWDER(377),
    EMERALD(388),
    NETHER_STAR(399),
    NAME_TAG(421),
    GOLD_RECORD(2256),
    GREEN_RECORD(2257),
    RECORD_3(2258),
    RECORD_4(2259),
    RECORD_5(2260),
    RECORD_6(2261),
    RECORD_7(2262),
    RECORD_8(2263),
    RECORD_9(2264),
    RECORD_10(2265),
    RECORD_11(2266),
    RECORD_12(2267);

    private final int id;
    private final short durability;

    Material(int id) {
        this(id, 0);
    }

    Material(int id, int durability) {
        this.id = id;
        this.durability = (short) durability;
    }

    public int getId() {
        return id;
    }

    public short getMaxDurability() {
        return durability;
    }

    /** The material with this exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
