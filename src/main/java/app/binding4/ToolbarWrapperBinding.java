/*
 * Declares a binding that wraps a nested ToolbarLayoutBinding and keeps its own WebViewModel
 * variable, with no setter or inflate method of its own.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

public abstract class ToolbarWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarCard;

  protected WebViewModel viewModel;

  protected ToolbarWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarCard = toolbarCard;
  }

}
