/*
 * Lets a user choose one of the option strings held in sandboxPreferences, apply it to the user
 * properties store, see a hash of the observed attributes and run a logout-style action. activate
 * must run first, because it fills options and starts the attribute subscription. Until then
 * hasOptions is false, so onApplyClick skips saving the choice.
 */
package app.di.devconfig

import app.core2.UserPropertiesStore
import logging.AppLogger
import app.sandbox.ActionListener
import app.databinding.BR
import app.sandbox.ScreenViewModel
import app.sandbox2.SandboxPreferences
import com.ixtafen.core.auth.AuthenticationManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DevConfigViewModel @Inject constructor(
    private val remoteConfigRepository: UserPropertiesStore,
    private val sandboxPreferences: SandboxPreferences,
    private val authenticationManager: AuthenticationManager,
    private val featureCallbacks: ActionListener,
    private val navigator: ScreenViewModel
) : BaseViewModel<Any>() {
    /**
     * Set to true when onLogoutClick starts and back to false in both its success block and its
     * error handler, so it does not stay true after either path ends.
     */
    var isInProgress: Boolean by bindField(false, BR.inProgress)
        private set
    var options: List<RemoteConfigOptionItem> by bindFields(emptyList<RemoteConfigOptionItem>(), BR.options, BR.selectedOption)
        private set
    var configsHash: String by bindField("", BR.configsHash)
        private set

    /**
     * Starts from the stored choice, and onOptionClick changes only this field, so a click is kept
     * only once onApplyClick saves it.
     */
    private var selectedConfig: String = sandboxPreferences.getSelectedOptionOrDefault()

    fun openNextScreen() = navigator.openScreen5()

    fun onOptionClick(item: String) {
        // options is not rebuilt here, so the isSelected flags stay as they were computed in
        // activate.
        selectedConfig = item
    }

    /**
     * Marks only the entries equal to selectedConfig; for example, options [a, b] with
     * selectedConfig b give [(a, false), (b, true)].
     */
    private fun buildOptionItems(): List<RemoteConfigOptionItem> = sandboxPreferences.options
        .map { u -> RemoteConfigOptionItem(url = u, isSelected = u == selectedConfig) }

    fun onApplyClick() {
        if (hasOptions()) {
            sandboxPreferences.setSelectedOption(selectedConfig)
            remoteConfigRepository.setUserId(selectedConfig)
        }
        // Runs whether or not a selection was saved above, including when options is still empty.
        remoteConfigRepository.clearUser()
    }

    fun openMainScreen() {
        navigator.openScreen13()
    }

    fun onLogoutClick() {
        isInProgress = true
        launchUntilOnDestroy(
            block = {
                authenticationManager.getCachedAccessToken()
                isInProgress = false
                featureCallbacks.onAction()
            },
            onError = { e ->
                isInProgress = false
                AppLogger.logError(e, "Error while user logout")
            }
        )
    }

    override fun activate() {
        super.activate()
        options = buildOptionItems()
        // Each emitted map replaces configsHash with "Hash: " followed by that map's hashCode, and
        // errors are only logged.
        remoteConfigRepository.observeAttributes()
            .subscribeOn(Schedulers.io())
            .subscribe({ map ->
                configsHash = "Hash: " + map.hashCode()
            }, { e -> AppLogger.logError(e, "Error while getting RemoteConfigs") })
            .disposeOnInactive()
    }

    /**
     * Depends on options, which stays empty until the first activate call fills it.
     */
    fun hasOptions(): Boolean {
        return !options.isEmpty()
    }

    val isLoggedIn: Boolean
        get() = authenticationManager.isTokenValid()
}
