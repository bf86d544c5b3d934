/*
 * Holds a single integer constant, textId, for other code to reference.
 */
package app.di.games;

public final class GamesTextIds {

    public static final int textId = 2131296708;
}
