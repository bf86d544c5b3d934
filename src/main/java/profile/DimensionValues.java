/*
 * Holds three int dimension constants that other code reads by name.
 */
package profile;

public class DimensionValues {
    public static final int dimenSmall = 225;
    public static final int dimenMedium = 232;
    public static final int dimenLarge = 238;
}
