/*
 * Holds two literal int constants; code compiled against them keeps the old values until that code
 * is recompiled.
 */
package app.di.games;

public class GamesDimens {
    public static final int dimenOne = 232;
    public static final int dimenTwo = 238;
}
