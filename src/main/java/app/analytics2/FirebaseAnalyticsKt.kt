/*
 * Lazily creates one FirebaseAnalytics instance on first access and returns that same instance
 * afterwards.
 */
package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

private val lock = Any()

@Volatile
private var instance: FirebaseAnalytics? = null

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Rechecked under the lock so that two threads which both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }
