package app.receipt.navigation;

// Layout resource ids used by the receipt screens.
public final class ReceiptLayoutIds {
    /**
     * Must match the generated layout resource ids.
     */
    public static final int layoutPrimary = 2131492978;

    public static final int layoutSecondary = 2131493089;
}
