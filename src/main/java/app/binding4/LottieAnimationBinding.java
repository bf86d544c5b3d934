package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ui.widgets2.Illustration;

/**
 * Binds a Lottie illustration to the single animation view in wizard_illustration_lottie.
 */
public class LottieAnimationBinding extends LottieLayoutBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LottieAnimationView animationView;

  /**
   * All bits set at start so hasPendingBindings reports work before invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public LottieAnimationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds one view; index 0 is the animation view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LottieAnimationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    final LottieAnimationView _old = (LottieAnimationView) bindings[0];
    this.animationView = _old;
    this.animationView.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.illustration is accepted; any other id returns false so callers know it was not
    // consumed.
    if (BR.illustration == variableId) {
      setViewModel((Illustration.Lottie) variable);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setViewModel(@Nullable Illustration.Lottie viewModel) {
    // Bit 0x1 marks the view model as changed; bit 0x2 is set only by invalidateAll.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.illustration);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock so a change arriving during binding starts a new
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field access
    int viewModelRepeatCount = 0;
    String viewModelAssetAnimationJson = null;
    Illustration.Lottie viewModel = this.viewModel;
    // batch expressions
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the view is bound with a null animation and a repeat count of 0.
        if (viewModel != null) {
          // read viewModel.assetAnimationJson
          viewModelAssetAnimationJson = viewModel.getAssetAnimationJson();
          // read viewModel.repeatCount
          viewModelRepeatCount = viewModel.getRepeatCount();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Either flag bit, 0x1 for the model or 0x2 for invalidate all, reapplies both properties.
      this.animationView.setAnimation(viewModelAssetAnimationJson);
      this.animationView.setRepeatCount(viewModelRepeatCount);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The illustration is not observed, so field changes inside it never trigger a rebind.
    return false;
  }
}
