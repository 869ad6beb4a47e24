/*
 * Holds two public int constants, LAYOUT_ITEM and LAYOUT_HEADER, for shared use.
 */
package unnamed;

public final class LayoutResources
{

    public static final int LAYOUT_ITEM = 2131492870;

    public static final int LAYOUT_HEADER = 2131492940;
}
