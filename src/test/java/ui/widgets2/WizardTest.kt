package ui.widgets2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding4.ToolbarPagerBindingImpl
import app.databinding.BR
import app.ui.text.Dimensions
import app.ui.text.TextResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/**
 * The onboarding wizard: its dialog layout shows the controller's steps, and the controller's rules
 * for moving on, closing, and fading the footer and raising the toolbar as a step scrolls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WizardTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply {
        setTheme(R.style.Theme_Profi_UiKit)
    }
    private val results = mutableListOf<String>()

    private fun step(button: String) = WizardStep(
        Illustration.Drawable(R.drawable.img_1),
        TextResource.text("Title $button"),
        TextResource.text("Description $button"),
        TextResource.text(button),
    )

    private fun controller(vararg buttons: String) = WizardController(Dimensions(activity)).apply {
        items = buttons.map { step(it) }
        dialogListener = object : OnWizardDialogResultListener {
            override fun onPageSelected(position: Int) { results += "page $position" }
            override fun onCancelled() { results += "cancelled" }
        }
    }

    @Test
    fun wizardDialogShowsTheStepsDotsAndTheCurrentStepsButton() {
        val controller = controller("Next", "Done")
        val binding = DataBindingUtil.inflate<ToolbarPagerBindingImpl>(
            LayoutInflater.from(activity), R.layout.wizard_dialog, FrameLayout(activity), false,
        )!!
        binding.setVariable(BR.viewModel, controller)
        binding.executePendingBindings()

        assertEquals(2, binding.dotsIndicator.dotsCount)
        assertEquals(0, binding.dotsIndicator.activeDot)
        assertEquals("Next", binding.button.text.toString())
        // With more than one step the dots lead and the button stays hidden.
        assertEquals(View.GONE, binding.button.visibility)

        binding.linkButton.performClick()
        assertEquals(1, controller.nextStepPosition)

        // The toolbar's close reports the page the wizard was closed on.
        binding.toolbar.onCloseAction!!.invoke()
        assertEquals(listOf("page 0"), results)
    }

    @Test
    fun advanceMovesToTheNextStepAndOnTheLastStepCancels() {
        val controller = controller("Next", "Done")
        controller.advance()
        assertEquals(1, controller.nextStepPosition)
        assertEquals(0, controller.currentStepIndex)

        controller.onPageSelected(1)
        assertEquals(1, controller.currentStepIndex)
        assertEquals("Done", controller.currentButton.resolve(activity).toString())
        controller.advance()
        assertEquals(listOf("cancelled"), results)
        assertEquals(1, controller.nextStepPosition)
    }

    @Test
    fun scrollingAStepRaisesTheToolbarAndFadesTheFooterInProportion() {
        val controller = controller("Next", "Done")
        val max = activity.resources.getDimension(R.dimen.toolbar_elevation)
        val step = controller.items[0]

        step.isScrollable = true
        step.progress = 0.25f
        controller.onScroll(step)
        assertEquals(0.25f * max, controller.toolbarElevation, 0.001f)
        assertEquals(0.75f, controller.footerAlpha, 0.001f)

        // Content that fits never raises the toolbar and hides the footer's shade.
        step.isScrollable = false
        controller.onScroll(step)
        assertEquals(0f, controller.toolbarElevation, 0.001f)
        assertEquals(0f, controller.footerAlpha, 0.001f)

        // Selecting a page sends every step back to its top and shows the shade only for a
        // scrollable step.
        controller.items[1].isScrollable = true
        controller.onPageSelected(1)
        assertEquals(true, controller.items[0].scrollToTop)
        assertEquals(1f, controller.footerAlphaAnimated, 0.001f)
        controller.onPageSelected(0)
        assertEquals(0f, controller.footerAlphaAnimated, 0.001f)
    }
}
