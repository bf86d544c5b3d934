/*
 * Declares typed references for the shopping-list content screen: a floating add button, the
 * content and empty containers, a loading view, a swipe-to-refresh layout, the item list and a
 * toolbar view. It also holds a slot for a ShoppingListContentViewModel2. A subclass passes in the
 * views found in the layout, and the constructor stores them unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.shoppinglist.content.ShoppingListContentToolbarView;

import shoppinglist.content.ShoppingListContentViewModel2;

public abstract class ShoppingListContentBinding extends ViewDataBinding {

  public final FloatingActionButton addFab;

  public final ConstraintLayout contentLayout;

  public final BubbleLoadView loadingView;

  public final FrameLayout emptyContainer;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView itemsList;

  public final ShoppingListContentToolbarView toolbarView;

  /**
   * The constructor does not set this field, so it stays null until a subclass assigns it.
   */
  protected ShoppingListContentViewModel2 viewModel;

  /**
   * Forwards the binding component, root and observed-field count to ViewDataBinding before
   * storing the views. The view fields are final after this.
   */
  protected ShoppingListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, ConstraintLayout contentLayout, BubbleLoadView loadingView,
      FrameLayout emptyContainer, SwipeRefreshLayout refreshLayout, RecyclerView itemsList,
      ShoppingListContentToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.itemsList = itemsList;
    this.toolbarView = toolbarView;
  }
}
