package app.injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Static access to the screens' injection: a fragment is injected by the injector bound for its
 * class in the app's graph (found through its parent fragments, its activity or the application).
 */
object Injector {
    @JvmStatic
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
