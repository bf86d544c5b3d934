/*
 * Base type for the pin-code screen binding. It exposes a loading indicator, the pin entry view
 * and the toolbar, and holds a ChangePinCodeViewModel field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.pincode.PinCodeView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import pincode.ui.ChangePinCodeViewModel;

public abstract class PinCodeToolbarBinding extends ViewDataBinding {

  public final BubbleLoadView bubbleLoadView;

  public final PinCodeView pinCodeView;

  public final ToolbarView toolbarView;

  protected ChangePinCodeViewModel viewModel;

  /**
   * No abstract setViewModel is declared here, so the view model field is assigned only by
   * subclass code.
   */
  protected PinCodeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView bubbleLoadView, PinCodeView pinCodeView, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLoadView = bubbleLoadView;
    this.pinCodeView = pinCodeView;
    this.toolbarView = toolbarView;
  }
}
