package app.push

import app.menu.model.TrackingManager
import app.notification2.NotificationRegistrar

interface PushDependencies {
    val analytics: NotificationRegistrar
    val logger: TrackingManager

    companion object {
        private var provider: PushDependencies? = null

        fun instance(): PushDependencies? = provider

        /**
         * Holds a single process-wide provider; calling with no argument clears it, after which
         * instance returns null.
         */
        fun init(provider: PushDependencies? = null) {
            this.provider = provider
        }
    }
}
