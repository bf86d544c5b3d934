/*
 * Holds two public int constants, SMALL_LIMIT and LARGE_LIMIT, and has no logic.
 */
package app.searchbar;

public class Limits {

    public static final int SMALL_LIMIT = 59;
    public static final int LARGE_LIMIT = 238;
}
