/*
 * Holds two fixed integer arrays of attribute resource IDs, filled once in the static initializer.
 */
package belvodex.pai.dui;

public final class AttrIds {
    public static final int[] themeAttrs;
    public static final int[] customAttrs;

    static {
        themeAttrs = new int[]{16842976, 16843049, 16843685, 2130968825};
        customAttrs = new int[]{2130968689, 2130969538, 2130969540};
    }
}
