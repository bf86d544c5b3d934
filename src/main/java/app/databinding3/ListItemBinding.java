/*
 * Declares the data binding type for a list row with a label, an icon and a count view, plus the
 * TabItem it shows. The static inflate methods inflate the layout named by
 * LayoutIds.ITEM_LAYOUT_ID through ViewDataBinding.inflateInternal and cast the result to this
 * type; the three-argument form passes DataBindingUtil's default component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;
import app.nav.tabs.TabItem;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
  public final TextView label;

  public final ImageView icon;

  public final TextView count;

  /**
   * Bound item, read by subclasses when they bind views and handle clicks.
   */
  protected TabItem viewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label,
      ImageView icon, TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.count = count;
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_LAYOUT_ID, root, attachToRoot, component);
  }
}
