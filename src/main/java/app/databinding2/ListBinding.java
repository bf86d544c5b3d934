/*
 * Declares the typed view references and the view-model slot for the screen listing shopping
 * lists. A subclass passes in the container, empty view, footer and list found in the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ShoppingListsViewModel;

public abstract class ListBinding extends ViewDataBinding {

  public final FrameLayout containerLayout;

  public final View emptyView;

  public final LinearLayout footerLayout;

  public final RecyclerView listView;

  /**
   * Null until the subclass setter runs. Clicks and rebinds check it before use.
   */
  protected ShoppingListsViewModel viewModel;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, View emptyView, LinearLayout footerLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.footerLayout = footerLayout;
    this.listView = listView;
  }
}
