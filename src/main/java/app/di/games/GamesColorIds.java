/*
 * Holds a single integer constant, colorId, for other code to reference.
 */
package app.di.games;

public final class GamesColorIds {

    public static final int colorId = 2131492978;
}
