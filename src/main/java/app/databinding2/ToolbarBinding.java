/*
 * Abstract binding for a suggestion row (ShoppingListConstants.layoutSuggestion) that exposes one
 * title text view and a NewItemSuggestion model slot. Of its static inflate helpers, the
 * three-argument form forwards DataBindingUtil's default component to the four-argument form,
 * which passes it on to inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;

import app.search.NewItemSuggestion;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Assigned by the subclass's setViewModel; null until then.
   */
  protected NewItemSuggestion viewModel;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object unused) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, ShoppingListConstants.layoutSuggestion, container, attachToParent, unused);
  }
}
