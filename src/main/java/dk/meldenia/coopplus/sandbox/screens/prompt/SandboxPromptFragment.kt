/*
 * Hands the ViewModelFragment base a SandboxPromptViewModel from an injected provider and shows it
 * in the shared sandbox layout.
 */
package dk.meldenia.coopplus.sandbox.screens.prompt

import fragments.ViewModelFragment
import javax.inject.Inject
import javax.inject.Provider
import prompt.SandboxPromptViewModel
import sandbox.SandboxLayout

class SandboxPromptFragment : ViewModelFragment<SandboxPromptViewModel>() {
    /**
     * This is lateinit, so it must be injected before createViewModel runs.
     */
    @Inject
    lateinit var viewModelProvider: Provider<SandboxPromptViewModel>
    override val layoutRes: Int?
        get() = SandboxLayout.resId()

    override fun createViewModel(): SandboxPromptViewModel {
        return viewModelProvider.get()
    }
}
