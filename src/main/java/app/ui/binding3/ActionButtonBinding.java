/*
 * Base for bindings that expose one Button as a public final field and hold a
 * SandboxSnackbarViewModel, which subclasses such as OptionsFormBinding assign in setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import injection.sandbox.SandboxSnackbarViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

	public final Button button;

	protected SandboxSnackbarViewModel viewModel;

	protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
					, Button button) {
			super(bindingComponent, root, localFieldCount);
			this.button = button;
	}
}
