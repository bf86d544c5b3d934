package vo

import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import app.store.contract.Cleanable
import javax.inject.Inject

/**
 * Whether the member has been through (or dismissed) the stamp card onboarding; the stamp cards
 * repository reads and sets it for the overview screen.
 */
class OnboardingPreferences @Inject constructor(context: Context) :
    PreferenceStore(context.getSharedPrefs("preferences.tellenia")), Cleanable {

    private var storedOnboardingDone by booleanPreference("onboarding_done", false)

    fun isOnboardingDone(): Boolean = storedOnboardingDone

    fun setOnboardingDone(value: Boolean) {
        storedOnboardingDone = value
    }

    override suspend fun onDestroy() {
        clear()
    }
}
