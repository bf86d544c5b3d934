/*
 * Binds a WebViewModel onto a toolbar, a loading indicator and a web view that sit at the top
 * level of a layout with several roots. setViewModel registers the model in observable slot 0.
 * Each property change maps to its own dirty bit from 0x2 to 0x400, a new model or BR._all sets
 * 0x1, and invalidateAll sets 0x800. executeBindings snapshots those bits, re-reads only the
 * properties whose mask overlaps them, and then pushes the values to the views in a fixed order
 * that ends with loading the start URL.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.image.ViewBindingsKt;
import app.image.WebViewLoaderKt;
import app.web.WebViewModel;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.core.ui.web.AppWebView;

import java.util.Map;

public class ToolbarScreenBinding extends ToolbarLayoutBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1;

  public ToolbarScreenBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The layout has several root views and three bound views; the first root becomes the
    // binding's root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarScreenBinding(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // These indexes decide which view each field gets: slot 2 is the loading view, slot 0 the
    // toolbar and slot 1 the web view.
    super(bindingComponent, root[0], 1
      , (BubbleLoadView) bindings[2]
      , (ToolbarView) bindings[0]
      , (AppWebView) bindings[1]
      );
    this.bubbleLoadView.setTag(null);
    this.toolbarView.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelField((WebViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each recognised property sets exactly one bit; an unrecognised property returns false and
   * nothing is rebound.
   */
  private boolean onChangeViewModelField(WebViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.backEnabled) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.errorLayoutResId) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.backAction) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.closeAction) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.customTitle) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.themeResId) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.extraHeaders) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.viewClientConfig) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.startUrl) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == BR.loading) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((WebViewModel) variable);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
    // Registering before storing moves the listener off the previous model; with null the binding
    // stops observing, and every read falls back to its default.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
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
    boolean viewModelIsLoading2 = false;
    boolean viewModelIsBackEnabled = false;
    Map<String, String> viewModelExtraHeaders = null;
    String viewModelCustomTitle = null;
    int viewModelThemeResId = 0;
    boolean viewmodelBackButtonVisibleGetValue = false;
    int viewModelErrorLayoutResId = 0;
    String viewModelStartUrl = null;
    com.ixtafen.core.ui.web.AppWebView.AbstractHelper viewModelViewClientConfig = null;
    int viewModelLayoutResId = 0;
    Function0<Unit> viewModelBackAction = null;
    Function0<Unit> viewModelCloseAction = null;
    WebViewModel viewModel = this.viewModel;
    // batch expressions
    if ((dirtyFlags & 0xfffL) != 0) {
      // Every mask includes 0x800 and 0x1, so invalidateAll or a new model re-reads everything.
      // Example: a loading change alone leaves 0x400, which only 0xc01 contains, so just the
      // loading indicator is updated.
      if ((dirtyFlags & 0xc01L) != 0) {

          if (viewModel != null) {
            // read viewModel.isLoading2
            viewModelIsLoading2 = viewModel.isPageLoading();
          }
      }
      // The URL and the headers share one mask, so a change to either one re-reads both and
      // reloads the page with the pair.
      if ((dirtyFlags & 0xa81L) != 0) {

          if (viewModel != null) {
            // read viewModel.extraHeaders
            viewModelExtraHeaders = viewModel.getExtraHeaders();
            // read viewModel.startUrl
            viewModelStartUrl = viewModel.getStartUrl();
          }
      }
      if ((dirtyFlags & 0x901L) != 0) {

          if (viewModel != null) {
            // read viewModel.viewClientConfig
            viewModelViewClientConfig = viewModel.getViewClientConfig();
          }
      }
      if ((dirtyFlags & 0x821L) != 0) {

          if (viewModel != null) {
            // read viewModel.customTitle
            viewModelCustomTitle = viewModel.getCustomTitle();
          }
      }
      if ((dirtyFlags & 0x803L) != 0) {

          if (viewModel != null) {
            // read viewModel.isBackEnabled
            viewModelIsBackEnabled = viewModel.isBackEnabled();
          }
      }
      if ((dirtyFlags & 0x805L) != 0) {

          if (viewModel != null) {
            // read viewModel.errorLayoutResId
            viewModelErrorLayoutResId = viewModel.getErrorLayoutResId();
          }
      }
      // No property bit feeds this block: the back-button flag and layoutResId are re-read only
      // for a new model, BR._all or invalidateAll.
      if ((dirtyFlags & 0x801L) != 0) {

          Boolean viewModelIsBackButtonVisible = null;
          if (viewModel != null) {
            // read viewModel.layoutResId
            viewModelLayoutResId = viewModel.getLayoutResId();
            // read viewModel.isBackButtonVisible
            viewModelIsBackButtonVisible = viewModel.isBackButtonVisible();
          }
          // unbox viewModel.isBackButtonVisible
          viewmodelBackButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsBackButtonVisible);
      }
      if ((dirtyFlags & 0x809L) != 0) {

          if (viewModel != null) {
            // read viewModel.backAction
            viewModelBackAction = viewModel.getBackAction();
          }
      }
      if ((dirtyFlags & 0x811L) != 0) {

          if (viewModel != null) {
            // read viewModel.closeAction
            viewModelCloseAction = viewModel.getCloseAction();
          }
      }
      if ((dirtyFlags & 0x841L) != 0) {

          if (viewModel != null) {
            // read viewModel.themeResId
            viewModelThemeResId = viewModel.getThemeResId();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xc01L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.bubbleLoadView, viewModelIsLoading2);
    }
    if ((dirtyFlags & 0x803L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.toolbarView, viewModelIsBackEnabled);
    }
    if ((dirtyFlags & 0x801L) != 0) {
      // Only the fourth flag passed to applyStyle varies: it carries the unboxed back-button flag,
      // and every other flag is fixed at false.
      this.toolbarView.setBackIconSrc(viewModelLayoutResId);
      app.styling.ButtonStyler.applyStyle(webView, false, false, viewmodelBackButtonVisibleGetValue,
          false, false, false, false, false, false, false,
          false, false, false, false, false, false, false);
    }
    if ((dirtyFlags & 0x805L) != 0) {
      this.toolbarView.setContentColor(viewModelErrorLayoutResId);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      // When there is no model, a null action is passed to the toolbar as it is.
      this.toolbarView.setOnBackAction(viewModelBackAction);
    }
    if ((dirtyFlags & 0x811L) != 0) {
      this.toolbarView.setOnCloseAction(viewModelCloseAction);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      this.toolbarView.setToolbarTitle(viewModelCustomTitle);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      ViewBindingsKt.setBackgroundColorAttr(this.webView, viewModelThemeResId);
    }
    if ((dirtyFlags & 0x901L) != 0) {
      // Within one pass the bridge config is applied before the URL load below, because the blocks
      // run in this order.
      WebViewLoaderKt.setJavascriptBridge(this.webView, viewModelViewClientConfig);
    }
    if ((dirtyFlags & 0xa81L) != 0) {
      // With no model, a null URL and null headers are passed; a change to either value, or a new
      // model, triggers another load call.
      WebViewLoaderKt.loadUrlWithHeaders(this.webView, viewModelStartUrl, viewModelExtraHeaders);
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
        // Setting 0x800 alone is enough, because every block's mask contains it.
        dirtyFlags = 0x800L;
    }
    requestRebind();
  }
}
