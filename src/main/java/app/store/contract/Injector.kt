/*
 * Injects an object's dependencies from the application context, which must implement
 * HasAndroidInjector or the cast throws.
 */
package app.store.contract

import android.content.Context
import dagger.android.HasAndroidInjector

/**
 * Static access to dependency injection graph
 */
object Injector {
    @JvmStatic
    fun inject(to: Any, with: Context) {
        val injector = (with.applicationContext as HasAndroidInjector).androidInjector()
        injector.inject(to)
    }
}
