/*
 * Abstract base for a binding with one text view and a ButtonItem, plus static factories that
 * inflate the LayoutIds.styledText layout. inflateWithComponent hands the inflater, parent, attach
 * flag and component to ViewDataBinding.inflateInternal and casts the result. The binding created
 * for that layout must therefore be a StyledTextBinding subtype, or the cast throws
 * ClassCastException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.popup.ButtonItem;
import ui.widgets.LayoutIds;

public abstract class StyledTextBinding extends ViewDataBinding {

	public final TextView mTextView;
	/**
	 * Set by the subclass's setItem and read there on each rebind and click.
	 */
	protected ButtonItem mItem;

	protected StyledTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView textView) {
		super(bindingComponent, root, localFieldCount);
		mTextView = textView;
	}

	@NonNull
	public static StyledTextBinding inflate(@NonNull LayoutInflater inflater,
	                                        @Nullable ViewGroup root, boolean attachToRoot) {
		// Passes DataBindingUtil.getDefaultComponent() as the binding component to the general inflate.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static StyledTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
	                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (StyledTextBinding) ViewDataBinding
				.inflateInternal(inflater, LayoutIds.styledText, root, attachToRoot, bindingComponent);
	}
}
