/*
 * Persists whether the user has seen the Huawei services explanation, in the preferences.services
 * file, defaulting to false.
 */
package app.di.platform

import javax.inject.Inject

import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore

class HuaweiPreferences @Inject constructor(context: Context) : PreferenceStore(context.getSharedPrefs("preferences.services")) {

    companion object

    private val awareOfHuaweiPref = booleanPreference("aware_of_huawei", false)

    var isUserAwareOfHuaweiServices: Boolean by awareOfHuaweiPref
}
