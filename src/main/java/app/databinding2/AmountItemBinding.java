/*
 * Abstract binding for one shopping list item row. It exposes the amount switcher, check box,
 * container and three text views, keeps the item view model, and inflates the row layout named by
 * ShoppingListConstants.layoutAmountItem. The three-argument inflate fills in the default binding
 * component. The four-argument form hands its last argument straight to inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;

import com.ixtafen.shoppinglist.AmountSwitcherView;

import shoppinglist.content.ShoppingListItemViewModel;

public abstract class AmountItemBinding extends ViewDataBinding {
  public final AmountSwitcherView amountSwitcher;

  public final CheckBox checkBox;

  public final LinearLayout container;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView quantityText;

  /**
   * Set through the subclass's setViewModel. getViewModel returns it unchanged, so it is null
   * until the first assignment.
   */
  protected ShoppingListItemViewModel viewModel;

  protected AmountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountSwitcherView amountSwitcher, CheckBox checkBox, LinearLayout container,
      TextView nameText, TextView priceText, TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSwitcher = amountSwitcher;
    this.checkBox = checkBox;
    this.container = container;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }

  @Nullable
  public ShoppingListItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component as the fourth argument.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object unused) {
    return ViewDataBinding.<AmountItemBinding>inflateInternal(inflater, ShoppingListConstants.layoutAmountItem, container, attachToParent, unused);
  }
}
