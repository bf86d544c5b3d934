package app.di.games;

/**
 * Single icon identifier constant.
 */
public final class GamesIconIds {

    /**
     * The game page's toolbar icon (GamesViewModel.layoutResId). The tree's 2131165458 (0x7f070112) is
     * a drawable of the original resource table; here aapt numbers drawables 0x7f02 and 0x7f07 is the
     * bool type, so that id cannot be pinned and the icon is named instead.
     */
    public static final int iconId = ro.quarevio.store.R.drawable.ic_games_toolbar;
}
