package ro.quarevio.store

import android.content.ContentProvider
import android.content.pm.PackageManager
import testsupport.AndroidKeyStoreStandIn

/**
 * ProfiApp as Robolectric's host starts it, with what Android has before Application.onCreate and
 * Robolectric does not (robolectric#8461): the manifest's content providers installed (androidx
 * startup's initializer, which starts WorkManager) and the device's key store (a stand-in).
 */
open class HostProfiApp : ProfiApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
        providers?.forEach { info ->
            val full = packageManager.getProviderInfo(android.content.ComponentName(this, info.name), PackageManager.GET_META_DATA)
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, full)
        }
        super.onCreate()
    }
}
