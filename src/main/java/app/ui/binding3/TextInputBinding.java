/*
 * Base for bindings that expose a TextInputView and keep an EditableLinkItem model for subclasses,
 * with static helpers that inflate the text input layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.inputview.TextInputView;

import app.deeplinks.EditableLinkItem;
import app.sandbox.LayoutIds;

public abstract class TextInputBinding extends ViewDataBinding {

	public final TextInputView inputView;

	protected EditableLinkItem viewModel;

	protected TextInputBinding(Object bindingComponent, View root, int localFieldCount
					, TextInputView inputView) {
			super(bindingComponent, root, localFieldCount);
			this.inputView = inputView;
	}

	public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default binding component from DataBindingUtil.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static TextInputBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast throws ClassCastException if the binding created for LayoutIds.textInputLayout
		// is not a TextInputBinding.
		return (TextInputBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.textInputLayout, root, attachToRoot, bindingComponent);
	}
}
