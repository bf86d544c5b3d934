/*
 * Converts between resource names and numeric IDs through the injected Context's resources:
 * getIdentifier finds an ID from a name, and the other methods return parts of an ID's name.
 */
package app.ui.text

import javax.inject.Inject
import android.content.Context

class ResourceNames @Inject constructor(
    private val context: Context
) {
    /**
     * Returns 0 when no matching resource exists.
     */
    fun getIdentifier(name: String, defType: String, defPackage: String): Int {
        return context.resources.getIdentifier(name, defType, defPackage)
    }

    fun getResourceEntryName(resId: Int): String {
        return context.resources.getResourceEntryName(resId)
    }

    fun getResourceName(resId: Int): String {
        return context.resources.getResourceName(resId)
    }

    fun getResourcePackageName(resId: Int): String {
        return context.resources.getResourcePackageName(resId)
    }

    fun getResourceTypeName(resId: Int): String {
        return context.resources.getResourceTypeName(resId)
    }
}
