/*
 * Abstract base for the amount row binding. It holds the title and amount TextViews and the
 * current TextItem. Its inflate methods inflate the layout LayoutIds.amountTextItem and return the
 * binding cast to this type.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listing.LayoutIds;
import ui.list.TextItem;

public abstract class AmountTextBinding extends ViewDataBinding {
   public final TextView amountView;
   protected TextItem model;
   public final TextView titleView;

   protected AmountTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView amountView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
      this.amountView = amountView;
   }

   public static AmountTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Supplies the default DataBindingComponent and delegates to the four-argument overload.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AmountTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast succeeds only if the layout's binding class extends this type, as
      // AmountRowBinding does.
      return (AmountTextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.amountTextItem, parent, attachToParent, component);
   }
}
