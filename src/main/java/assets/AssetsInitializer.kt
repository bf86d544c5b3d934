package assets

import android.app.Application
import org.threeten.bp.zone.ZoneRulesInitializer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Makes the time-zone rules of the app's assets (org/threeten/bp/TZDB.dat) the source of
 * ThreeTenBP's zone rules; later calls do nothing.
 */
object AssetsInitializer {

    private const val TZDB_ASSET = "org/threeten/bp/TZDB.dat"

    private val installed = AtomicBoolean()

    @JvmStatic
    fun install(application: Application) {
        if (installed.getAndSet(true)) {
            return
        }
        ZoneRulesInitializer.setInitializer(AssetLoader(application, TZDB_ASSET))
    }
}
