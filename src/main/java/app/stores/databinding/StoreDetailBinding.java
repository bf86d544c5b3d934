/*
 * Declares the abstract binding for a detail screen. It holds final references to 22 views of the
 * layout plus the current VoucherDetailsViewModel. A subclass calls the protected constructor with
 * views it has already located, and it also fills mViewModel and pushes values into the views.
 * This type only stores the references and forwards the binding component, root view and
 * local-field count to ViewDataBinding.
 */
package app.stores.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.AlignmentCropImageView;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.ui.ChainsViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.vouchers.details.VoucherDetailsViewModel;

public abstract class StoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final AlignmentCropImageView coverImage;

  @NonNull
  public final AlignmentCropImageView logoImage;

  @NonNull
  public final BubbleLoadView loadingView;

  @NonNull
  public final TextView nameView;

  /**
   * Only a subclass assigns this field, and the concrete binding reads it while binding and on
   * clicks. It stays null until a view model is supplied.
   */
  protected VoucherDetailsViewModel mViewModel;

  @NonNull
  public final ChainsViewLayout chainsView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView countView;

  /**
   * Parameters are positional, and their order differs from the field order (nameView comes
   * second, right after actionButton), so a subclass must pass views in exactly this sequence.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView nameView, TextView addressView, TextView phoneView,
      AlignmentCropImageView coverImage, AlignmentCropImageView logoImage,
      BubbleLoadView loadingView, ChainsViewLayout chainsView, ImageView heroImage,
      ImageView iconImage, Button secondaryButton, CircleImageView avatarImage,
      TextView subtitleView, TextView statusView, ScrollView contentScroll, TextView headerView,
      TextView footerView, ToolbarView toolbar, TextView labelView, TextView captionView,
      TextView badgeView, TextView countView) {
    // The superclass is initialised first. Each assignment below only copies a reference, so
    // nothing here reads from or changes the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.loadingView = loadingView;
    this.nameView = nameView;
    this.chainsView = chainsView;
    this.heroImage = heroImage;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.contentScroll = contentScroll;
    this.headerView = headerView;
    this.footerView = footerView;
    this.toolbar = toolbar;
    this.labelView = labelView;
    this.captionView = captionView;
    this.badgeView = badgeView;
    this.countView = countView;
  }
}
