/*
 * Shows a sandbox screen whose action button flips the enabled state of the views under the
 * binding root. onAttach injects, then registers the screen with a new SandboxViewModel before the
 * base attach runs. onViewCreated wires the click, and each click walks the whole view tree once.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import sandbox.SandboxButtonIds
import sandbox.SandboxIds
import sandbox.SandboxModules
import sandbox.SandboxTitles
import sandboxbindings.SandboxButtonsBinding
import viewmodels.SandboxViewModel

class SandboxButtonsFragment : ArchFragment<SandboxViewModel, SandboxButtonsBinding>() {

    override fun onAttach(context: Context) {
        Injector.inject(this)
        registerScreen(
            id = SandboxIds.BUTTONS,
            module = SandboxModules.DEFAULT,
            viewModel = { SandboxViewModel() }
        )
        super.onAttach(context)
    }

    override val isBackStackEnabled: Boolean = true

    override fun getTitleResId(): Int? = SandboxTitles.Default.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler ignores which view was clicked and always starts from binding.root.
        binding.actionButton.setOnClickListener(::onRootClick)
    }

    private fun onRootClick(@Suppress("UNUSED_PARAMETER") view: View) {
        toggleEnabledRecursively(binding.root)
    }

    // Flips the enabled state of every leaf view, except the one that stays enabled
    private fun toggleEnabledRecursively(view: View) {
        // Containers are only descended into and are never toggled themselves, so a ViewGroup
        // carrying the KEEP_ENABLED id still has all its children flipped.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                toggleEnabledRecursively(child)
            }
        } else {
            if (view.id == SandboxButtonIds.KEEP_ENABLED) return
            // Each click inverts the state, so one click disables leaves that were enabled and
            // enables those that were disabled, and a second click restores the original states.
            view.isEnabled = !view.isEnabled
        }
    }
}
