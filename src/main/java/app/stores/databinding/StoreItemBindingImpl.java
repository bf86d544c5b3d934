/*
 * Copies a VoucherItemViewModel into the card views whenever setViewModel or invalidateAll marks
 * the binding dirty. It registers no observable slots (local field count 0, onFieldChange always
 * false), so changes inside the view model reach the views only when setViewModel is called again.
 * Bit 0x1 means a new view model and 0x2 a full invalidation. executeBindings applies data on
 * either bit but attaches the three click listeners only on 0x2, and clicks come back through
 * onClick, which maps listener ids to click, deactivate and activate.
 */
package app.stores.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.AlignmentCropImageView;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainsViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import callback.ClickListener;
import app.databinding.BR;
import app.gifts.Colors;
import app.gifts.Strings;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.vouchers.model.Voucher;
import voucher.overview.VoucherItemViewModel;

public class StoreItemBindingImpl extends StoreItemBinding implements ClickListener.ViewClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is located by id alone, so mapBindings fills all 12 slots of the bindings array from
   * the layout's tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Id 2 maps to deactivate in onClick; executeBindings attaches it to secondaryButton.
   */
  @NonNull
  private final View.OnClickListener firstClickListener;

  /**
   * Id 3 maps to activate; it is attached to actionButton.
   */
  @NonNull
  private final View.OnClickListener secondClickListener;

  /**
   * Id 1 maps to click; it is attached to the whole cardView.
   */
  @NonNull
  private final View.OnClickListener thirdClickListener;

  /**
   * Only bits 0x1 (setViewModel) and 0x2 (invalidateAll) are used. The initial -1 is replaced by
   * 0x2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered for the view model. Slot 0, the
    // layout root, becomes cardView.
    super(bindingComponent, root, 0,
        (Button) bindings[11],
        (TextView) bindings[9],
        (AlignmentCropImageView) bindings[2],
        (AlignmentCropImageView) bindings[1],
        (CardView) bindings[0],
        (ChainsViewLayout) bindings[6],
        (ImageView) bindings[8],
        (ImageView) bindings[7],
        (Button) bindings[10],
        (CircleImageView) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[5]
        );
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    this.coverImage.setTag(null);
    this.logoImage.setTag(null);
    this.cardView.setTag(null);
    this.chainsView.setTag(null);
    this.heroImage.setTag(null);
    this.iconImage.setTag(null);
    this.secondaryButton.setTag(null);
    this.avatarImage.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // These ids must match the cases in onClick.
    this.firstClickListener = new ClickListener(this, 2);
    this.secondClickListener = new ClickListener(this, 3);
    this.thirdClickListener = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VoucherItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VoucherItemViewModel ViewModel) {
    // No updateRegistration happens here, so the view model's own property changes are not
    // observed; setViewModel must be called again to refresh the card.
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        VoucherItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.click();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        VoucherItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.deactivate();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        VoucherItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.activate();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // localize variables for thread safety
        // viewModelChains
        List<Chain> viewModelChains = null;
        // viewModelSubtitle
        String viewModelSubtitle = null;
        // viewModelVoucherImageUrl
        String viewModelVoucherImageUrl = null;
        // viewModelVoucherId
        long viewModelVoucherId = 0;
        // viewModelVoucherActivated
        boolean viewModelVoucherActivated = false;
        // !viewModelVoucherActivated
        boolean viewModelVoucherActivatedNot = false;
        // viewModelTitle
        String viewModelTitle = null;
        // viewModelVoucher
        Voucher viewModelVoucher = null;
        // viewModel
        VoucherItemViewModel viewModel = mViewModel;
        // viewModelId
        long viewModelId = 0;
        String nameViewTransitionName = null;
        String heroImageTransitionName = null;
        String coverImageTransitionName = null;
        String logoImageTransitionName = null;
        String avatarImageTransitionName = null;
        String iconImageTransitionName = null;
        String secondaryButtonTransitionName = null;
        String titleViewTransitionName = null;
        String actionButtonTransitionName = null;

    // Six transition names use the view model's id, while secondaryButton, titleView and
    // actionButton use the voucher's id. With a null view model or voucher those ids stay 0 and
    // the names are formatted with 0. Example: view model id 7 and voucher id 42 give nameView its
    // title format applied to 7 and titleView its name format applied to 42.
    if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.id
                    viewModelId = viewModel.getId();
                    // read viewModel.chains
                    viewModelChains = viewModel.getChains();
                    // read viewModel.voucher
                    viewModelVoucher = viewModel.getVoucher();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                nameViewTransitionName = this.nameView.getResources().getString(Strings.title, viewModelId);
                heroImageTransitionName = this.heroImage.getResources().getString(Strings.hero, viewModelId);
                coverImageTransitionName = this.coverImage.getResources().getString(Strings.cover, viewModelId);
                logoImageTransitionName = this.logoImage.getResources().getString(Strings.logo, viewModelId);
                avatarImageTransitionName = this.avatarImage.getResources().getString(Strings.avatar, viewModelId);
                iconImageTransitionName = this.iconImage.getResources().getString(Strings.icon, viewModelId);
                if(viewModelVoucher != null) {
                    // read viewModel.voucher.voucherImageUrl
                    viewModelVoucherImageUrl = viewModelVoucher.getVoucherImageUrl();
                    // read viewModel.voucher.activated
                    viewModelVoucherActivated = viewModelVoucher.isActivated();
                    // read viewModel.voucher.id
                    viewModelVoucherId = viewModelVoucher.getId();
                }
                    // read !viewModel.voucher.activated
                    viewModelVoucherActivatedNot = !viewModelVoucherActivated;
                secondaryButtonTransitionName = this.secondaryButton.getResources().getString(Strings.secondary, viewModelVoucherId);
                titleViewTransitionName = this.titleView.getResources().getString(Strings.name, viewModelVoucherId);
                actionButtonTransitionName = this.actionButton.getResources().getString(Strings.action, viewModelVoucherId);
    }
    // Attaching listeners needs no data, so it runs only on full invalidation, not when a new view
    // model is set.
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(this.secondClickListener);
        this.cardView.setOnClickListener(this.thirdClickListener);
        this.secondaryButton.setOnClickListener(this.firstClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Transition names require API 21; below that, only visibility, chains, the image and the
        // texts are bound.
        if(getBuildSdkInt() >= 21) {

            this.actionButton.setTransitionName(actionButtonTransitionName);
            this.titleView.setTransitionName(titleViewTransitionName);
            this.coverImage.setTransitionName(coverImageTransitionName);
            this.logoImage.setTransitionName(logoImageTransitionName);
            this.heroImage.setTransitionName(heroImageTransitionName);
            this.iconImage.setTransitionName(iconImageTransitionName);
            this.secondaryButton.setTransitionName(secondaryButtonTransitionName);
            this.avatarImage.setTransitionName(avatarImageTransitionName);
            this.nameView.setTransitionName(nameViewTransitionName);
        }
        // actionButton gets the negation of voucher.activated, while titleView and secondaryButton
        // get the value itself. With no voucher, actionButton therefore receives true and the
        // other two false.
        ViewBindingsKt.setVisibleOrInvisible(this.actionButton, viewModelVoucherActivatedNot);
        ViewBindingsKt.setVisibleOrGone(this.titleView, viewModelVoucherActivated);
        this.chainsView.setChains(viewModelChains);
        ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelVoucherActivated);
        // Loads the voucher image into avatarImage with null callbacks. The URL is null when the
        // view model or voucher is missing.
        ImageLoader.load(this.avatarImage, viewModelVoucherImageUrl, null, androidx.core.content.ContextCompat.getDrawable(this.avatarImage.getContext(), Colors.CACHE), 0.0F, 0, false, false, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
