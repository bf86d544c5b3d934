/*
 * Asks the package manager for the application info of the name with no extra flags. Success means
 * the package is installed, NameNotFoundException means it is not, and any other exception
 * propagates to the caller.
 */
package app.core2

import javax.inject.Inject
import android.content.Context
import android.content.pm.PackageManager

class PackageChecker @Inject constructor(private val context: Context) {

    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (error: PackageManager.NameNotFoundException) {
            false
        }
    }

}
