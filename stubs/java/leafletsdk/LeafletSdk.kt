package leafletsdk

import java.util.UUID

/**
 * Stand-in for the leaflet (catalog viewer) SDK's entry point, which no registry serves. Only the
 * members the app calls: the shared instance and its session manager, whose session carries the
 * token sent with catalog requests. The stand-in opens one anonymous session per process, with a
 * token made on first use.
 */
class LeafletSdk private constructor() {

    val sessionManager = SessionManager()

    class SessionManager {
        val session: Session by lazy { Session(UUID.randomUUID().toString()) }
    }

    class Session(val token: String)

    companion object {
        private val shared by lazy { LeafletSdk() }

        @JvmStatic
        fun getInstance(): LeafletSdk = shared
    }
}
