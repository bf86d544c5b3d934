/*
 * Abstract binding for one voucher item card. It stores final references to 12 views and the
 * current VoucherItemViewModel, and offers static inflate helpers. inflate uses the default
 * binding component, and inflateInternal inflates Layouts.VOUCHER_ITEM so that ViewDataBinding
 * creates the concrete binding for that layout.
 */
package app.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.AlignmentCropImageView;
import com.ixtafen.stores.ui.ChainsViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.gifts.Layouts;
import voucher.overview.VoucherItemViewModel;

public abstract class StoreItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AlignmentCropImageView coverImage;

  @NonNull
  public final AlignmentCropImageView logoImage;

  @NonNull
  public final TextView titleView;

  /**
   * Only the concrete subclass assigns this field, and it stays null until a view model is set.
   */
  protected VoucherItemViewModel mViewModel;

  @NonNull
  public final CardView cardView;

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
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Views arrive in parameter order (titleView second), which differs from the field order, so a
   * subclass must pass them in exactly this sequence.
   */
  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleView, AlignmentCropImageView coverImage,
      AlignmentCropImageView logoImage, CardView cardView, ChainsViewLayout chainsView,
      ImageView heroImage, ImageView iconImage, Button secondaryButton, CircleImageView avatarImage,
      TextView nameView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.cardView = cardView;
    this.chainsView = chainsView;
    this.heroImage = heroImage;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root it is inflated
   * without parent layout params.
   */
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although marked deprecated, this is the path inflate takes. The binding component is passed
   * through unchanged, and the result is returned as this binding type for the VOUCHER_ITEM
   * layout.
   */
  @NonNull
  @Deprecated
  public static StoreItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, Layouts.VOUCHER_ITEM, root, attachToRoot, _bindingComponent);
  }
}
