package startup

import android.app.Application
import com.ixtafen.core.logging.RemoteLogWorker

/**
 * What the app starts once its graph, crash reporting and sign-in observation are in place.
 */
object AppStartup {

    class StartupTasks(private val application: Application) : Runnable {

        override fun run() {
            // Remote logs kept from earlier runs are sent as soon as the network allows.
            RemoteLogWorker.schedule(application)
        }
    }
}
