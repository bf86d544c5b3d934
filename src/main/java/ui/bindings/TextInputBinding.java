package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchbar.Layouts;

import com.ixtafen.core.ui.inputview.TextInputView;

/**
 * Holds the label, hint and input views of the text input layout.
 */
public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextInputView inputView;

  @NonNull
  public final TextView labelView;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView hintView, TextInputView inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.hintView = hintView;
    this.inputView = inputView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent View that the returned View will be attached to.
   * @param attachToRoot Whether to attach the inflated View to the supplied
   *     parent View.
   * @param component The DataBindingComponent or null.
   * @return The TextInputBinding for the View.
   */
  @Deprecated
  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. root may be null only if
    // attachToRoot is false.
    return (TextInputBinding) ViewDataBinding.inflateInternal(inflater, Layouts.text_input, root, attachToRoot, component);
  }
}
