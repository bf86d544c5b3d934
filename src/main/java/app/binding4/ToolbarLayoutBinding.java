/*
 * Declares the web screen binding type: a loading indicator, a toolbar and a web view, plus the
 * WebViewModel that subclasses such as ToolbarScreenBinding bind onto them.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.core.ui.web.AppWebView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLoadView bubbleLoadView;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final AppWebView webView;

  protected WebViewModel viewModel;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView bubbleLoadView, ToolbarView toolbarView, AppWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLoadView = bubbleLoadView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  /**
   * ToolbarScreenBinding's implementation registers the model for change notifications, stores it
   * here and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
