/*
 * Holds the views of a voucher card layout as final fields, together with the item view model
 * bound to them, and inflates that layout into a binding. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument one. That overload asks ViewDataBinding
 * to inflate Layouts.VOUCHER_WRAPPED_ITEM and casts the result. The concrete subclass fills the
 * fields through the protected constructor and does the actual binding work.
 */
package app.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gifts.Layouts;
import voucher.overview.VoucherItemViewModel;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final Button getRoot;

  @NonNull
  public final TextView daysLeftText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  /**
   * Null until a subclass binds a view model; the subclass checks it for null before each use.
   */
  protected VoucherItemViewModel mViewModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getRoot, TextView daysLeftText, TextView expireText, TextView storeName,
      ImageView imageView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getRoot = getRoot;
    this.daysLeftText = daysLeftText;
    this.expireText = expireText;
    this.storeName = storeName;
    this.imageView = imageView;
    this.cardView = cardView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that supply no component get the same result as the four-argument overload given the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while Layouts.VOUCHER_WRAPPED_ITEM inflates to a CardItemBinding subclass.
    return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, Layouts.VOUCHER_WRAPPED_ITEM, root, attachToRoot, component);
  }
}
