package offersoverview

import actions.MainActions
import androidx.databinding.Observable
import app.coupons.activated.ActivatedCouponsPresenter
import app.databinding.BR
import app.searchbar.SeekListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject
import ro.quarevio.store.offers.overview.BottomSheetState

/**
 * The offers overview's model: the activated-offers sheet under the tabs. [tabs] lists the
 * activated coupons; [showOffers] is the sheet's state (a BottomSheetBehavior state), set by the
 * current page, by the user dragging the sheet and by the handle; the sheet can be dragged only
 * while there are activated offers ([hasOffers]).
 */
class MainViewModel @Inject constructor(
    val tabs: ActivatedCouponsPresenter,
) : BaseViewModel<Unit>(), MainActions {

    var showOffers: Int by bindField(BottomSheetBehavior.STATE_COLLAPSED, BR.showOffers)
        private set

    var hasOffers: Boolean by bindField(false, BR.hasOffers)
        private set

    /** The sheet reports each settled state back, so a dragged sheet is not moved back by a rebind. */
    val seekListener: SeekListener = object : SeekListener {
        override fun onPositionChanged(position: Int) {
            if (position == BottomSheetBehavior.STATE_COLLAPSED || position == BottomSheetBehavior.STATE_EXPANDED ||
                position == BottomSheetBehavior.STATE_HIDDEN
            ) {
                showOffers = position
            }
        }

        override fun onProgressChanged(progress: Float, position: Int) = Unit
    }

    private val offersCountCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            hasOffers = tabs.hasActivatedOffers
        }
    }

    init {
        tabs.addOnPropertyChangedCallback(offersCountCallback)
    }

    fun updateBottomSheetState(state: BottomSheetState) {
        showOffers = when (state) {
            BottomSheetState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
            BottomSheetState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            BottomSheetState.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /** The handle closes the sheet. */
    override fun clearOffers() {
        showOffers = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Asked on back: an expanded sheet takes the back press and closes (true); otherwise the
     * back press is left to the navigation (false).
     */
    fun isReady(): Boolean {
        val expanded = showOffers == BottomSheetBehavior.STATE_EXPANDED
        if (expanded) clearOffers()
        return expanded
    }

    override fun activate() {
        super.activate()
        tabs.activate()
    }

    override fun deactivate() {
        tabs.deactivate()
        super.deactivate()
    }

    override fun onDestroy() {
        tabs.removeOnPropertyChangedCallback(offersCountCallback)
        if (tabs.state == com.ixtafen.core.arch.mvvm.ViewModel.State.ACTIVE) tabs.deactivate()
        tabs.onDestroy()
        super.onDestroy()
    }
}
