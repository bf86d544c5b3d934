package pos.checkin.logging;

/**
 * Holds the resource id used for the start check-in screen.
 */
public final class StartDalneVioResIds {

    /**
     * The check-in loading screen's animation (app.injection.checkin.DalneVioScreen's animationRes). The
     * tree's 2131755009 (0x7f0f0001) is a raw resource of another resource table; here 0x7f0f is the
     * xml type (auth_nav_graph is pinned there), so that id cannot be pinned and the animation is named
     * instead.
     */
    public static final int startDalneVioId = ro.quarevio.store.R.raw.check_in_loading;
}
