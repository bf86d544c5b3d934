/*
 * Binds a ShoppingListAddItemsViewModel to the search screen. The search button's visibility
 * follows hasChanges, the search bar forwards typed text to a consumer taken from the view model,
 * and the results list shows suggestionItems. Property changes set bits in dirtyFlags through
 * onFieldChange, and executeBindings takes the bits and updates only the views they reach. Clicks
 * on the button and the link travel through ClickHandlers ids into onItemClick. Bit 0x8 from
 * invalidateAll triggers the one-time listener, adapter and divider setup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import app.binding.Colors;
import app.binding.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;
import app.search.ItemListAdapter;
import app.search.ShoppingListAddItemsViewModel;
import app.searchbar.SearchBarViewKtKt;

import java.util.List;

import app.clicks.ClickHandlers;

public class SearchBindingImpl extends SearchBinding implements ClickHandlers.ClickListener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have an id but no binding expression
  static {
    // The results container and the empty text are found by id into slots 5 and 6. Nothing is
    // bound to them.
    sViewsWithIds.put(ViewIds.RESULTS_CONTAINER, 5);
    sViewsWithIds.put(ViewIds.EMPTY_TEXT, 6);
  }

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener browseListener;

  private final View.OnClickListener searchListener;

  /**
   * Bits are 0x1 view model replaced or all properties changed, 0x2 hasChanges, 0x4
   * suggestionItems and 0x8 full invalidation. The initial all-ones value is replaced by 0x8 when
   * the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(final int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((ShoppingListAddItemsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ShoppingListAddItemsViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Id 1 is the browse link and calls navigateBack. Id 2 is the search button and calls
    // onDoneClick. Both are ignored without a view model.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListAddItemsViewModel viewModel = this.viewModel;
        // viewModel.navigateBack()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateBack();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListAddItemsViewModel viewModel = this.viewModel;
        // viewModel.onDoneClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDoneClick();
        }
        break;
      }
    }
  }
  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, 1 the browse link, 2 the search button, 3 the search
    // bar, 4 the results list, and 5 and 6 the views mapped by id.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (com.ixtafen.core.ui.LinkButton) bindings[1]
        , (com.ixtafen.core.ui.SearchBarView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.searchButton.setTag(null);
    this.browseLink.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchBar.setTag(null);
    this.resultsList.setTag(null);
    setRootTag(root);
    // listeners
    this.browseListener = new ClickHandlers(this, 1);
    this.searchListener = new ClickHandlers(this, 2);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markDirty((ShoppingListAddItemsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * There is no bit for queryConsumer, so a change to that property alone returns false and does
   * not rebind. Only a new view model, BR._all or a full invalidation refreshes it.
   */
  private boolean markDirty(ShoppingListAddItemsViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.hasChanges) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.suggestionItems) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelDoneVisible = false;
    Function1<String, Unit> viewModelQueryConsumer = null;
    List viewModelSuggestionItems = null;
    ShoppingListAddItemsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xb is 0x8 | 0x2 | 0x1, so a hasChanges change rereads the flag that drives the search
        // button.
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            // read viewModel.isDoneVisible()
            viewModelDoneVisible = viewModel.getHasChanges();
        }
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            // read viewModel.suggestionItems
            viewModelSuggestionItems = viewModel.getSuggestionItems();
        }
        // 0x9 is 0x8 | 0x1, so the consumer is reread only on a new view model, BR._all or a full
        // invalidation. With a null view model the search bar gets null.
        if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
            // read viewModel.queryConsumer
            viewModelQueryConsumer = viewModel.getQueryConsumer();
        }
    }
    // one-time setup of listeners, adapter and divider
    if ((dirtyFlags & 0x8L) != 0) {
        this.searchButton.setOnClickListener(this.searchListener);
        this.browseLink.setOnClickListener(this.browseListener);
        this.resultsList.setAdapter(ItemListAdapter.create());
        ViewBindingsKt.addItemDecoration(this.resultsList, AppCompatResources.getDrawable(this.resultsList.getContext(), Colors.DIVIDER));
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Receives false when the view model is null, as well as when hasChanges is false.
        ViewBindingsKt.setVisibleOrGone(this.searchButton, viewModelDoneVisible);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        SearchBarViewKtKt.bindTextChangeListener(this.searchBar, viewModelQueryConsumer);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        RecyclerViewBindingsKt.setItems(this.resultsList, viewModelSuggestionItems);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x8 and discards other pending bits. Every mask includes 0x8, so all values are
      // reread anyway.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
