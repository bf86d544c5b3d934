/*
 * Binds an ItemListPresenter's item list to a RecyclerView through a dirty-flag bitmask.
 * setViewModel, or an observable change on the view model, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under a lock, reads getItems() and
 * passes the list to the RecyclerView. Bit 0x1 means the whole view model changed, 0x2 means the
 * items property changed, and 0x4 means a full invalidation, which also styles the root and
 * installs a new ItemAdapter.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.items.ItemAdapter;
import app.items.ItemListPresenter;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
public class RecyclerListBindingImpl extends RecyclerListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public RecyclerListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a two-slot array: index 0 holds the root LinearLayout and index 1 holds
    // the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed locals. Slot 0 is the view model, matching
    // updateRegistration(0, ...) and case 0 of onFieldChange.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Ensures the first bindings pass runs with the 0x4 bit set, so the adapter exists before any
    // items arrive.
    invalidateAll();
  }

  /**
   * Maps the view model's change ids to dirty bits. Any other id returns false, so it causes no
   * rebind.
   */
  private boolean onViewModelChanged(ItemListPresenter ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.items) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ItemListPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ItemListPresenter ViewModel) {
    // Moves observation in slot 0 to the new view model before storing it, so later items changes
    // reach onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the same lock means flags set while the pass runs are kept for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemListPresenter viewModel = this.viewModel;
    List<DiffItem> viewModelItems = null;


    // 0x7 covers all three bits, so the items are read again on any change. With a null view model
    // the list stays null and is still passed to setItems.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
    }
      // Only a full invalidation creates an adapter. Example: an items change sets 0x2, and 0x2 &
      // 0x4 is 0, so the existing adapter is kept.
      if ((dirtyFlags & 0x4L) != 0) {
            app.styling.ButtonStyler.applyStyle(mboundView0, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        this.recyclerView.setAdapter(ItemAdapter.create());
      }
    // Runs after the adapter step, so on the first pass the new adapter is already attached when
    // setItems receives the list.
    if ((dirtyFlags & 0x7L) != 0) {
      RecyclerViewBindingsKt.setItems(this.recyclerView, viewModelItems);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than OR-ing, because 0x4 already lies inside the 0x7 mask and so forces
        // every step of the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onViewModelChanged((ItemListPresenter) object, fieldId);
    }
    return false;
  }
}
