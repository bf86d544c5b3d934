package app.receipt.navigation;

// String resource ids used by the receipt screens.
public final class ReceiptStringIds {
    /**
     * Must match the generated string resource ids.
     */
    public static final int stringPrimary = 2131821001;

    public static final int stringSecondary = 2131821002;

    public static final int stringTertiary = 2131821261;
}
