/*
 * Runs a web view of the member profile page, loads its URL on first activation and reacts to
 * special URLs the page opens. A close callback URL shuts the screen. A store-selector URL saves
 * its return_url and fetches chain ids, which go to the feature callbacks as tags. When activate
 * finds a selected store id in the callbacks' title, it saves the store association and then sets
 * url to the saved return address. A missing network connection or an HTTP error shows a dialog
 * that closes the screen, and isOpen decides whether back presses step back through web history.
 */
package profile

import app.databinding.BR

import android.net.Uri
import app.arch.rx.GenericActionError
import app.arch.rx.GenericNetworkError
import app.alrorex.SetStoreAssociationUseCase
import app.di.misc.MemberProfileUrlBuilder
import app.di.providers.ChainIdsProvider
import app.di2.DialogManager
import logging.AppLogger
import app.navigation3.Navigator
import app.profile.ProfileSection
import app.profile.ProfileViewModel
import app.profile.logError
import app.web.WebScriptHost
import app.web.WebViewModel
import app.web.goBack
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ProfileWebViewPresenter @Inject constructor(
        private val navigator: ProfileViewModel,
        private val externalNavigator: Navigator,
        private val getProfileWebRequestConfig: MemberProfileUrlBuilder,
        private val getChainIdsUseCase: ChainIdsProvider,
        private val updateAlroRexByIdUseCase: SetStoreAssociationUseCase,
        private val featureCallbacks: ProfileSection,
        private val dialogManager: DialogManager,
        private val networkManager: NetworkManager,
        private val remoteLogger: RemoteLogger
) : WebViewModel<WebScriptHost>() {

    /**
     * Null until the profile URL arrives; activate treats null as "not fetched yet". Setting it
     * notifies the binding under startUrl.
     */
    var url: String? by bindField(null, BR.startUrl, false)
    override val startUrl: String get() = url.orEmpty()
    var title: String? by bindField(null, BR.title)
    /**
     * Filled from the store-selector URL's return_url parameter, or set to empty when that
     * parameter is missing; it becomes url once the store update completes.
     */
    private var returnUrl: String = ""
    /**
     * Only closeScreen changes it and nothing sets it back, so after closing, back and close
     * presses stop stepping through web history.
     */
    private var isOpen: Boolean = true

    /**
     * Returns false when offline, after showing the network error dialog, which closes the screen
     * once it emits. Callers stop their load on false.
     */
    private fun ensureNetwork(): Boolean = if (!networkManager.isConnected()) {
        dialogManager.showError(GenericNetworkError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    closeScreen()
                }
                .disposeOnInactive()
        false
    } else {
        true
    }

    private fun closeScreen() {
        isOpen = false
        navigator.isPoppingBackStack
    }

    private fun handleBackPressed(): Boolean {
        if (isOpen) {
            userData?.goBack()
        }
        return isOpen
    }

    /**
     * Shows loading from subscription until the association completes, then sets url to returnUrl.
     */
    private fun onStoreSelected(id: String) {
        AppLogger.debug("onStoreSelected: '$id'")
        updateAlroRexByIdUseCase.setStoreAssociation(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingOnStoreUpdate() }
                .doOnComplete { onStoreUpdateComplete() }
                .subscribeBy(onError = { onFetchStoreError() })
                .disposeOnInactive()
    }

    private fun onFetchStoreError() {
        dialogManager.showError(GenericActionError)
                .subscribe()
                .disposeOnInactive()
    }

    private fun onStoreUpdateComplete() {
        setLoading(false)
        url = returnUrl
    }

    private fun showLoadingOnStoreUpdate() {
        setLoading(true)
    }

    /**
     * doFinally hides the loader after both success and error.
     */
    private fun fetchChainIds() {
        getChainIdsUseCase.getChainIds()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingOnChainIds() }
                .doFinally { hideLoadingOnChainIds() }
                .subscribe(::onChainIdsLoaded, ::onFetchChainIdsError)
                .disposeOnInactive()
    }

    private fun showLoadingOnChainIds() {
        setLoading(true)
    }

    private fun hideLoadingOnChainIds() {
        setLoading(false)
    }

    private fun onChainIdsLoaded(ids: List<String>) {
        featureCallbacks.setTags(ids)
    }

    private fun onFetchChainIdsError(e: Throwable) {
        dialogManager.showError(GenericActionError)
                .subscribe()
                .disposeOnInactive()
    }

    private fun logProfileConfigError(e: Throwable) {
        AppLogger.error(e, "Error while getting profile config")
    }

    companion object {}

    override val customTitle: String? get() = title

    override val isBackEnabled: Boolean get() = true

    /**
     * The result of handleBackPressed is thrown away here, so each close press only triggers a step
     * back while open.
     */
    override val closeAction: (() -> Unit)? get() = { handleBackPressed() }

    /**
     * Offline, every page load is refused, and each refusal shows the dialog again.
     */
    override fun shouldLoadPage(url: String?): Boolean {
        if (!ensureNetwork()) {
            return false
        }
        return super.shouldLoadPage(url)
    }

    /**
     * Unlike the other subscriptions here, this dialog's subscription is disposed on destroy, not
     * on inactive.
     */
    override fun onMainFrameHttpError(url: String, statusCode: Int, method: String, message: String) {
        remoteLogger.logError(url, statusCode, method, message)
        dialogManager.showError(GenericActionError)
                .subscribe { closeScreen() }
                .disposeOnDestroy()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        AppLogger.debug("onOverrideUrlLoading: $url")

        when {
            url.contains("callback://close") -> {
                closeScreen()
                return true
            }
            url.contains("mobile-app://store-selector") -> {
                returnUrl = Uri.parse(url).getQueryParameter("return_url") ?: ""
                fetchChainIds()
                return true
            }
            else -> return false
        }
    }

    override fun activate() {
        super.activate()
        // A store picked on the other screen is stored under the callbacks' title; it is applied
        // on every activate while set.
        featureCallbacks.title?.let(::onStoreSelected)
        // Only an activation with no URL yet fetches the profile URL, so later activations keep
        // the current page.
        if (url == null) {
            if (ensureNetwork()) {
                getProfileWebRequestConfig.buildMemberProfileUrl()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ url = it.url }, ::logProfileConfigError)
                        .disposeOnInactive()
            }
        }
        // Registered on each activate so back presses go to the web history while the screen is
        // open.
        navigator.registerBackPressedListener { handleBackPressed() }
    }

    /**
     * A null URL is ignored.
     */
    fun openExternalUrl(url: String?) {
        url?.let { externalNavigator.openUrl(it) }
    }
}
