/*
 * Plain int size constants, from ORIGIN at zero up to LARGE_SIZE at 238.
 */
package app.ids;

public class SizeValues {
    public static final int ORIGIN = 0;

    public static final int SMALL_SIZE = 32;

    public static final int MEDIUM_SIZE = 216;

    public static final int LARGE_SIZE = 238;
}
