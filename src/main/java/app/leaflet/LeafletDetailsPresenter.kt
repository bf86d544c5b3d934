/*
 * Backs the leaflet details screen: keeps the page-indicator text bound to the view and checks
 * connectivity each time the presenter is activated. Offline, it shows the generic network error
 * dialog and reads the navigator's back-stack flag once the dialog emits. Online, it calls
 * onBackStackPop on the listener held in userData.
 */
package app.leaflet

import app.arch.rx.GenericNetworkError
import app.di2.DialogManager
import app.databinding.BR
import app.nav.transitions.CatalogNavViewModel
import com.ixtafen.core.services.NetworkManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class LeafletDetailsPresenter @Inject constructor(
    private val dialogManager: DialogManager,
    private val navigator: CatalogNavViewModel,
    private val networkManager: NetworkManager
) : BaseViewModel<LeafletDetailsPresenter.NavigationListener>() {

    /**
     * Tied to the BR.pageIndicator binding id; null until updatePageIndicator first runs.
     */
    var pageIndicatorInfo: String? by bindField(null, BR.pageIndicator)

    // Shows an error dialog and leaves the screen when there is no connection.
    private fun checkNetworkAvailable(): Boolean {
        if (!networkManager.isConnected()) {
            dialogManager.showError(GenericNetworkError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigator.isPoppingBackStack }
                .disposeOnInactive()
            return false
        }
        return true
    }

    override fun activate() {
        super.activate()
        // The listener is reached only when connected, and nothing is called if userData is null.
        if (checkNetworkAvailable()) {
            userData?.onBackStackPop()
        }
    }

    fun goBack() {
        navigator.isPoppingBackStack
    }

    fun updatePageIndicator(current: Int, total: Int) {
        // For example, current 3 and total 12 gives "3 / 12"; values are shown as passed, with no
        // range check.
        pageIndicatorInfo = "$current / $total"
    }

    interface NavigationListener {
        fun onBackStackPop()
    }
}
