/*
 * Holds a single integer constant, stringId, for other code to reference.
 */
package app.di.games;

public final class GamesStringIds {

    public static final int stringId = 2131821029;
}
