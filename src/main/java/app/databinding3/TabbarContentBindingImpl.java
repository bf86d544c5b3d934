/*
 * Binds a NavigationPresenter to the tab bar screen by loading its background image URL into a
 * crop image view and passing its tab list to the TabbarView. The presenter is registered as
 * observed field 0, so its property notifications arrive in onFieldChange and set narrower dirty
 * bits. executeBindings then uses those bits to decide whether the image, the tabs or both are
 * refreshed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ids.NavigationPresenter;
import app.ids.SizeValues;
import app.image.ImageLoader;

import com.ixtafen.core.ui.AlignmentCropImageView;
import com.ixtafen.core.ui.hintview.HintViewOverlay;
import com.ixtafen.dashboard.base.tabbar.TabbarView;

import java.util.List;

public class TabbarContentBindingImpl extends TabbarContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These two views are found by id rather than by binding tag, so mapBindings places them at
    // indices 3 and 4 of the five-slot array.
    sViewsWithIds.put(ro.quarevio.store.R.id.navHostFragment, 3);
    sViewsWithIds.put(ro.quarevio.store.R.id.hintViewOverlay, 4);
  }
  // views
  private final AlignmentCropImageView cropImage;

  public TabbarContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TabbarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the presenter registered in setViewModel.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (HintViewOverlay) bindings[4]
        , (FragmentContainerView) bindings[3]
        , (TabbarView) bindings[2]
        );
    this.container.setTag(null);
    this.cropImage = (AlignmentCropImageView) bindings[1];
    this.cropImage.setTag(null);
    this.tabbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both executeBindings masks, so a full invalidation refreshes both the image
        // and the tabs.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (SizeValues.LARGE_SIZE == variableId) {
      setViewModel((NavigationPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(NavigationPresenter viewModel) {
    // Moves the observation to the new presenter before storing it, so notifications from the
    // previous one no longer reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SizeValues.LARGE_SIZE);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((NavigationPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(NavigationPresenter viewModel, int fieldId) {
    // Maps property ids to bits: ORIGIN to 0x1, SMALL_SIZE to 0x2 and MEDIUM_SIZE to 0x4.
    // Returning true tells the base class a rebind is needed; any other id is ignored.
    if (fieldId == SizeValues.ORIGIN) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == SizeValues.SMALL_SIZE) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == SizeValues.MEDIUM_SIZE) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValue = null;
    List viewModelTabs = null;
    app.ids.NavigationPresenter viewModel = this.viewModel;

    // 0xd covers 0x1, 0x4 and 0x8, and 0xb covers 0x1, 0x2 and 0x8. For example, a MEDIUM_SIZE
    // notification leaves 0x4, giving 0x4 & 0xd = 4 and 0x4 & 0xb = 0, so only the tabs are
    // refreshed.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.tabs
          viewModelTabs = viewModel.getTabs();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.backgroundImageUrl
          stringValue = viewModel.getBackgroundImageUrl();
        }
        // Runs even when the presenter is null, in which case the URL passed is null.
        ImageLoader.load(this.cropImage, stringValue, null, null, 0.0f, 0, false, false, null, null, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Receives null tabs when the presenter is null.
        this.tabbar.setUpTabbar(viewModelTabs);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.smallSize
      flag 2 (0x4L): viewModel.mediumSize
      flag 3 (0x8L): null
  flag mapping end*/
}
