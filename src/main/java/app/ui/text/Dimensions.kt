/*
 * Reads dimension resources through the injected Context, returning either float values or integer
 * pixel sizes.
 */
package app.ui.text

import javax.inject.Inject
import android.content.Context

class Dimensions @Inject constructor(
    private val context: Context
) {
    fun getDimension(resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    fun getDimensionPixelSize(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }
}
