package app.injection.checkin

import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.injection.DalneVioNavigator
import app.ui.text.TextResource
import app.ui.toolbar.ToolbarViewModel
import com.airbnb.lottie.LottieDrawable
import javax.inject.Inject
import ro.quarevio.store.R
import uilayouts.LayoutIds
import core.mvvm.BaseViewModel
import pos.checkin.logging.StartDalneVioResIds

class DalneVioScreen @Inject constructor(
    private val dalneVioSession: CheckInStateStore,
    private val dalneVioNavigator: DalneVioNavigator,
) : BaseViewModel<Any>(), ToolbarViewModel, viewmodel.ToolbarViewModel {

    /**
     * Registered while the screen is active, so a back press ends the check-in; returning true from
     * the callback marks the back press as handled.
     */
    private fun requestCheckIn() {
        dalneVioNavigator.registerBackPressedListener {
            endCheckIn()
            true
        }.disposeOnInactive()
    }

    override fun activate() {
        super.activate()
        requestCheckIn()
    }

    override val animationRes = StartDalneVioResIds.startDalneVioId

    // The loading screen (com.ixtafen.dalnevio.states.loading.CheckInLoadingFragment) shows the UI
    // kit's animated status screen (ToolbarAnimationBinding, whose model this is): the check-in title
    // in the toolbar over the looping loading animation; closing it ends the check-in.

    override fun getLayoutRes(): Int = LayoutIds.ANIMATED_STATUS_SCREEN

    override val title: TextResource? = TextResource.string(R.string.pos_check_in_title)

    override val titleText: TextResource? = null

    override val subtitleText: TextResource? = null

    override val buttonText: TextResource? = null

    override val closeAction: (() -> Unit)? = ::endCheckIn

    override val repeatCount: Int = LottieDrawable.INFINITE

    override fun onClose() = endCheckIn()

    /**
     * Sets the shared session to Closed.
     */
    fun endCheckIn() {
        dalneVioSession.setState(CheckInState.Closed)
    }
}
