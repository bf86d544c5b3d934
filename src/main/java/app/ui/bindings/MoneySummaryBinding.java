/*
 * Abstract base for the money summary row binding. It exposes the separator, container, amount,
 * label, title and detail views, plus the ListItem model that MoneySummaryRowBinding binds into
 * them. The inflate overloads inflate LayoutIds.moneySummaryItem and cast the result to this type;
 * the shorter overload supplies the default DataBindingComponent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listing.LayoutIds;
import app.listing.ListItem;
import com.ixtafen.core.ui.MoneyTextView;

public abstract class MoneySummaryBinding extends ViewDataBinding {
   public final MoneyTextView amountView;
   public final ConstraintLayout container;
   public final TextView detailView;
   public final TextView labelView;
   protected ListItem model;
   public final View separator;
   public final TextView titleView;

   /**
    * Views arrive in this order: separator, container, amount, label, title, detail. Subclasses
    * must pass their mapped views in the same order.
    */
   protected MoneySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator, ConstraintLayout container, MoneyTextView amountView, TextView labelView, TextView titleView, TextView detailView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.separator = separator;
      this.container = container;
      this.amountView = amountView;
      this.labelView = labelView;
      this.titleView = titleView;
      this.detailView = detailView;
   }

   public static MoneySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MoneySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (MoneySummaryBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moneySummaryItem, parent, attachToParent, component);
   }
}
