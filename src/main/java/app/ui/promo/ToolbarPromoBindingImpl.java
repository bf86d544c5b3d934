/*
 * Binds a DalneVioViewModel to the toolbar promo views and keeps them in step with its observable
 * properties. Each property change sets one bit in dirtyFlags, and requestRebind schedules a pass.
 * executeBindings then snapshots and clears the bits, calls only the getters it needs, and updates
 * only the views whose masks overlap those bits. With no view model, the texts are set to null,
 * the content group receives false and the close action is cleared.
 */
package app.ui.promo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.dalnevio.DalneVioViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.BR;

import pos.checkin.logging.CheckInLoadingResIds;
import pos.checkin.logging.ViewIds;

public class ToolbarPromoBindingImpl extends ToolbarPromoBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayoutBindings = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // These views are looked up by id, not by binding tag, and are mapped to their slots:
    // titleText to 8 and divider to 9. Neither view takes part in executeBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.titleText, 8);
    viewsWithIds.put(ViewIds.divider, 9);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final Group contentGroup;
  /**
   * Created on the first pass that has a view model, then reused and pointed at whichever view
   * model is current.
   */
  private app.ui.promo.ToolbarPromoBindingImpl.CloseAction closeAction;

  /**
   * Each bit marks one input: 0x1 is the view model or all its fields, 0x2 chainLogoUrl, 0x4
   * storeName, 0x8 messageTitle, 0x10 messageBody, 0x20 hasMessage, and 0x40 full invalidation.
   * The constructor's invalidateAll replaces the -1 start value.
   */
  private long dirtyFlags = -1L;

  public ToolbarPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayoutBindings, viewsWithIds));
  }
  private ToolbarPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed objects: only the view model, at local field id 0. The slots
    // are 0 root, 1 toolbar, 2 icon, 3 action text, 4 animation, 5 detail, 6 subtitle and 7
    // content group.
    super(bindingComponent, root, 1
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.ixtafen.core.ui.toolbars.ToolbarView) bindings[1]
        );
    // The bound views' layout tags are cleared once they have been mapped. titleText and divider
    // were found by id, so they are left untouched.
    this.loadingAnimation.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[7];
    this.contentGroup.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.iconImage.setTag(null);
    this.actionText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. 0x40 alone is enough because every mask in executeBindings
      // contains it, and it is the only bit that resets the animation's repeat count.
      dirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((DalneVioViewModel) variable);
    }
    else {
      // Only BR.viewModel belongs to this layout, so returning false tells the caller that the id
      // is unknown here.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DalneVioViewModel viewModel) {
    // Moves the observer in local slot 0 to the new view model, so its property changes reach
    // onFieldChange.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChanged((DalneVioViewModel) object, fieldId);
    }
    return false;
  }
  // Marks the bindings that depend on the changed view model property as dirty.
  private boolean onFieldChanged(DalneVioViewModel ViewModel, int fieldId) {
    // Each recognised field sets its own bit and returns true so that a rebind follows. BR._all
    // sets 0x1, which every mask except the animation's contains. Example: a messageTitle change
    // sets 0x8. In executeBindings only the 0x49 mask matches, so detailText alone is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.chainLogoUrl) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.storeName) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.messageTitle) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.messageBody) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.hasMessage) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock. A change that arrives mid-pass sets
      // a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelStoreName2 = null;
    boolean viewModelHasMessage = false;
    app.ui.promo.ToolbarPromoBindingImpl.CloseAction viewModelCloseAction = null;
    java.lang.String viewModelChainLogoUrl2 = null;
    java.lang.String viewModelMessageTitle2 = null;
    java.lang.String viewModelMessageBody2 = null;
    app.dalnevio.DalneVioViewModel viewModel = mViewModel;

    // 0x7f covers all seven bits. Each read below uses the same mask as the view it feeds, so no
    // view is ever set from a default left by a skipped read.
    if ((dirtyFlags & 0x7fL) != 0) {


      if (((dirtyFlags & 0x61L) != 0)) {
        // read viewModel.hasMessage()
        viewModelHasMessage = viewModel != null ? viewModel.hasMessage() : false;
      }
      if (((dirtyFlags & 0x41L) != 0)) {
        // read viewModel::closeSession
        if (viewModel != null) {
          if (this.closeAction == null) {
            this.closeAction = new CloseAction();
          }
          viewModelCloseAction = this.closeAction.withViewModel(viewModel);
        }
      }
      if (((dirtyFlags & 0x45L) != 0)) {
        // read viewModel.storeName2
        viewModelStoreName2 = viewModel != null ? viewModel.getStoreName() : null;
      }
      if (((dirtyFlags & 0x43L) != 0)) {
        // read viewModel.chainLogoUrl2
        viewModelChainLogoUrl2 = viewModel != null ? viewModel.getChainLogoUrl() : null;
      }
      if (((dirtyFlags & 0x49L) != 0)) {
        // read viewModel.messageTitle2
        viewModelMessageTitle2 = viewModel != null ? viewModel.getMessageTitle() : null;
      }
      if (((dirtyFlags & 0x51L) != 0)) {
        // read viewModel.messageBody2
        viewModelMessageBody2 = viewModel != null ? viewModel.getMessageBody() : null;
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {

      this.loadingAnimation.setRepeatCount(0);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.contentGroup, viewModelHasMessage);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageBody2);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText(this.detailText, viewModelMessageTitle2);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      ImageLoader.load(this.iconImage, viewModelChainLogoUrl2, null, null, this.iconImage.getResources().getDimension(CheckInLoadingResIds.checkInLoadingId), 0, false, false, null, null, null);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      TextViewBindingAdapter.setText(this.actionText, viewModelStoreName2);
    }
    if ((dirtyFlags & 0x41L) != 0) {

      // With no view model the toolbar receives null, which drops any earlier close action.
      this.toolbar.setOnCloseAction(viewModelCloseAction);
    }
  }
  public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private app.dalnevio.DalneVioViewModel viewModel;
    public app.ui.promo.ToolbarPromoBindingImpl.CloseAction withViewModel(app.dalnevio.DalneVioViewModel viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null view model means the toolbar is given no action.
      return (viewModel == null) ? null : this;
    }
    @Override
    public kotlin.Unit invoke() {
      viewModel.closeSession();
      return kotlin.Unit.INSTANCE;
    }
  }
}
