package app.di.games;

/**
 * Single icon identifier constant.
 */
public final class GamesIconIds {

    public static final int iconId = 2131165458;
}
