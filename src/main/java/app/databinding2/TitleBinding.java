/*
 * Abstract binding for a collapsible title row that holds a title text view, an icon image view
 * and a CollapsibleTitleItem model. Static inflate methods build the layout named by
 * ShoppingListConstants.layoutTitle; the shorter one supplies DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;

import shoppinglist.content.CollapsibleTitleItem;

public abstract class TitleBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconView;

  /**
   * Written by the subclass's setViewModel and read by its click and binding code; null until
   * assigned.
   */
  protected CollapsibleTitleItem viewModel;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object unused) {
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, ShoppingListConstants.layoutTitle, container, attachToParent, unused);
  }
}
