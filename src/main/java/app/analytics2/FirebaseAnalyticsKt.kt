package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import z7.b_2

private val lock = Any()

@Volatile
private var instance: FirebaseAnalytics? = null

val z7.a_2.analytics: FirebaseAnalytics
    get() {
        // Fast path with no lock. @Volatile makes a published instance visible to all threads.
        if (instance == null) {
            synchronized(lock) {
                // Re-checked under the lock so getInstance runs only once.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(b_2.a(z7.a_2.a).j())
                }
            }
        }
        // Never null here, since it was assigned above.
        return instance!!
    }
