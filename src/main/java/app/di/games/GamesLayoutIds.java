/*
 * Holds two int constants assigned in a static block, so they are not compile-time constants and
 * are read when this class initialises.
 */
package app.di.games;

public final class GamesLayoutIds {
    public static final int gamesLayoutOne;
    public static final int gamesLayoutTwo;

    static {
        gamesLayoutOne = 2130903311;
        gamesLayoutTwo = 2130903364;
    }
}
