/*
 * Base type for a single-button row bound to an ActionButton view model; subclasses store the view
 * model through setViewModel and drive the exposed Button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import payment.ui.ActionButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

  public final Button button;

  protected ActionButton viewModel;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(ActionButton viewModel);
}
