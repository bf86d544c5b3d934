package offersoverview

import io.reactivex.Observable
import ro.quarevio.store.offers.overview.BottomSheetState

/**
 * A page of the offers overview that tells the overview's activated-offers sheet which state to
 * take while the page is current (the overview switches to the current page's stream).
 */
interface BottomSheetStateProvider {
    fun observeBottomSheetState(): Observable<BottomSheetState>
}
