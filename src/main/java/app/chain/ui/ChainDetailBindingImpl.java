/*
 * Binds a BaseCouponDetailsViewModel to the coupon detail screen. It sets the visibility of the
 * top frame, the bottom frame and the loading view, the texts of the retry button, the title text
 * and the toolbar title, and the retry and close actions. The model is observed in slot 0: each of
 * six properties has its own dirty bit from 0x2 to 0x40, 0x1 marks a replaced model, and 0x80
 * marks invalidateAll. executeBindings checks each property bit together with 0x81, so a single
 * property change reads and updates only that property's view.
 */
package app.chain.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.coupon2.ChainIds;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import coupon.details.BaseCouponDetailsViewModel;
import app.image.ViewBindingsKt;

public class ChainDetailBindingImpl extends ChainDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  // Reused actions, rebound to the current view model on each binding pass
  private CloseAction mCloseAction;
  private RetryAction mRetryAction;

  private final android.widget.Button retryButton;
  private final android.widget.TextView titleText;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The scroll view and the barrier are found by id in slots 7 and 8; slots 0 to 6 are found by
    // binding tag.
    sViewsWithIds.put(ChainIds.scrollView, 7);
    sViewsWithIds.put(ChainIds.barrier, 8);
  }

  public ChainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Maps nine slots, which the private constructor casts into the superclass views and the two
    // private text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because slot 0 holds the view model's change registration.
    super(bindingComponent, root, 1,
        (androidx.constraintlayout.widget.Barrier) bindings[8]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (BubbleLoadView) bindings[2]
        , (android.widget.ScrollView) bindings[7]
        , (ToolbarView) bindings[1]
    );
    this.contentLayout.setTag(null);
    this.topFrame.setTag(null);
    this.bottomFrame.setTag(null);
    this.loadView.setTag(null);
    this.retryButton = (Button) bindings[4];
    this.retryButton.setTag(null);
    this.titleText = (TextView) bindings[6];
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is part of every mask in executeBindings, so an invalidation refreshes all views.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BaseCouponDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BaseCouponDetailsViewModel ViewModel) {
    // Moves the change listener to the new model, so notifications from a replaced model no longer
    // set flags here.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChanged((BaseCouponDetailsViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Each watched property maps to its own bit; BR._all maps to 0x1, which falls in every mask, and
   * any other field returns false so that no rebind is requested.
   */
  private boolean onViewModelChanged(BaseCouponDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.couponTitle) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.inProgress) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.active) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.couponCode) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == BR.usable) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == BR.couponName) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshot and cleared atomically, so changes reported mid-pass are kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String ViewModelCouponName = null;
    CloseAction viewModelCloseAction = null;
    boolean viewModelIsActive = false;
    RetryAction viewModelRetryAction = null;
    String ViewModelCouponCode = null;
    String ViewModelCouponTitle = null;
    boolean viewModelIsInProgress6 = false;
    boolean viewModelIsUsable = false;
    BaseCouponDetailsViewModel ViewModel = mViewModel;

    // 0xff covers all eight bits.
    if ((dirtyFlags & 0xffL) != 0) {


      // Both actions hold only a model reference, so they are rebound only on a model swap or an
      // invalidation; with a null model both stay null and the click listener and close action are
      // cleared.
      if ((dirtyFlags & 0x81L) != 0) {
        if (ViewModel != null) {
          if (mCloseAction == null) {
            mCloseAction = new CloseAction();
          }
          viewModelCloseAction = mCloseAction.bindModel(ViewModel);
          if (mRetryAction == null) {
            mRetryAction = new RetryAction();
          }
          viewModelRetryAction = mRetryAction.bindModel(ViewModel);
        }
      }

      if ((dirtyFlags & 0x83L) != 0) {
        if (ViewModel != null) {
          // read model.couponTitle
          ViewModelCouponTitle = ViewModel.getCouponTitle();
        }
      }
      // Example: a usable notification sets 0x20; 0x20 & 0xa1 is nonzero, but 0x20 ANDed with
      // 0x83, 0x91, 0xc1, 0x89, 0x85 or 0x81 is zero, so only the bottom frame changes.
      if ((dirtyFlags & 0xa1L) != 0) {
        if (ViewModel != null) {
          // read model.usable
          viewModelIsUsable = ViewModel.isUsable();
        }
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (ViewModel != null) {
          // read model.couponCode
          ViewModelCouponCode = ViewModel.getCouponCode();
        }
      }
      if ((dirtyFlags & 0xc1L) != 0) {
        if (ViewModel != null) {
          // read model.couponName
          ViewModelCouponName = ViewModel.getCouponName();
        }
      }
      if ((dirtyFlags & 0x89L) != 0) {
        if (ViewModel != null) {
          // read model.active
          viewModelIsActive = ViewModel.isActive();
        }
      }
      if ((dirtyFlags & 0x85L) != 0) {
        if (ViewModel != null) {
          // read model.isInProgress
          viewModelIsInProgress6 = ViewModel.isInProgress();
        }
      }
    }
    // topFrame follows active and bottomFrame follows usable; a null model leaves both flags
    // false.
    if ((dirtyFlags & 0x89L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.topFrame, viewModelIsActive);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.bottomFrame, viewModelIsUsable);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.loadView, viewModelIsInProgress6);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      // The retry button's text comes from couponCode, not from a fixed label.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, ViewModelCouponCode);
    }
    if ((dirtyFlags & 0x81L) != 0) {

      // The retry action is attached through setOnSingleClickListener with the value 300L, and the
      // toolbar's close action uses the same 0x81 mask.
      ViewBindingsKt.setOnSingleClickListener(this.retryButton, 300L, viewModelRetryAction);
      this.toolbar.setOnCloseAction(viewModelCloseAction);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // The title text shows couponName, while the toolbar below shows couponTitle, a separate
      // property with its own bit.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelCouponName);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      this.toolbar.setToolbarTitle(ViewModelCouponTitle);
    }
  }

  /**
   * Kotlin Function0 handed to the toolbar as its close action; one instance is kept and rebound
   * whenever the model changes.
   */
  public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    private BaseCouponDetailsViewModel value;

    /**
     * Returns null for a null model, so the toolbar is given no action instead of one that holds a
     * null model.
     */
    public CloseAction bindModel(BaseCouponDetailsViewModel viewModel) {
      this.value = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public kotlin.Unit invoke() {
      // Calls loadDetails on the last bound model and returns Unit.
      this.value.loadDetails();
      return kotlin.Unit.INSTANCE;
    }
  }

  /**
   * Function0 passed to the retry button's click listener, reused across model swaps.
   */
  public static class RetryAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    private BaseCouponDetailsViewModel value;

    public RetryAction bindModel(BaseCouponDetailsViewModel viewModel) {
      this.value = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public kotlin.Unit invoke() {
      // Calls activateCoupon on the last bound model.
      this.value.activateCoupon();
      return kotlin.Unit.INSTANCE;
    }
  }
}
