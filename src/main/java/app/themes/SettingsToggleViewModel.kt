package app.themes

import app.sandbox.ThemeSelector
import app.sandbox2.EnabledFlag
import core.mvvm.BaseViewModel
import javax.inject.Inject

class SettingsToggleViewModel @Inject constructor(private val repository: EnabledFlag) : BaseViewModel<Any>() {

    /**
     * Flips the stored flag, tells the bound views that the model changed, then applies dark mode
     * from the new value. (Its lifecycle is the screen's: a deactivate here made the screen's stop
     * fail, "View model was not active".)
     */
    fun toggle() {
        repository.enabled = repository.enabled.not()
        notifyChange()
        ThemeSelector.applyDarkMode(isEnabled())
    }

    fun isEnabled() = repository.enabled
}
