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
            // ML Kit's context is one a process (a static); the test JVM outlives each test's app.
            if (info.name == ML_KIT_INIT) { if (mlKitStarted) return@forEach else mlKitStarted = true }
            val full = packageManager.getProviderInfo(android.content.ComponentName(this, info.name), PackageManager.GET_META_DATA)
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, full)
        }
        super.onCreate()
    }

    private companion object {
        const val ML_KIT_INIT = "com.google.mlkit.common.internal.MlKitInitProvider"
        var mlKitStarted = false
    }
}
