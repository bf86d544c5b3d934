/*
 * Binds a LeafletDetailsPresenter to a frame holding a page indicator title and a toolbar whose
 * close action calls the presenter's goBack. The presenter is observed in slot 0. closeAction
 * notifications set bit 0x1 like setViewModel, pageIndicator sets 0x2, and invalidateAll sets 0x4.
 * executeBindings rereads the page indicator on any bit, and rebuilds the close action only on 0x1
 * or 0x4, reusing one cached CloseActionHandler.
 */
package app.ui.chain;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.image.ViewBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.leaflet.LeafletDetailsPresenter;
import app.databinding.BR;
import app.jalsaria.LeafletResourceIds;

public class FrameToolbarActionsBinding extends FrameToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the view with id LeafletResourceIds.leafletTitleId to slot 3 of the bindings array, which
   * the constructor passes on as frameLayout.
   */
  private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
  static {
    viewIdsByIndex.put(LeafletResourceIds.leafletTitleId, 3);
  }
  // views
  private final FrameLayout rootLayout;
  // variables
  private CloseActionHandler closeHandler;

  /**
   * Binds goBack() to be called as a Function0<kotlin.Unit>.
   */
  public static class CloseActionHandler implements Function0<Unit> {
    /**
     * Set by bind and dereferenced by invoke. The binding only calls bind with a non-null
     * presenter.
     */
    private LeafletDetailsPresenter presenter;

    @Override
    public Unit invoke() {
      this.presenter.goBack();
      return null;
    }

    public CloseActionHandler bind(LeafletDetailsPresenter presenter) {
      this.presenter = presenter;
      // A null presenter yields a null handler, so the caller can give the toolbar no close action
      // instead of one with nothing to call.
      if (presenter == null) {
        return null;
      }
      return this;
    }
  }

  public FrameToolbarActionsBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Four slots: the root at 0, toolbar at 1, title at 2 and the frame found by id at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsByIndex));
  }
  private FrameToolbarActionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, slot 0, for the presenter.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (ToolbarView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone satisfies both the 0x7 and 0x5 masks, so the first pass sets the title and the
      // close action.
      dirtyFlags = 0x4L;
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
      setViewModel((LeafletDetailsPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(LeafletDetailsPresenter viewModel) {
    // Moves the slot 0 observation to the new presenter, so the old one's notifications stop
    // reaching onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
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
        return onViewModelChanged((LeafletDetailsPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(LeafletDetailsPresenter ViewModel, int fieldId) {
    // closeAction shares bit 0x1 with setViewModel, so it rebuilds the close handler. A
    // pageIndicator change sets only 0x2, which updates the title but leaves the toolbar's action
    // untouched.
    if (fieldId == BR.closeAction) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.pageIndicator) {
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
    String viewModelPageIndicatorInfo = null;
    CloseActionHandler closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject = null;
    LeafletDetailsPresenter viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      // The handler is created on the first pass that has a presenter and is rebound on later
      // passes, so the toolbar receives the same object with its presenter field updated. With no
      // presenter the local stays null and the toolbar gets null.
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          // reuse the cached close handler, bound to the current presenter
          closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeHandler;
          if (closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject == null) {
            closeHandler = new CloseActionHandler();
            closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeHandler;
          }
          closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject.bind(viewModel);
        }
      }
      // The page indicator has no inner mask. The outer 0x7 covers all three bits, so any change
      // rereads it.
      if (viewModel != null) {
        // read viewModel.getPageIndicatorInfo()
        viewModelPageIndicatorInfo = viewModel.getPageIndicatorInfo();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The same string drives setVisibleIfNotNull and the text, so both receive null when there
      // is no presenter or no indicator.
      ViewBindingsKt.setVisibleIfNotNull(this.titleView, viewModelPageIndicatorInfo);
      TextViewBindingAdapter.setText(this.titleView, viewModelPageIndicatorInfo);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.toolbar.setOnCloseAction(closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelGoBackCompilerNotNullOkClosedJavaLangObjectJavaLangObject);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
