/*
 * Base type for a settings row with title and subtitle texts and a SwitchCompat, bound to a
 * BiometricSettings view model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import payment.ui.BiometricSettings;

public abstract class SwitchRowBinding extends ViewDataBinding {

  public final TextView titleTextView;

  public final SwitchCompat switchView;

  public final TextView subtitleTextView;

  protected BiometricSettings viewModel;

  /**
   * Title and subtitle are both TextView parameters, so the caller must keep their order or the
   * views swap without a compile error.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, SwitchCompat switchView, TextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.switchView = switchView;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setViewModel(BiometricSettings viewModel);
}
