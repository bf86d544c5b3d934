/*
 * Exposes a check-in's message and its store's name and logo as bindable fields. activate
 * registers a back-press listener that sets the check-in store to Closed and reads the current
 * check-in state, if any. With that state it fills the message fields at once and loads store
 * details asynchronously. Both the listener and the store subscription are disposed when the view
 * model goes inactive.
 */
package app.dalnevio

import app.databinding.BR

import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.injection.DalneVioNavigator
import logging.AppLogger
import com.ixtafen.dalnevio.session.DalneVioSessionManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import pos.checkin.logging.CheckInInfo

class DalneVioViewModel @Inject constructor(
    private val dalneVioSessionManager: DalneVioSessionManager,
    private val dalneVioSession: CheckInStateStore,
    private val dalneVioNavigator: DalneVioNavigator,
    private val storesRepository: StoresRepository,
) : BaseViewModel<Any>() {

    /**
     * Title and body also notify BR.hasMessage, because hasMessage is derived from both values.
     */
    var messageTitle: String? by bindFields<String?>(null, BR.messageTitle, BR.hasMessage)
        private set

    var messageBody: String? by bindFields<String?>(null, BR.messageBody, BR.hasMessage)
        private set

    var storeName: String? by bindField<String?>(null, BR.storeName)
        private set

    var chainLogoUrl: String? by bindField<String?>(null, BR.chainLogoUrl)
        private set

    /**
     * Both must be non-empty. For example, a title "Hi" with a null body gives false.
     */
    fun hasMessage(): Boolean = !messageTitle.isNullOrEmpty() && !messageBody.isNullOrEmpty()

    override fun activate() {
        super.activate()

        scheduleSessionClose()

        // When there is no check-in state, nothing is loaded and all four fields stay null.
        dalneVioSessionManager.getCheckInState()?.let {
            loadStore(it.storeId)

            applyState(it)
        }
    }

    fun closeSession() {
        dalneVioSession.setState(CheckInState.Closed)
    }

    // Closes the session when the navigator calls back.
    private fun scheduleSessionClose() = dalneVioNavigator.registerBackPressedListener { closeSession();true }.disposeOnInactive()

    private fun applyState(state: CheckInInfo) {
        messageTitle = state.messageTitle

        messageBody = state.messageBody
    }

    private fun loadStore(storeId: String) {
        // Results arrive on the main thread before the bound fields are set. On error the id is
        // logged and the fields keep their previous values.
        storesRepository.getStore(storeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onStoreLoaded, { logStoreLoadError(storeId, it) })
            .disposeOnInactive()
    }

    private fun onStoreLoaded(store: Store) {
        storeName = store.name

        chainLogoUrl = store.chain.logoUrl
    }

    private fun logStoreLoadError(storeId: String, throwable: Throwable) {
        AppLogger.error(throwable, "Failed to load store data for id: $storeId")
    }
}
