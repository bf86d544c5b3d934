/*
 * Abstract base for the divider binding. It keeps the DividerItem field that DividerBinding fills.
 * Its inflate overloads inflate LayoutIds.dividerItem and cast the result to this type; the
 * shorter overload supplies the default DataBindingComponent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listing.LayoutIds;
import ui.list.DividerItem;

public abstract class ModelBinding extends ViewDataBinding {
   protected DividerItem model;

   protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public static ModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (ModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.dividerItem, parent, attachToParent, component);
   }
}
