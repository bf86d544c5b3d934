package com.ixtafen.shoppinglist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.ComponentHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ro.quarevio.store.ProfiApp
import com.ixtafen.core.arch.BaseActivity

/**
 * What the shopping list screens' tests share: the signed-in graph as a sign-in leaves it
 * (AuthenticationManagerImpl.onUserLoggedIn creates the authenticated scope, ProfiApp's auth-state
 * observer re-injects the app from it), and the screen added to an activity on the app's own
 * activity base (BaseActivity, which gives screens their view model cache). (The dashboard, their
 * host in the app, does not start under ProfiApp yet: its layout's binding is not mapped.)
 */
object SignedInScreens {

    fun signIn(): ProfiApp {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        ComponentHolder.getComponent().componentsManager().createAuthScope()
        ComponentHolder.getAuthComponent().inject(app)
        return app
    }

    fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    class ScreenHost : BaseActivity()

    fun <F : Fragment> show(fragment: F): Pair<ScreenHost, F> {
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        idle()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        idle()
        return activity to fragment
    }

    /** Shows [fragment] as the activity's content (a screen of its own, laid out in the window). */
    fun <F : Fragment> showAsContent(fragment: F): Pair<ScreenHost, F> {
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        idle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "screen").commitNow()
        idle()
        return activity to fragment
    }

    /** Runs the main looper until [done] holds (work on the app's background threads included). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
