package app.core2

import android.content.Context
import android.content.pm.PackageManager

class PackageChecker(private val context: Context) {

    /**
     * Flags 0 request the basic application info only.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (error: PackageManager.NameNotFoundException) {
            false
        }
    }

}
