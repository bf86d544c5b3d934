/*
 * Declares typed references for the add-items search screen: a done button, a browse link, the
 * search bar, the results list with its container, an empty-state text and the view-model slot. A
 * subclass supplies each view already found in the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ShoppingListAddItemsViewModel;

import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.core.ui.SearchBarView;

public abstract class SearchBinding extends ViewDataBinding {

  public final Button searchButton;

  public final LinkButton browseLink;

  public final SearchBarView searchBar;

  public final RecyclerView resultsList;

  public final FrameLayout resultsContainer;

  public final TextView emptyText;

  protected ShoppingListAddItemsViewModel viewModel;

  /**
   * Stores the views in the order given. They are final and never replaced after construction.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button searchButton, LinkButton browseLink, SearchBarView searchBar,
      RecyclerView resultsList, FrameLayout resultsContainer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.browseLink = browseLink;
    this.searchBar = searchBar;
    this.resultsList = resultsList;
    this.resultsContainer = resultsContainer;
    this.emptyText = emptyText;
  }
}
