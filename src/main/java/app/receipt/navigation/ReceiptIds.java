package app.receipt.navigation;

// View ids used by the receipt screens.
public final class ReceiptIds {
    /**
     * Compile-time constants; they must match the app's generated resource ids.
     */
    public static final int primaryId = 2131297053;

    public static final int secondaryId = 2131297054;

    public static final int tertiaryId = 2131297372;
}
