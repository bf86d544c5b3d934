/*
 * Keeps the overview screen's views in step with a TallerioOverviewViewModel. setViewModel
 * registers the view model as observed slot 0, and its property notifications arrive through
 * onFieldChange, where each sets a dirty bit. executeBindings then reads only the getters whose
 * bits are set and pushes the values into the title, root layout, toolbar, progress bubble and
 * list. Bits 0x1 to 0x10 track the view model and its properties, and 0x20 marks a full rebind
 * requested by invalidateAll. The dirty flags are shared state guarded by synchronizing on the
 * binding.
 */
package app.ui.chain;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.image.ViewBindingsKt;
import app.tallerio.HeaderDelegate;
import app.tallerio.TallerioOverviewViewModel;
import app.databinding.BR;
import app.recycler.RecyclerViewBindingsKt;

import java.util.List;

/**
 * Binds TallerioOverviewViewModel, observed in slot 0, to the overview: loading state, item list,
 * progress bubble and the toolbar action.
 */
public class BubbleListBinding extends ListToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;
  // views
  private final ConstraintLayout rootLayout;
  private final BubbleLoadView bubbleView;

  public BubbleListBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings collects five views into the array: the root layout at 0, toolbar at 1, list at
    // 2, title at 3 and progress bubble at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private BubbleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single slot 0 that setViewModel
    // registers.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (RecyclerView) bindings[2]
        , (ToolbarView) bindings[1]
        );
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bubbleView = (BubbleLoadView) bindings[4];
    this.bubbleView.setTag(null);
    this.itemList.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the adapter is installed and every view gets its initial state
    // even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones start value. 0x20 alone satisfies every
      // mask in executeBindings, so every getter is read and every view updated.
      dirtyFlags = 0x20L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TallerioOverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(TallerioOverviewViewModel viewModel) {
    // Moves the slot 0 observation to the new view model, so notifications from a previous one no
    // longer mark this binding dirty.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new view model causes all values to be reread on the
      // next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((TallerioOverviewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(TallerioOverviewViewModel ViewModel, int fieldId) {
    // closeAction sets bit 0x1, the same bit as a new view model, so it reruns every read. The
    // other properties each own one bit; for example, inProgress sets only 0x10. Returning true
    // makes the library schedule a rebind.
    if (fieldId == BR.closeAction) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.createRetryAction) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BR.items) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == BR.shouldLoad) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == BR.inProgress) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    // Any other property id is ignored and no rebind is scheduled.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a notification arriving during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelShouldLoad = false;
    boolean viewModelIsLoaded = false;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCreateRetryAction = null;
    boolean viewModelIsStarted = false;
    boolean viewModelIsInProgress = false;
    TallerioOverviewViewModel viewModel = this.viewModel;
    List viewModelItems = null;

    // Each inner mask is the property's own bit plus 0x1 and 0x20. For example, after only an
    // items change the flags are 0x4: 0x4 & 0x25 is nonzero, so the list is refreshed, while 0x4 &
    // 0x29 is zero, so the title is left alone.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        // With no view model the values keep their defaults of false and null, and those defaults
        // are still passed to the views below.
        if (viewModel != null) {
          // read viewModel.shouldLoad
          viewModelShouldLoad = viewModel.shouldLoad();
        }
      }
      // isLoaded and isStarted have no property bit of their own, so they are reread only on a new
      // view model, a closeAction change or a full rebind.
      if ((dirtyFlags & 0x21L) != 0) {
        if (viewModel != null) {
          // read viewModel.isLoaded
          viewModelIsLoaded = viewModel.isLoaded();
          // read viewModel.isStarted
          viewModelIsStarted = viewModel.isStarted();
        }
      }
      // The result of createRetryAction is what goes to toolbar.setOnCloseAction below. It is
      // fetched again whenever bit 0x1, 0x2 or 0x20 is set.
      if ((dirtyFlags & 0x23L) != 0) {
        if (viewModel != null) {
          // read viewModel.createRetryAction()
          viewModelCreateRetryAction = viewModel.createRetryAction();
        }
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (viewModel != null) {
          // read viewModel.getItems()
          viewModelItems = viewModel.getItems();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.isInProgress()
          viewModelIsInProgress = viewModel.isInProgress();
        }
      }
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.titleView, viewModelShouldLoad);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ViewBindingsKt.applyErrorStyle(this.rootLayout, viewModelIsLoaded);
      ViewBindingsKt.setVisibleOrGone(this.toolbar, viewModelIsStarted);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.bubbleView, viewModelIsInProgress);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The adapter is created only on a full rebind, and this runs before setItems in the same
      // pass. The first items therefore land in an adapter that is already attached, and later
      // items changes keep that adapter.
      this.itemList.setAdapter(HeaderDelegate.newInstance());
    }
    if ((dirtyFlags & 0x25L) != 0) {
      RecyclerViewBindingsKt.setItems(this.itemList, viewModelItems);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      this.toolbar.setOnCloseAction(viewModelCreateRetryAction);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
