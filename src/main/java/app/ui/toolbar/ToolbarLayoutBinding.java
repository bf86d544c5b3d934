/*
 * Abstract base that holds the contact panel's thirteen views and its ContactUsViewModel; the
 * constructor only stores what it is given. ToolbarActionsBinding supplies the views from its
 * bindings array, writes viewModel in setViewModel, and reads these fields in its binding pass and
 * click callback.
 */
package app.ui.toolbar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.contactus.ContactUsViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final View dividerView;

  /**
   * Shown or hidden by the subclass from hasPhoneNumbers.
   */
  public final Group priceGroup;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  public final TextView priceText;

  public final ToolbarView toolbar;

  public final TextView closeText;

  public final View overlayView;

  public final Button confirmButton;

  /**
   * Shown or hidden by the subclass from hasUrlOrEmail.
   */
  public final Group detailsGroup;

  public final TextView countText;

  public final TextView footerText;

  /**
   * Protected so ToolbarActionsBinding can assign it in setViewModel and read it back at click
   * time.
   */
  protected ContactUsViewModel viewModel;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, Group priceGroup, TextView titleText,
      TextView subtitleText, TextView actionText, TextView priceText, ToolbarView toolbar,
      TextView closeText, View overlayView, Button confirmButton, Group detailsGroup,
      TextView countText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.priceGroup = priceGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.priceText = priceText;
    this.toolbar = toolbar;
    this.closeText = closeText;
    this.overlayView = overlayView;
    this.confirmButton = confirmButton;
    this.detailsGroup = detailsGroup;
    this.countText = countText;
    this.footerText = footerText;
  }
}
