/*
 * Dialog counterpart of the sandbox screens, built on BaseDialogFragment: it gets a
 * SandboxDialogViewModel from an injected provider and binds it through initViewModel2.
 */
package com.ixtafen.sandbox.screens.alerts

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.BaseDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.di.alerts.SandboxDialogViewModel
import app.databinding.BR
import app.sandbox.LayoutIds

class SandboxDialogFragment : BaseDialogFragment<SandboxDialogViewModel, ViewDataBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SandboxDialogViewModel>

    override fun onAttach(context: Context) {
        // Must run before initViewModel2, because its argument viewModelProvider::get reads the
        // lateinit provider at once.
        AndroidSupportInjection.inject(this)
        initViewModel2(LayoutIds.sandboxDialog, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

}
