/*
 * Resolves colors against the context that ActivityTracker currently reports. checkNotNull throws
 * IllegalStateException when there is none. getColor reads a color resource, and getColorCompat
 * resolves a theme attribute, so its result depends on the current activity's theme.
 */
package factories.services

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.di2.ActivityTracker
import app.extensions.resolveThemeAttribute
import javax.inject.Inject

class ColorResources @Inject constructor(private val activityEngine: ActivityTracker) {

    private fun getContext(): Context =
        checkNotNull(activityEngine.getCurrentContext()) { "The currentContext can not be null" }

    fun getColor(@ColorRes colorId: Int) = ContextCompat.getColor(getContext(), colorId)

    fun getColorCompat(attrColorResId: Int) = getContext().resolveThemeAttribute(attrColorResId)
}
