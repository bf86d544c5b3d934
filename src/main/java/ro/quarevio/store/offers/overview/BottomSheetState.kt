/*
 * Lists the three bottom sheet states that tabs report to the offers overview.
 */
package ro.quarevio.store.offers.overview

public enum class BottomSheetState {
    COLLAPSED,
    EXPANDED,
    HIDDEN
}
