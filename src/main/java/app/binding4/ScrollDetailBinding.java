/*
 * Binds a wizard step into a scrolling layout: the step's title, description and illustration fill
 * the two text views and the container, its scroll-to-top flag resets the scroll view, and the
 * scroll view is also bound to the scroller and the step together. Each source has its own dirty
 * bit: 0x1 for a new step or a change to all of its properties, 0x2 for a new scroller, 0x4 for
 * the step's scrollToTop property, and 0x8 for invalidateAll. executeBindings runs only the blocks
 * whose mask shares a bit with its snapshot.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.ui.text.TextResource;
import ui.widgets2.BindingAdaptersKt;
import ui.widgets2.Illustration;
import ui.widgets2.WizardScroller;
import ui.widgets2.WizardStep;

public class ScrollDetailBinding extends DetailLayoutBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The guidelines are found by view id rather than by binding tag, landing at slots 5 and 6 of
    // the seven-slot bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ro.quarevio.store.R.id.guideline_right, 5);
    sViewsWithIds.put(ro.quarevio.store.R.id.guideline_left, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ScrollView scrollView;

  private long dirtyFlags = -1;

  public ScrollDetailBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ScrollDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, index 0, holds the detail step so that its property changes reach
    // onFieldChange.
    super(bindingComponent, root, 1
      , (TextView) bindings[4]
      , (Guideline) bindings[6]
      , (Guideline) bindings[5]
      , (FrameLayout) bindings[2]
      , (TextView) bindings[3]
      );
    this.titleView.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (ScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the step registered in setDetailViewModel; no other slot exists.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelField((WizardStep) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelField(WizardStep ViewModel, int fieldId) {
    // BR._all means every property may have changed, so it sets the same bit as replacing the step
    // and redoes every step-dependent block.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.scrollToTop) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.wizardScroller == variableId) {
      setSummaryViewModel((WizardScroller) variable);
    }
    else if (BR.viewModel == variableId) {
      setDetailViewModel((WizardStep) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The scroller is not registered for observation, so its own property changes never reach this
   * binding; only replacing it does.
   */
  public void setSummaryViewModel(@Nullable WizardScroller summaryViewModel) {
    this.summaryViewModel = summaryViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.wizardScroller);
    super.requestRebind();
  }

  public void setDetailViewModel(@Nullable WizardStep detailViewModel) {
    // Registering slot 0 first moves the listener from the previous step to the new one; passing
    // null only unregisters.
    updateRegistration(0, detailViewModel);
    this.detailViewModel = detailViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field access
    WizardScroller summaryViewModel = this.summaryViewModel;
    boolean detailViewModelScrollToTopState = false;
    TextResource detailViewModelGetTitle = null;
    Illustration detailViewModelGetIcon = null;
    TextResource detailViewModelHeading = null;
    WizardStep detailViewModel = this.detailViewModel;
    // batch expressions
    if ((dirtyFlags & 0xfL) != 0) {
      // Example: a scrollToTop change alone leaves 0x4; 0x4 & 0xd is nonzero, but 0x4 & 0x9 and
      // 0x4 & 0xb are zero, so the texts, the illustration and the scroller stay untouched.
      if ((dirtyFlags & 0xdL) != 0) {

          if (detailViewModel != null) {
            // read detailViewModel.scrollToTopState
            detailViewModelScrollToTopState = detailViewModel.getScrollToTop();
          }
      }
      if ((dirtyFlags & 0x9L) != 0) {

          if (detailViewModel != null) {
            // read detailViewModel.title
            detailViewModelGetTitle = detailViewModel.getDescription();
            // read detailViewModel.heading
            detailViewModelHeading = detailViewModel.getTitle();
            // read detailViewModel.illustration
            detailViewModelGetIcon = detailViewModel.getIllustration();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingsKt.setTextFromModel(this.titleView, detailViewModelHeading);
      BindingAdaptersKt.showIllustration(this.container, detailViewModelGetIcon);
      ViewBindingsKt.setTextFromModel(this.subtitleView, detailViewModelGetTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      BindingAdaptersKt.resetScroll(this.scrollView, detailViewModelScrollToTopState);
    }
    // Mask 0xb: a new scroller, a new step or invalidateAll rebinds the scroll view with both
    // values, even when either one is null.
    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdaptersKt.bindScroller(this.scrollView, summaryViewModel, detailViewModel);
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
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
