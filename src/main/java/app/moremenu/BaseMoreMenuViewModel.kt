/*
 * Drives a menu's logout. A confirmed answer to the dialog unregisters the push token and reads
 * the cached access token. It then passes that token to the subclass through onLogoutComplete and
 * finally tells the LogoutListener. isInProgress is bound to the view and stays true from
 * confirmation until success or failure.
 */
package app.moremenu

import app.arch.rx.GenericActionError
import app.di2.DialogManager
import app.injection.auth.PushTokenRegistrar
import logging.AppLogger
import app.menu2.DiffItem
import com.ixtafen.core.auth.AuthenticationManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import app.databinding.BR
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

/**
 * Common logout logic shared across menus.
 *
 *
 */
abstract class BaseMoreMenuViewModel(
    private val authenticationManager: AuthenticationManager,
    protected val dialogManager: DialogManager,
    private val notificationTokenRegistrationManager: PushTokenRegistrar
) : BaseViewModel<BaseMoreMenuViewModel.LogoutListener>() {
    interface LogoutListener {
        fun onLogoutRequested()
    }

    /** Whether a logout is currently running. */
    var isInProgress: Boolean by bindField(false, BR.inProgress)
        protected set

    abstract fun getMenuItems(): List<DiffItem>

    fun getItems(): List<DiffItem> {
        return getMenuItems()
    }

    /** Called after logout with the value returned by [authenticationManager]. */
    abstract fun onLogoutComplete(it: String?)

    /** Unregisters the push token, then logs out and notifies the listener. */
    private fun logoutConfirmed() {
        // Set before launching so the view shows progress during token unregistration.
        isInProgress = true
        launchUntilOnDestroy(
            {
                val registration = buildTokenRegistrationCompletable()
                // Suspends until unregistration ends; buildTokenRegistrationCompletable swallows
                // errors, so this await never sends control to the error branch.
                registration.await()
                // Logout
                val token = authenticationManager.getCachedAccessToken()
                isInProgress = false
                onLogoutComplete(token)
                // Let our listeners know
                userData?.onLogoutRequested()
            },
            {
                // Failures from the block above, including onLogoutComplete, land here, and the
                // listener is then not notified.
                isInProgress = false
                AppLogger.error(it)
                dialogManager.showError(GenericActionError).subscribe().disposeOnInactive()
            }
        )
    }

    /**
     * Show the logout
     * confirmation dialog upon user request.
     */
    fun triggerConfirmLogout() {
        dialogManager
            .showConfirmResources(
                LogoutDialogStrings.titleResId,
                LogoutDialogStrings.bodyResId,
                LogoutDialogStrings.positiveResId,
                LogoutDialogStrings.negativeResId
            )
            .subscribe { confirmed ->
                if (confirmed) {
                    logoutConfirmed()
                }
            }
            .disposeOnInactive()
    }

    /**
     * Retries up to 3 times after the first failure, so at most 4 attempts; a final error becomes
     * completion so logout still proceeds.
     */
    private fun buildTokenRegistrationCompletable(): Completable {
        return notificationTokenRegistrationManager
            .unregisterPushToken()
            .retry(3)
            .onErrorComplete()
    }
}
