package app.searchbar;

public final class StringIds {

    /**
     * Resource ids for the error and empty texts. They are valid only for the resource table they
     * were taken from.
     */
    public static final int ERROR_TEXT = 2131886368;
    public static final int EMPTY_TEXT = 2131886369;

    /**
     * Styles read by applyErrorStyle (bottom margin, translationZ, clickable) for the error and the
     * normal state of a layout.
     */
    public static final int errorStyle = ro.quarevio.store.R.style.ErrorStateStyle;
    public static final int defaultStyle = ro.quarevio.store.R.style.DefaultStateStyle;
}
