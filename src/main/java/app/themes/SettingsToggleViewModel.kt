package app.themes

import app.sandbox.ThemeSelector
import app.sandbox2.EnabledFlag
import core.mvvm.BaseViewModel
import javax.inject.Inject

class SettingsToggleViewModel @Inject constructor(private val repository: EnabledFlag) : BaseViewModel<Any>() {

    /**
     * Flips the stored flag, deactivates this view model, then applies dark mode from the new
     * value.
     */
    fun toggle() {
        repository.enabled = repository.enabled.not()
        this.deactivate()
        ThemeSelector.applyDarkMode(isEnabled())
    }

    fun isEnabled() = repository.enabled
}
