package com.ixtafen.bonus.help

import app.nav.transition.BonusNavigator
import com.ixtafen.bonus.history.BonusDetailsFragment
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * The progress info screen as ProfiApp's graph injects it: its view model goes back through the
 * bonus graph's one navigator (the instance the bonus screens share and the dashboard's host wires
 * to its back stack).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class BonusProgressInfoTest {

    @Test
    fun backFromProgressInfoPopsTheBonusGraphsBackStack() {
        val injector = (RuntimeEnvironment.getApplication() as HasAndroidInjector).androidInjector()
        val info = BonusProgressInfoFragment().also { injector.inject(it) }
        val details = BonusDetailsFragment().also { injector.inject(it) }

        // The navigator of another bonus screen is the same one, as the graph hands it out.
        val navigator = details.accountViewModelProvider.get().navigator as BonusNavigator
        assertSame(navigator, details.partnerViewModelProvider.get().navigator)
        var pops = 0
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.never() })

        info.infoViewModelProvider.get().goBack()

        assertEquals(1, pops)
    }
}
