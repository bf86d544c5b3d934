package app.di.dalnevio

import app.ui.toolbar.ToolbarViewModel
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.dalnevio.session.DalneVioSessionManager
import core.mvvm.BaseViewModel
import ro.quarevio.store.R
import javax.inject.Inject

/**
 * The check-in start screen's view model (StartDalneVioFragment): it holds the code the screen was
 * opened with and, once the screen is active, checks in with it through the session manager; the
 * screen shows its toolbar over the loading indicator meanwhile.
 */
class DalneVioFragment @Inject constructor(
    private val sessionManager: DalneVioSessionManager,
) : BaseViewModel<Any>(), ToolbarViewModel {

    private var pendingCode: DalneVioCode? = null

    fun setPendingCode(code: DalneVioCode) {
        pendingCode = code
    }

    override fun getTitleRes(): Int = R.string.pos_check_in_title

    /** The code is used once: a screen started again (e.g. after the app was in the background) does not check in twice. */
    override fun activate() {
        super.activate()
        val code = pendingCode ?: return
        pendingCode = null
        sessionManager.checkIn(code)
    }
}
