/*
 * Resolves string and plural resources through the injected Context, with optional format
 * arguments.
 */
package app.ui.text

import javax.inject.Inject
import android.content.Context

class Strings @Inject constructor(
    private val context: Context
) {
    /**
     * Passes amount both as the plural selector and as the only format argument, so a %d
     * placeholder shows the count.
     */
    fun getQuantityString(resId: Int, amount: Int): String {
        return context.resources.getQuantityString(resId, amount, amount)
    }

    fun getQuantityString(resId: Int, amount: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(resId, amount, *formatArgs)
    }

    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }
}
