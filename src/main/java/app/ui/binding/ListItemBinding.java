/*
 * Abstract data-binding base for a payment method list item with leading and trailing icons and
 * two lines of text. It holds a MethodItem as its view state and offers static inflate helpers for
 * the PaymentLayouts.listItem layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment2.PaymentLayouts;

import payment.externalselector.ExternalMethodSelectorFragment.MethodItem;

public abstract class ListItemBinding extends ViewDataBinding {
   public final ImageView leadingIcon;
   public final TextView subtitleText;
   public final TextView titleText;
   protected MethodItem viewState;
   public final ImageView trailingIcon;

   protected ListItemBinding(Object component, View root, int localFieldCount, ImageView leadingIcon, ImageView trailingIcon, TextView titleText, TextView subtitleText) {
      super(component, root, localFieldCount);
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * Passes the library's default DataBindingComponent, so callers do not need to supply one.
    */
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // inflateInternal inflates PaymentLayouts.listItem and returns the binding class made for
      // that layout. The cast holds only while that binding is a ListItemBinding subclass.
      return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, PaymentLayouts.listItem, parent, attachToParent, component);
   }
}
