/*
 * Loads drawables, and wraps bitmaps as drawables, using the context ActivityTracker currently
 * reports. Each call fails with IllegalStateException when no context is available.
 */
package factories.services

import javax.inject.Inject
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.di2.ActivityTracker

class DrawableResources @Inject constructor(private val activityEngine: ActivityTracker) {

    private fun getContext(): Context =
        checkNotNull(activityEngine.getCurrentContext()) { "The currentContext can not be null" }

    fun getDrawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(getContext(), drawableResId)

    /**
     * Passing the current context's Resources lets the BitmapDrawable take that display's density
     * for its drawn size.
     */
    fun bitmapToDrawable(bitmap: Bitmap): Drawable = BitmapDrawable(getContext().resources, bitmap)
}
