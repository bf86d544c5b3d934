/*
 * Binds a VoucherDetailsViewModel to the detail layout by recording what changed in a bit mask and
 * copying only the affected values into the views. setViewModel and observed property changes
 * (routed through onFieldChange to onChangeViewModel) OR bits into dirtyFlags and ask for a
 * rebind. executeBindings then snapshots and clears the mask, reads the properties whose bits are
 * set and applies them. Bit 0x1 means the view model was replaced and 0x2000 means a full
 * invalidation; almost every check includes both, while listeners and styling are applied only on
 * 0x2000.
 */
package app.stores.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.AlignmentCropImageView;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainsViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import callback.ClickListener;
import app.vouchers.details.VoucherDetailsViewModel;
import app.databinding.BR;
import app.gifts.Colors;
import app.gifts.Ids;
import app.gifts.Strings;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.vouchers.model.Voucher;
import app.ui.text.TextResource;

public class StoreDetailBindingImpl extends StoreDetailBinding implements ClickListener.ViewClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings puts the views found by these ids into slots 20, 21 and 22 of the bindings array,
   * which the constructor casts to contentScroll, captionView and phoneView. They carry no bound
   * values, so executeBindings never touches them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(Ids.contentScroll, 20);
    sViewsWithIds.put(Ids.captionView, 21);
    sViewsWithIds.put(Ids.phoneView, 22);
  }

  /**
   * Created with id 2, which onClick maps to onActivateButtonClicked; executeBindings attaches it
   * to actionButton on a full invalidation.
   */
  @NonNull
  private final View.OnClickListener firstClickListener;

  private final FrameLayout rootFrame;

  /**
   * Created with id 1, which onClick maps to onDeactivateButtonClicked; executeBindings attaches
   * it to secondaryButton.
   */
  @NonNull
  private final View.OnClickListener secondClickListener;

  /**
   * Created lazily on the first pass with a non-null view model, then reused and rebound to
   * whichever view model is current.
   */
  private CloseActionListener closeAction;

  /**
   * Holds one bit per observed property (0x1 to 0x1000, see onChangeViewModel) plus 0x2000 for
   * invalidateAll. The initial -1 is replaced by 0x2000 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  /**
   * mapBindings fills a 23-slot array (indices 0 to 22) from the tagged and id-mapped views under
   * root, and the private constructor then unpacks it.
   */
  public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for the view model, matching
    // updateRegistration(0, …) in setViewModel and case 0 in onFieldChange. Array indices follow
    // the base constructor's parameter order, not the field order.
    super(bindingComponent, root, 1,
        (Button) bindings[18],
        (TextView) bindings[16],
        (TextView) bindings[10],
        (TextView) bindings[22],
        (AlignmentCropImageView) bindings[14],
        (AlignmentCropImageView) bindings[1],
        (BubbleLoadView) bindings[19],
        (ChainsViewLayout) bindings[8],
        (ImageView) bindings[15],
        (ImageView) bindings[5],
        (Button) bindings[17],
        (CircleImageView) bindings[4],
        (TextView) bindings[6],
        (TextView) bindings[12],
        (ScrollView) bindings[20],
        (TextView) bindings[13],
        (TextView) bindings[11],
        (ToolbarView) bindings[2],
        (TextView) bindings[7],
        (TextView) bindings[21],
        (TextView) bindings[9],
        (TextView) bindings[3]
        );
    // Tags are cleared once the views are located. rootFrame comes from slot 0 and is cleared the
    // same way, while the three id-mapped views are left as they are.
    this.actionButton.setTag(null);
    this.addressView.setTag(null);
    this.coverImage.setTag(null);
    this.logoImage.setTag(null);
    this.loadingView.setTag(null);
    this.nameView.setTag(null);
    this.chainsView.setTag(null);
    this.heroImage.setTag(null);
    this.iconImage.setTag(null);
    this.secondaryButton.setTag(null);
    this.avatarImage.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.subtitleView.setTag(null);
    this.statusView.setTag(null);
    this.headerView.setTag(null);
    this.footerView.setTag(null);
    this.toolbar.setTag(null);
    this.labelView.setTag(null);
    this.badgeView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    // These ids must stay in step with the cases in onClick; swapping them would swap activate and
    // deactivate.
    this.firstClickListener = new ClickListener(this, 2);
    this.secondClickListener = new ClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings attaches listeners and applies styling
    // as well as data.
    this.invalidateAll();
  }

  /**
   * Maps an observable property id to its dirty bit and returns true so a rebind is scheduled;
   * unknown ids return false and change nothing. Example: a change to BR.expiryText sets 0x80, and
   * in executeBindings only the checks containing 0x80 (0x2081) match, so only addressView's text
   * is rebound.
   */
  private boolean onChangeViewModel(VoucherDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      // This lock is the same one executeBindings uses to read and clear the mask, so no bit is
      // lost between that read and the reset.
      synchronized(this) {
              this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.voucher) {
      synchronized(this) {
              this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
              this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.hasCode) {
      synchronized(this) {
              this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.validityText) {
      synchronized(this) {
              this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.stores) {
      synchronized(this) {
              this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.inStoresInfo) {
      synchronized(this) {
              this.dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.expiryText) {
      synchronized(this) {
              this.dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.hasExtraDetails) {
      synchronized(this) {
              this.dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.hasLink) {
      synchronized(this) {
              this.dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
              this.dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == BR.activated) {
      synchronized(this) {
              this.dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == BR.inProgress) {
      synchronized(this) {
              this.dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VoucherDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VoucherDetailsViewModel ViewModel) {
    // Moves the property observer to this view model (slot 0) before storing it, so later property
    // notifications reach onChangeViewModel. Bit 0x1 then makes every data-driven view refresh.
    this.updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // notifyPropertyChanged tells observers of this binding that viewModel changed. requestRebind
    // schedules executeBindings instead of running it immediately.
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        VoucherDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onDeactivateButtonClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        VoucherDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onActivateButtonClicked();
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
        // viewModel
        VoucherDetailsViewModel viewModel = mViewModel;
        boolean viewModelActivated = false;
        boolean viewModelActivatedNot = false;
        List<Chain> viewModelStores = null;
        boolean viewModelHasCode = false;
        boolean viewModelHasLink = false;
        String viewModelTitle = null;
        CharSequence viewModelDescription = null;
        Function0<Unit> viewModelAnimationStarter = null;
        Function1<Throwable, Unit> viewModelErrorHandler = null;
        Voucher viewModelVoucher = null;
        String viewModelVoucherTermsAndConditions = null;
        String viewModelVoucherImageUrl = null;
        String viewModelVoucherReceivedFor = null;
        long viewModelVoucherId = 0;
        String nameViewTransitionName = null;
        String logoImageTransitionName = null;
        String secondaryButtonTransitionName = null;
        String countViewTransitionName = null;
        String heroImageTransitionName = null;
        String avatarImageTransitionName = null;
        String iconImageTransitionName = null;
        String coverImageTransitionName = null;
        String actionButtonTransitionName = null;
        CloseActionListener viewModelCloseAction = null;
        TextResource viewModelInStoresInfo = null;
        String viewModelExpiryText = null;
        String viewModelValidityText = null;
        boolean viewModelHasExtraDetails = false;
        boolean viewModelInProgress = false;

    // 0x3fff covers bits 0x1 to 0x2000, so when the mask is empty no property read is attempted.
    if ((dirtyFlags & 0x3fffL) != 0) {
        // This check matches invalidation, activated (0x800) or a new view model. !activated is
        // derived here so that actionButton gets the opposite flag to nameView and
        // secondaryButton.
        if ((dirtyFlags & 0x2801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.activated
                    viewModelActivated = viewModel.isActivated();
                }
                // read !viewModel.activated
                viewModelActivatedNot = !viewModelActivated;
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            if (viewModel != null) {
                // read viewModel.stores
                viewModelStores = viewModel.getChains();
            }
        }
        if ((dirtyFlags & 0x2009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCode
                    viewModelHasCode = viewModel.hasCode();
                }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasLink
                viewModelHasLink = viewModel.hasLink();
            }
        }
        if ((dirtyFlags & 0x2005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        // A voucher change (0x2) drives the voucher fields, the image callbacks and all nine
        // transition names. If the view model or its voucher is null, the id stays 0 and every
        // name is formatted with 0. Example: for voucher id 42, each of the nine views gets its
        // own string resource formatted with 42.
        if ((dirtyFlags & 0x2003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.animationStarter
                    viewModelAnimationStarter = viewModel.getAnimationStarterAction();
                    // read viewModel.errorHandler
                    viewModelErrorHandler = viewModel.getErrorHandlerAction();
                    // read viewModel.voucher
                    viewModelVoucher = viewModel.getVoucher();
                }
                if (viewModelVoucher != null) {
                    // read viewModel.voucher.termsAndConditions
                    viewModelVoucherTermsAndConditions = viewModelVoucher.getTermsAndConditions();
                    // read viewModel.voucher.voucherImageUrl
                    viewModelVoucherImageUrl = viewModelVoucher.getVoucherImageUrl();
                    // read viewModel.voucher.receivedFor
                    viewModelVoucherReceivedFor = viewModelVoucher.getReceivedFor();
                    // read viewModel.voucher.id
                    viewModelVoucherId = viewModelVoucher.getId();
                }
                nameViewTransitionName = this.nameView.getResources().getString(Strings.name, viewModelVoucherId);
                logoImageTransitionName = this.logoImage.getResources().getString(Strings.logo, viewModelVoucherId);
                secondaryButtonTransitionName = this.secondaryButton.getResources().getString(Strings.secondary, viewModelVoucherId);
                countViewTransitionName = this.countView.getResources().getString(Strings.title, viewModelVoucherId);
                heroImageTransitionName = this.heroImage.getResources().getString(Strings.hero, viewModelVoucherId);
                avatarImageTransitionName = this.avatarImage.getResources().getString(Strings.avatar, viewModelVoucherId);
                iconImageTransitionName = this.iconImage.getResources().getString(Strings.icon, viewModelVoucherId);
                coverImageTransitionName = this.coverImage.getResources().getString(Strings.cover, viewModelVoucherId);
                actionButtonTransitionName = this.actionButton.getResources().getString(Strings.action, viewModelVoucherId);
        }
        // The close action is bound only when the view model is non-null; otherwise the toolbar
        // receives null. The listener instance is kept in closeAction and reused across passes.
        if ((dirtyFlags & 0x2001L) != 0) {
            if (viewModel != null) {
                // read close action ((viewModel)::navigateBack)
                viewModelCloseAction = (closeAction == null ? (closeAction = new CloseActionListener()) : closeAction).bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x2041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inStoresInfo
                    viewModelInStoresInfo = viewModel.getInStoresInfo();
                }
        }
        if ((dirtyFlags & 0x2081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expiryText
                    viewModelExpiryText = viewModel.getExpiryText();
                }
        }
        if ((dirtyFlags & 0x2011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.validityText
                    viewModelValidityText = viewModel.getValidityText();
                }
        }
        // The check 0x2301 includes both 0x100 and 0x200, so a change to either flag recomputes
        // hasExtraDetails. The result sets 0x8000 (true) or 0x4000 (false) only in the local copy,
        // never in the field, and 0x4000 makes hasLink be read again below.
        if ((dirtyFlags & 0x2301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasExtraDetails
                    viewModelHasExtraDetails = viewModel.hasExtraDetails();
                }

            // Example: only hasExtraDetails changed (0x100) and it is now false, so 0x4000 is set.
            // hasLink was not read above because 0x2201 excludes 0x100, but the 0x4000 test reads
            // it now, so footerView still reflects hasExtraDetails || hasLink.
            if ((dirtyFlags & 0x2301L) != 0) {
                if(viewModelHasExtraDetails) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // inProgress has its own bit, 0x1000, so progress updates touch only loadingView (check
        // 0x3001).
        if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.isInProgress();
                }
        }
    }
        // hasLink is read again when the footer falls back to it
        boolean viewModelHasLinkRead = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.hasLink() : viewModelHasLink;
        // read viewModel.hasExtraDetails ? true : viewModel.hasLink
        boolean viewModelHasExtraDetailsOrHasLink = (dirtyFlags & 0x2301L) != 0 ? viewModelHasExtraDetails ? true : viewModelHasLinkRead : false;

        // Listeners and the rootFrame styling use no view model data, so they run only on full
        // invalidation (0x2000), not on setViewModel (0x1).
        if ((dirtyFlags & 0x2000L) != 0) {
            this.actionButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            app.styling.ButtonStyler.applyStyle(this.rootFrame, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // setTransitionName exists only from API 21, so older devices skip naming while the
            // image and texts below are still bound.
            if(getBuildSdkInt() >= 21) {

                this.actionButton.setTransitionName(actionButtonTransitionName);
                this.nameView.setTransitionName(nameViewTransitionName);
                this.coverImage.setTransitionName(coverImageTransitionName);
                this.logoImage.setTransitionName(logoImageTransitionName);
                this.heroImage.setTransitionName(heroImageTransitionName);
                this.iconImage.setTransitionName(iconImageTransitionName);
                this.secondaryButton.setTransitionName(secondaryButtonTransitionName);
                this.avatarImage.setTransitionName(avatarImageTransitionName);
                this.countView.setTransitionName(countViewTransitionName);
            }
            // The voucher image goes into avatarImage along with the view model's animation
            // starter and error handler. The URL and both callbacks are null when there is no view
            // model or no voucher.
            ImageLoader.load(this.avatarImage, viewModelVoucherImageUrl, null, androidx.core.content.ContextCompat.getDrawable(this.avatarImage.getContext(), Colors.CACHE), 0.0F, 0, false, false, viewModelAnimationStarter, viewModelErrorHandler, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelVoucherReceivedFor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, viewModelVoucherTermsAndConditions);
        }
        // actionButton gets !activated while nameView and secondaryButton get activated, so the
        // two groups are switched opposite to each other.
        if ((dirtyFlags & 0x2801L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.actionButton, viewModelActivatedNot);
            ViewBindingsKt.setVisibleOrGone(this.nameView, viewModelActivated);
            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelActivated);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelExpiryText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            this.chainsView.setChains(viewModelStores);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.subtitleView, viewModelHasCode);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, viewModelDescription);
        }

        // statusView follows hasExtraDetails. Its check, 0x2101, omits 0x200, so a change to
        // hasLink alone leaves it as it is.
        if ((dirtyFlags & 0x2101L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.statusView, viewModelHasExtraDetails);
        }

        // headerView uses the hasLink value, which was re-read when hasExtraDetails was false in
        // this pass.
        if ((dirtyFlags & 0x2201L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.headerView, viewModelHasLinkRead);
        }

        // footerView gets hasExtraDetails || hasLink. For example, true and false give true, and
        // false and false give false.
        if ((dirtyFlags & 0x2301L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.footerView, viewModelHasExtraDetailsOrHasLink);
        }

        if ((dirtyFlags & 0x2001L) != 0) {
            this.toolbar.setOnCloseAction(viewModelCloseAction);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelValidityText);
        }
        // Both helpers receive the same inStoresInfo value, including null, so badgeView's text
        // and visibility are derived from one read.
        if ((dirtyFlags & 0x2041L) != 0) {
            ViewBindingsKt.setTextFromModel(this.badgeView, viewModelInStoresInfo);
            ViewBindingsKt.setVisibleIfNotNull(this.badgeView, viewModelInStoresInfo);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelTitle);
        }
  }

  /**
   * Kotlin function adapter that forwards the toolbar's close action to navigateBack on the bound
   * view model. invoke expects bindViewModel to have been given a non-null value; for a null
   * model, bindViewModel returns null so the caller passes no action at all.
   */
  public static class CloseActionListener implements Function0<Unit> {
    private VoucherDetailsViewModel value;

    @Override
    public Unit invoke() {
      this.value.navigateBack();
    return null;}

    public CloseActionListener bindViewModel(VoucherDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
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
        dirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeViewModel((VoucherDetailsViewModel) object, fieldId);
        }
    }
    return false;
  }

}
