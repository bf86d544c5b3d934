/*
 * Holds the views of a dev-config dialog layout: three Buttons, three TextViews, a ToolbarView and
 * a RadioGroup. It also holds the DevConfigViewModel that ToolbarDialogBindingImpl binds to them.
 * The constructor forwards the first three arguments to ViewDataBinding and stores each view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.di.devconfig.DevConfigViewModel;

public abstract class ToolbarDialogBinding extends ViewDataBinding {
  /**
   * Set through setViewModel in the binding subclass, which reads it both during executeBindings
   * and when handling clicks.
   */
  protected DevConfigViewModel viewModel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView footerText;

  protected ToolbarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView titleText, Button tertiaryButton,
      TextView subtitleText, ToolbarView toolbar, RadioGroup optionGroup, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.tertiaryButton = tertiaryButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.optionGroup = optionGroup;
    this.footerText = footerText;
  }
}
