package com.ixtafen.bonus.history.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.binding2.BubbleLoadBinding
import bonus3.BonusItemAdapter
import bonus3.BonusStatementsPresenter
import com.ixtafen.core.ui.BubbleLoadView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.vouchers.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp

/**
 * The account bonus history as the signed-in app runs it: ProfiApp's graph injects the screen's
 * statements presenter (its injector bound in AndroidInjectorsModule, the host callbacks the app's
 * callbacks class), the bonus module's history layout is bound, and on activation the presenter
 * asks for the first page of statements while the screen shows its loader under the title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class AccountBonusHistoryScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun historyIsInjectedBoundAndAsksForTheFirstPage() {
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }

        // The main looper is not run once the screen is up: the loader's dots animate for as long as
        // the first page is loading, and running the looper would play their frames without end.
        val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = AccountBonusHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.binding.executePendingBindings()

        val presenter = screen.viewModel as BonusStatementsPresenter
        assertTrue(screen.binding is BubbleLoadBinding)
        assertTrue(screen.binding.list.adapter is BonusItemAdapter)
        assertTrue(SignedInScreens.texts(screen.requireView()).contains(app.getString(R.string.bonus_history_title)))
        // The first page is asked for on activation; until it answers, the loader shows.
        assertTrue(presenter.isInProgress)
        assertEquals(View.VISIBLE, find(screen.requireView(), BubbleLoadView::class.java)!!.visibility)
    }
}
