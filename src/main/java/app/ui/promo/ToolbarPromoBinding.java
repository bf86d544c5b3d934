/*
 * Declares typed handles to the toolbar promo views, so callers reach each view directly, and the
 * view model that the bindings read. The constructor only stores the views it is given and
 * forwards the binding component, root view and observed-field count to ViewDataBinding. Because
 * the class is abstract and the constructor is protected, a subclass supplies the views and does
 * the binding.
 */
package app.ui.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.dalnevio.DalneVioViewModel;

public abstract class ToolbarPromoBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final TextView detailText;

  public final ImageView iconImage;

  public final TextView actionText;

  public final ToolbarView toolbar;

  /**
   * The field starts as null and stays null until a subclass setter assigns a view model.
   */
  protected DalneVioViewModel mViewModel;

  protected ToolbarPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, TextView titleText, View divider, TextView subtitleText,
      TextView detailText, ImageView iconImage, TextView actionText, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.toolbar = toolbar;
  }
}
