/*
 * Integer constants that serve as identifiers; the seven values are consecutive integers, so each
 * one is exactly one greater than the one before it.
 */
package ids;

public final class StringIds {
    public static final int stringId1 = 2131624024;
    public static final int stringId2 = 2131624025;
    public static final int stringId3 = 2131624026;
    public static final int stringId4 = 2131624027;
    public static final int stringId5 = 2131624028;
    public static final int stringId6 = 2131624029;
    public static final int stringId7 = 2131624030;
}
