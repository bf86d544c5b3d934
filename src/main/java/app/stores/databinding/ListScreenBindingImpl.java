/*
 * Binds the vouchers list screen to its view model. It sets the visibility of the loading view,
 * message text and toolbar, the toolbar's close action, and the recycler's adapter and items. The
 * view model is registered as observable slot 0, so its property changes reach
 * onViewModelFieldChange, which marks one dirty bit per property; setViewModel and invalidateAll
 * mark their own bits. executeBindings takes and clears all bits under the lock and touches only
 * the views whose masks they hit.
 */
package app.stores.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.databinding.BR;
import app.gifts.Ids;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import kotlin.Unit;
import voucher.overview.VoucherListAdapter;
import voucher.overview.VouchersListViewModel;

public class ListScreenBindingImpl extends ListScreenBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the guideline is listed by id; the other slots are the views whose tags the constructor
   * clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(Ids.guideline, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private ListScreenBindingImpl.CloseCallback mViewModelCloseFinalKotlinJavaLangObjectCloseCallback;

  public ListScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order is 0 root layout, 1 toolbar, 2 recycler, 3 loadView, 4 messageText, 5
      // guideline; the local field count of 1 reserves slot 0 for the view model registration.
      super(bindingComponent, root, 1
          , (com.ixtafen.core.ui.BubbleLoadView) bindings[3]
          , (android.widget.TextView) bindings[4]
          , (androidx.constraintlayout.widget.Guideline) bindings[5]
          , (com.ixtafen.core.ui.toolbars.ToolbarView) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          );
      this.loadView.setTag(null);
      this.messageText.setTag(null);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.toolbar.setTag(null);
      this.recyclerView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onViewModelFieldChange((VouchersListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelFieldChange(VouchersListViewModel ViewModel, int fieldId) {
    // Bit 0x1 covers all properties and is also set by setViewModel; 0x2 is items, 0x4 inProgress
    // and 0x8 hasNoItems. Returning true lets the base class schedule a rebind, while an unknown
    // field returns false and is ignored.
    switch (fieldId) {
      case BR._all:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
        case BR.items:
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
          case BR.inProgress:
            synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
            case BR.hasNoItems:
              synchronized(this) {
                mDirtyFlags |= 0x8L;
              }
              return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VouchersListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VouchersListViewModel ViewModel) {
    // Registering before storing moves observation from the previous view model to the new one, so
    // later property changes arrive in onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final VouchersListViewModel viewModel = mViewModel;
    ListScreenBindingImpl.CloseCallback viewModelCloseCallback;
    boolean viewModelHasNoItems;
    boolean viewModelShowToolbar2;
    boolean viewModelInProgress;
    List viewModelItems12;

    // Mask 0x1f covers every bit, and each value is read only when its own mask matches. For
    // example, an items change sets 0x2, which matches 0x13 but not 0x15, 0x19 or 0x11, so only
    // getItems is called and only setItems runs below.
    if ((dirtyFlags & 0x1fL) != 0) {
      viewModelHasNoItems = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.hasNoItems() : false;
      // showToolbar has no bit of its own, so toolbar visibility and the close action refresh only
      // on 0x1 or 0x10.
      if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
        viewModelShowToolbar2 = viewModel.getShowToolbar();
        // the close callback instance is reused across bindings
        ListScreenBindingImpl.CloseCallback closeCallback = mViewModelCloseFinalKotlinJavaLangObjectCloseCallback;
        if (closeCallback == null) {
          closeCallback = new ListScreenBindingImpl.CloseCallback();
          mViewModelCloseFinalKotlinJavaLangObjectCloseCallback = closeCallback;
        }
        // setValue returns null for a null view model, in which case the toolbar gets no close
        // action.
        viewModelCloseCallback = closeCallback.setValue(viewModel);
      } else {
        viewModelShowToolbar2 = false;
        viewModelCloseCallback = null;
      }
      viewModelItems12 = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.getItems() : null;
      viewModelInProgress = (dirtyFlags & 0x15L) != 0 && viewModel != null ? viewModel.isInProgress() : false;
    } else {
      viewModelInProgress = false;
      viewModelHasNoItems = false;
      viewModelShowToolbar2 = false;
      viewModelItems12 = null;
      viewModelCloseCallback = null;
    }

    if ((dirtyFlags & 0x15L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.loadView, viewModelInProgress);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.messageText, viewModelHasNoItems);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.toolbar, viewModelShowToolbar2);
      this.toolbar.setOnCloseAction(viewModelCloseCallback);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only invalidateAll sets 0x10, so the adapter is created on each invalidateAll and a newly
      // set view model keeps the existing adapter.
      this.recyclerView.setAdapter(VoucherListAdapter.create());
    }
    if ((dirtyFlags & 0x13L) != 0) {
      RecyclerViewBindingsKt.setItems(this.recyclerView, viewModelItems12);
    }
  }
  // Listener Stub Implementations
  public static class CloseCallback implements Function0<Unit> {
    private VouchersListViewModel value;
    @Override
    public Unit invoke() {
      // The binding passes this instance to the toolbar only after setValue received a non-null
      // view model.
      this.value.navigateBack();
      return null;
    }
    public ListScreenBindingImpl.CloseCallback setValue(VouchersListViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigns 0x10 alone, but every mask in executeBindings includes 0x10, so a full
          // invalidation refreshes every view.
          mDirtyFlags = 0x10L;
      }
      requestRebind();
  }
}
