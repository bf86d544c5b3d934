/*
 * A dialog fragment that shows wizard steps, plus a suspend show function that waits for its
 * WizardResult. The companion builds the dialog, gives it the steps and a listener that resumes
 * the waiting coroutine and dismisses, then shows it. onCreate passes both to the WizardController
 * view model, so they must be set before then: Delegates.notNull throws if either is read unset.
 */
package ui.widgets2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.ixtafen.core.arch.ArchStyles
import com.ixtafen.core.arch.ArchViewIds
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.core.arch.StringResources
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.suspendCancellableCoroutine

class WizardDialog : BaseDialogFragment<WizardController, ViewDataBinding>() {
    @Inject lateinit var viewModelProvider: Provider<WizardController>

    internal var items: List<WizardStep> by Delegates.notNull()
    internal var listener: OnWizardDialogResultListener by Delegates.notNull()

    override val defaultStyle: Int
        get() = ArchStyles.wizard

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelProvider is set before initViewModel2 uses it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        initViewModel2(ArchViewIds.wizardDialog, StringResources.wizard, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports the controller's current step index as a selected page, so a
        // cancelled dialog resolves show with Close(currentStepIndex).
        listener.onPageSelected(viewModel.currentStepIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.items = items
        viewModel.dialogListener = listener
    }

    companion object {
        suspend fun show(
            fm: FragmentManager,
            @StyleRes themeId: Int?,
            steps: List<WizardStep>,
        ): WizardResult = suspendCancellableCoroutine { cont ->
            val dialog =
                WizardDialog().apply {
                    arguments =
                        BaseDialogFragment.createArgs(
                            themeId,
                        )
                    this.items = steps
                    this.listener = object : OnWizardDialogResultListener {
                        override fun onPageSelected(position: Int) {
                            // The continuation is resumed before dismissing. A continuation can be
                            // resumed only once; a second resume throws IllegalStateException.
                            cont.resume(WizardResult.Close(position))
                            dismissAllowingStateLoss()
                        }
                        override fun onCancelled() {
                            cont.resume(WizardResult.Cancelled)
                            dismissAllowingStateLoss()
                        }
                    }
                }.also { it.show(fm, "WizardDialog") }
            // If the waiting coroutine is cancelled, the dialog is dismissed so it does not
            // outlive its caller.
            cont.invokeOnCancellation { dialog.dismissAllowingStateLoss() }
        }
    }


}
