package com.ixtafen.bonus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.FeatureRoutes
import app.navigation3.withStartDestination
import bonus2.BonusDetailsFragmentArgs
import bonus3.BonusStatementItemViewModel
import com.ixtafen.bonus.help.BonusProgressInfoFragment
import com.ixtafen.bonus.history.BonusDetailsFragment
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity

/**
 * The bonus screens as the app joins them: ProfiApp's graph injects them (AndroidInjectorsModule),
 * the dashboard's NavGraphHost hands the bonus graph its BonusNavigator, and the screens' layouts
 * bind through the module binder mappers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class BonusScreensTest {

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun dashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { idle() }

    private fun DashboardActivity.currentScreen() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun progressInfoGoesBackThroughTheBonusGraphsNavigator() {
        val activity = dashboard()
        val fragment = BonusProgressInfoFragment()
        (RuntimeEnvironment.getApplication() as HasAndroidInjector).androidInjector().inject(fragment)
        val viewModel = fragment.infoViewModelProvider.get()

        // The navigator that the dashboard's host wires to its back stack for the bonus graph.
        var pops = 0
        val navigator = activity.navGraphHost.getNavigator(R.id.bonusNavGraph)
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { io.reactivex.Observable.never() })
        viewModel.goBack()

        assertEquals(1, pops)
    }

    @Test
    fun detailsOfAnItemTheHistoryHasNotLoadedShowTheLoadErrorDialog() {
        val activity = dashboard()
        val args = BonusDetailsFragmentArgs(accountItemId = 42L).toBundle()
        activity.navGraphHost.navigate(FeatureRoutes.bonusFeature().withStartDestination(R.id.bonusDetailsScreen, args))
        idle()

        val screen = activity.currentScreen()
        assertTrue("screen: $screen", screen is BonusDetailsFragment)
        val viewModel = (screen as BonusDetailsFragment).viewModel
        assertTrue(viewModel is BonusStatementItemViewModel)
        assertTrue(texts(screen.requireView()).contains(activity.getString(R.string.bonus_details_title)))

        // The repository has loaded no statements, so the item is not found: the error dialog
        // shows, and the screen leaves when it is closed.
        Thread.sleep(200)
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("dialog: $dialog", dialog != null && dialog.isShowing)
    }
}
