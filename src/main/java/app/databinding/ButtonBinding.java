/*
 * Base type for a single-button binding. It holds the bound Button and a CommandButton view model
 * field, which concrete subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import payment.ui.CommandButton;

public abstract class ButtonBinding extends ViewDataBinding {

  public final Button button;

  protected CommandButton viewModel;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(CommandButton viewModel);
}
