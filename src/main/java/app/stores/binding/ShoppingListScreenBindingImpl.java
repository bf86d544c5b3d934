/*
 * Binds a MireFenViewModel to the screen, observing it so that property notifications refresh only
 * the affected views. Each property maps to its own dirty bit, and 0x40 marks a full rebind that
 * also performs one-time setup: click listener, adapter and spacing decoration. Each binding step
 * runs when the flags intersect a mask made of its own bit, 0x1 and 0x40. So a new view model or a
 * full rebind refreshes every view, while a single property change touches only its views. A click
 * on the add button calls saveSelection, and the toolbar's close action calls closeScreen.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import app.stores.ui.ChainAdapter;
import app.ui.decor.SpacingDecoration;
import mirefen.MireFenViewModel;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import app.databinding.BR;
import injection.storefinder.ViewIds;
import java.util.List;
import kotlin.Unit;

public class ShoppingListScreenBindingImpl extends ShoppingListScreenBinding implements ClickListener.ViewClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The loading container has an id but no binding expression. It is looked up by id into slot
    // 6, which is why mapBindings is given 7 slots.
    sViewsWithIds.put(ViewIds.loadingContainer, 6);
  }
  // views
  private final ConstraintLayout mboundView0;
  private final BubbleLoadView mboundView5;
  // variables
  private CloseAction mViewModelCloseScreen;
  private final View.OnClickListener mCallback1;

  // Closes the screen through the bound view model
  public static class CloseAction implements Function0<Unit> {
    private MireFenViewModel value;
    @Override
    public Unit invoke() {
      this.value.closeScreen();
      return null;
    }
    public CloseAction bind(MireFenViewModel v) {
      this.value = v;
      // Returns null for a null model, so a caller using the result passes no action at all
      // instead of this instance.
      return v == null ? null : this;
    }
  }

  /**
   * Bits: 0x1 means the view model was replaced or all its properties changed, 0x2 description,
   * 0x4 title, 0x8 hasNoItems, 0x10 items, 0x20 inProgress, and 0x40 a full rebind with setup.
   */
  private long mDirtyFlags = -1L;

  public ShoppingListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShoppingListScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the view model. Slots 0 and 5 have no
    // public field and are kept in the private fields below.
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[6]
        , (ToolbarView) bindings[1]
        );
    this.addListButton.setTag(null);
    this.listRecycler.setTag(null);
    this.emptyView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (BubbleLoadView) bindings[5];
    this.mboundView5.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MireFenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MireFenViewModel ViewModel) {
    // Observes the new model in slot 0 and drops the previous one. Later property notifications
    // then reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every data mask, so all model-derived views refresh, but it is not 0x40, so
      // setup is not repeated.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // viewModel
    MireFenViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reads the view model at click time. Without one, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.saveSelection();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable. Any other slot returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MireFenViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MireFenViewModel ViewModel, int fieldId) {
    // BR._all means every property changed. It uses the same bit as a new view model, so every
    // value is re-read.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.hasNoItems) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.items) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.inProgress) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Property ids the layout does not use return false and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    MireFenViewModel viewModel = this.viewModel;
    // viewModel.description
    String viewModelDescription = null;
    // viewModel.title
    String viewModelTitle = null;
    // !viewModel.hasNoItems
    boolean viewModelHasNoItems = false;
    // viewModel.inProgress
    boolean viewModelInProgress = false;
    // viewModel.items
    List viewModelItems = null;
    // viewModel.closeScreen
    CloseAction viewModelCloseScreen = null;
    // viewModel.hasNoItems
    boolean viewModelHasNoItems1 = false;

    // 0x7f is the union of all bits. If none is set, there is nothing to read.
    if ((dirtyFlags & 0x7fL) != 0) {

        // Example: a hasNoItems notification gives flags 0x8, which matches only 0x49 among the
        // data masks. Only the two visibility calls below run, and description, title, items and
        // progress are not re-read.
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasNoItems
                viewModelHasNoItems1 = viewModel.hasNoItems();
            }
            // read !viewModel.hasNoItems
            viewModelHasNoItems = !viewModelHasNoItems1;
        }
        // The close action is bound only for a non-null model. Without one, null reaches
        // setOnCloseAction.
        if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
            // viewModel::closeScreen
            viewModelCloseScreen = (((mViewModelCloseScreen == null) ? (mViewModelCloseScreen = new CloseAction()) : mViewModelCloseScreen).bind(viewModel));
        }
        if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
            // read viewModel.description
            viewModelDescription = viewModel.getDescription();
        }
        if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.getItems();
        }
        if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
            // read viewModel.inProgress
            viewModelInProgress = viewModel.isInProgress();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {

      // Runs only when 0x40 is set. ChainAdapter.create() is called again on every invalidateAll.
      // Since 0x51 also contains 0x40, the items are pushed right after into the adapter now
      // installed.
      this.addListButton.setOnClickListener(mCallback1);
      this.listRecycler.setAdapter(ChainAdapter.create());
      RecyclerViewBindingsKt.setupRecyclerView(this.listRecycler, null, SpacingDecoration.withSpacing(
        1), null);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        // viewModelHasNoItems holds the negation, so the list shows when there are items and the
        // empty text when there are none. With no view model, both reads start from false: the
        // list shows and the empty text is gone.
        ViewBindingsKt.setVisibleOrGone(this.listRecycler, viewModelHasNoItems);
        ViewBindingsKt.setVisibleOrGone(this.emptyView, viewModelHasNoItems1);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        RecyclerViewBindingsKt.setItems(this.listRecycler, viewModelItems);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Shows the BubbleLoadView only while inProgress is true. It is hidden when there is no
        // view model.
        ViewBindingsKt.setVisibleOrGone(this.mboundView5, viewModelInProgress);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.toolbar.setOnCloseAction(viewModelCloseScreen);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        this.toolbar.setToolbarSubtitle(viewModelDescription);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        this.toolbar.setToolbarTitle(viewModelTitle);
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
      // Assigns rather than ORs. Every mask includes 0x40, so every step runs whatever bits this
      // drops.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }
}
