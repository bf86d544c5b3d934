/*
 * Sandbox screen that shows a layout with a plain DefaultViewModel and uses one button to flip the
 * enabled state of the other views. A click walks the view tree from the binding root. Groups are
 * only descended into, and the leaf carrying the toggle button id is skipped.
 */
package com.ixtafen.sandbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import core.mvvm.DefaultViewModel
import app.ui.binding3.SingleButtonBindingBase
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.sandbox.ViewIds

class SandboxButtonsFragment : BaseFragment<DefaultViewModel, SingleButtonBindingBase>() {

    val useSandboxRules: Boolean = true

    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // No injected dependency is needed, so the view model is a fresh DefaultViewModel built in
        // place.
        createViewModel(LayoutIds.sandboxButtons, BR.viewModel) { DefaultViewModel() }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { onToggleButtonClick(it) }
    }

    private fun onToggleButtonClick(view: View) {
        toggleEnabledRecursively(binding.root)
    }

    // Flips the enabled state of every leaf view except the toggle button itself
    private fun toggleEnabledRecursively(view: View) {
        when (view) {
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    toggleEnabledRecursively(view.getChildAt(i))
                }
            }
            else -> {
                if (view.id != ViewIds.toggleButton) {
                    // Each click inverts the current value, so a view that started disabled
                    // becomes enabled, and two clicks restore the starting state.
                    view.isEnabled = !view.isEnabled
                }
            }
        }
    }
}
