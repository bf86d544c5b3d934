/*
 * Base type for the disclaimer row binding. It keeps the action button, the row layout that wraps
 * it and the AddCardDisclaimerViewModel field, which concrete subclasses set through setViewModel
 * and read when rebinding views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import payment.ui.AddCardDisclaimerViewModel;

public abstract class ButtonRowBinding extends ViewDataBinding {

  public final Button actionButton;

  public final LinearLayout rowLayout;

  protected AddCardDisclaimerViewModel viewModel;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rowLayout = rowLayout;
  }

  public abstract void setViewModel(AddCardDisclaimerViewModel viewModel);
}
