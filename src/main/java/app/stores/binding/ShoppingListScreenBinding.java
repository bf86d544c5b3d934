/*
 * Base data-binding class for a screen with a toolbar, a list, an empty text, a loading container
 * and an add button. The constructor sets every view field once. The view model reference is left
 * for a subclass setter to fill.
 */
package app.stores.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mirefen.MireFenViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarView;

/**
 * Base binding for the chain selector screen: it exposes its views and the MireFenViewModel.
 */
public abstract class ShoppingListScreenBinding extends ViewDataBinding {
  public final Button addListButton;

  public final RecyclerView listRecycler;

  public final TextView emptyView;

  public final FrameLayout loadingContainer;

  public final ToolbarView toolbar;

  /**
   * Null until a subclass setter assigns it. The subclass reads it on every rebind and click.
   */
  protected MireFenViewModel viewModel;

  protected ShoppingListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addListButton, RecyclerView listRecycler, TextView emptyView,
      FrameLayout loadingContainer, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addListButton = addListButton;
    this.listRecycler = listRecycler;
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
    this.toolbar = toolbar;
  }
}
