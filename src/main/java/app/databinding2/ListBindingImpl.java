/*
 * Binds a ShoppingListsViewModel to a screen with a RecyclerView of lists, a clickable container
 * and a retry button. A new view model or a change to its items property sets bits in dirtyFlags.
 * executeBindings then takes the bits and hands the current items to the list. Clicks go through
 * ClickHandlers ids into onItemClick, which calls into the view model. Bit 0x4 from invalidateAll
 * attaches the click listeners, the adapter and a divider decoration.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import app.binding.Colors;
import app.binding.ViewIds;
import app.image.ViewBindingsKt;
import app.list.ShoppingListItemsViewModel;
import app.list.ShoppingListsAdapter;
import app.list.ShoppingListsViewModel;
import app.recycler.RecyclerViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import app.clicks.ClickHandlers;

public class ListBindingImpl extends ListBinding implements ClickHandlers.ClickListener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have an id but no binding expression
  static {
    // EMPTY_VIEW is found by id into slot 4, which becomes emptyView. No value is bound to it.
    sViewsWithIds.put(ViewIds.EMPTY_VIEW, 4);
  }

  private final Button retryButton;

  private final View.OnClickListener rootClickListener;

  private final View.OnClickListener retryClickListener;

  /**
   * Bits are 0x1 view model replaced or all properties changed, 0x2 items and 0x4 full
   * invalidation. It is touched only inside synchronized(this).
   */
  private long dirtyFlags = -1L;

  public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects five views, slots 0 to 4, under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(final int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((ShoppingListsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ShoppingListsViewModel viewModel) {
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
    // Id 1 comes from containerLayout and calls goBack. Id 2 comes from retryButton and calls
    // showCreateListDialog. Nothing happens while the view model is null.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListsViewModel viewModel = this.viewModel;
        // viewModel.goBack()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.goBack();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListsViewModel viewModel = this.viewModel;
        // viewModel.showCreateListDialog()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showCreateListDialog();
        }
        break;
      }
    }
  }
  private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root FrameLayout, 1 the footer, 2 the list, 3 the retry button kept in a
    // private field, and 4 the empty view.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.containerLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.retryButton = (android.widget.Button) bindings[3];
    this.retryButton.setTag(null);
    this.listView.setTag(null);
    setRootTag(root);
    // listeners
    this.rootClickListener = new ClickHandlers(this, 1);
    this.retryClickListener = new ClickHandlers(this, 2);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markDirty((ShoppingListsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean markDirty(ShoppingListsViewModel object, int fieldId) {
    // Only items (0x2) and BR._all (0x1) are tracked. Any other property id returns false, so no
    // rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.items) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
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
    List<ShoppingListItemsViewModel> viewModelItems = null;
    ShoppingListsViewModel viewModel = this.viewModel;

    // 0x7 covers all three bits, so any pending change rereads items. With a null view model the
    // list receives null.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
    }
    // one-time setup of listeners, adapter and divider
    if ((dirtyFlags & 0x4L) != 0) {
        this.containerLayout.setOnClickListener(this.rootClickListener);
        this.retryButton.setOnClickListener(this.retryClickListener);
        this.listView.setAdapter(ShoppingListsAdapter.create());
        ViewBindingsKt.addItemDecoration(this.listView, AppCompatResources.getDrawable(this.listView.getContext(), Colors.DIVIDER));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerViewBindingsKt.setItems(this.listView, viewModelItems);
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
      // Replaces pending bits with 0x4. Since 0x7 includes that bit, the next pass also rereads
      // items.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
