/*
 * Binds a BonusFreemiumViewModel to a bonus screen: toolbar, fill animation, texts, action button,
 * progress view, two lists and an amount. setViewModel registers the model as observed field 0, so
 * a property change comes back through onFieldChange into markDirty, which sets one bit per
 * property. executeBindings takes and clears the bits and reads only the properties whose bit, or
 * the model or setup bit, is set. It then writes only the matching views. Click forwarders with
 * ids 1, 3 and 4 and a filler listener with id 2 target handleClick and selectIndex, which call
 * into the current model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bonus2.BonusDetailAdapter;
import app.bonus2.BonusHeaderAdapter;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import bonus.BonusProgress;
import bonus.freemium.BonusFreemiumViewModel;
import bonus.ui.BonusFillerListener;
import bonus.ui.ClickForwarder;
import com.ixtafen.bonus.view.BonusProgressFreemiumView;
import com.ixtafen.bonus.view.BonusFiller;
import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import kotlin.Unit;
import app.databinding.BR;
public class BonusScreenBinding extends ListScreenBinding implements ClickForwarder.ClickHandler, BonusFillerListener.IndexCallback {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * One DismissAction is kept and re-pointed at each new model instead of creating a new
	 * function on every rebind.
	 */
	private DismissAction dismissActionCache;
	private final LinearLayout rootLayout;
	private final ToolbarView toolbar;
	private final TextView titleView;
	private final BonusFiller bonusFiller;
	private final TextView descriptionView;
	private final Button actionButton;
	private final ImageView iconView;
	private final BonusProgressFreemiumView progressView;
	private final RecyclerView membersList;
	private final MoneyTextView amountView;
	private final View.OnClickListener actionClickListener;
	private final View.OnClickListener iconClickListener;
	private final View.OnClickListener titleClickListener;
	private final BonusFiller.OnAnimationFinishedListener animationListener;
	/**
	 * Bits 1 to 1024 follow markDirty; bit 2048 is the one-time setup set by invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public BonusScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * Maps a changed property id to its bit; BR._all, like a new model, sets bit 1, which every
	 * mask in executeBindings includes. Ids it does not track return false and cause no rebind.
	 * Example: BR.currency sets 512.
	 */
	private boolean markDirty(BonusFreemiumViewModel bvonusFreemiumViewModel, int fieldId) {
		boolean consumed = false;
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		if (fieldId == BR.bonusAmount) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		if (fieldId == BR.freemium) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		if (fieldId == BR.progressText) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		if (fieldId == BR.membershipAlpha) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		if (fieldId == BR.missingAmountText) {
			synchronized (this) {
				dirtyFlags |= 32L;
			}
			return true;
		}
		if (fieldId == BR.bonusProgress) {
			synchronized (this) {
				dirtyFlags |= 64L;
			}
			return true;
		}
		if (fieldId == BR.byCategoryItems) {
			synchronized (this) {
				dirtyFlags |= 128L;
			}
			return true;
		}
		if (fieldId == BR.totalBonusAmount) {
			synchronized (this) {
				dirtyFlags |= 256L;
			}
			return true;
		}
		if (fieldId == BR.currency) {
			synchronized (this) {
				dirtyFlags |= 512L;
			}
			return true;
		}
		if (fieldId == BR.byMonthItems) {
			synchronized (this) {
				dirtyFlags |= 1024L;
			}
			return true;
		}
		return consumed;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean consumed = false;
		if (BR.viewModel == variableId) {
			consumed = true;
			setViewModel((BonusFreemiumViewModel) variable);
		}
		return consumed;
	}

	public void setViewModel(BonusFreemiumViewModel viewModel) {
		// Moves the change listener from the old model to the new one, so later property changes
		// of only this model reach onFieldChange as local field 0.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int viewId, View view) {
		switch(viewId) {
			case 1: {
				boolean viewModelNotNull = false;
				BonusFreemiumViewModel viewModel = this.viewModel;
				viewModelNotNull = (viewModel) != (null);
				if (viewModelNotNull) {
					viewModel.onDetailsClicked();
				}
				break;
			}
			case 3: {
				boolean viewModelNotNull = false;
				BonusFreemiumViewModel viewModel = this.viewModel;
				viewModelNotNull = (viewModel) != (null);
				if (viewModelNotNull) {
					viewModel.load();
				}
				break;
			}
			case 4: {
				boolean viewModelNotNull = false;
				BonusFreemiumViewModel viewModel = this.viewModel;
				viewModelNotNull = (viewModel) != (null);
				if (viewModelNotNull) {
					viewModel.onInfoClicked();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BonusFreemiumViewModel viewModel = this.viewModel;

		float bonusAmount = 0.0f;
		java.lang.String progressText = null;
		BonusProgress bonusProgress = null;
		DismissAction viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags = null;
		float totalBonusAmount = 0.0f;
		boolean viewModelGetIsFreemium = false;
		java.lang.String viewModelGetMissingAmountText = null;
		float viewModelGetTargetAmount = 0.0f;
		java.lang.String viewModelGetCurrency = null;
		java.util.List viewModelGetByMonthItemsAndroidxDatabindingViewDataBindingDirtyFlags = null;
		float viewModelGetMembershipAlpha = 0.0f;
		java.util.List viewModelGetByCategoryItemsAndroidxDatabindingViewDataBindingDirtyFlags = null;
		// 4095 covers all twelve stored bits. Each mask below is 2048 plus 1 plus one property
		// bit, e.g. 2561 = 2048 + 1 + 512 for currency, so a value is reread when its property
		// changes, the model is replaced or the setup pass runs.
		long dirtyFlagsTrigger = dirtyFlags & 4095L;
		if (dirtyFlagsTrigger != 0L) {
			boolean dirtyFlagsTrigger_1 = (dirtyFlags & 2561L) != 0L;
			if (dirtyFlagsTrigger_1) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetCurrency = viewModel.getCurrency();
				}
			}
			boolean dirtyFlagsTrigger_2 = (dirtyFlags & 3073L) != 0L;
			if (dirtyFlagsTrigger_2) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetByMonthItemsAndroidxDatabindingViewDataBindingDirtyFlags = viewModel.getByMonthItems();
				}
			}
			boolean dirtyFlagsTrigger_3 = (dirtyFlags & 2053L) != 0L;
			if (dirtyFlagsTrigger_3) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetIsFreemium = viewModel.isFreemium();
				}
			}
			boolean dirtyFlagsTrigger_4 = (dirtyFlags & 2051L) != 0L;
			if (dirtyFlagsTrigger_4) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					bonusAmount = viewModel.getBonusAmount();
				}
			}
			boolean dirtyFlagsTrigger_5 = (dirtyFlags & 2057L) != 0L;
			if (dirtyFlagsTrigger_5) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					progressText = viewModel.getProgressText();
				}
			}
			boolean dirtyFlagsTrigger_6 = (dirtyFlags & 2049L) != 0L;
			if (dirtyFlagsTrigger_6) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					// The close action and target amount share mask 2049 with no property bit of
					// their own, so they refresh only on a new model or the setup pass.
					if (dismissActionCache == null) {
						dismissActionCache = new DismissAction();
					}
					viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags = dismissActionCache.bind(viewModel);
					viewModelGetTargetAmount = viewModel.getTargetAmount();
				}
			}
			boolean dirtyFlagsTrigger_7 = (dirtyFlags & 2177L) != 0L;
			if (dirtyFlagsTrigger_7) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetByCategoryItemsAndroidxDatabindingViewDataBindingDirtyFlags = viewModel.getByCategoryItems();
				}
			}
			boolean dirtyFlagsTrigger_8 = (dirtyFlags & 2305L) != 0L;
			if (dirtyFlagsTrigger_8) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					totalBonusAmount = viewModel.getTotalBonusAmount();
				}
			}
			boolean dirtyFlagsTrigger_9 = (dirtyFlags & 2113L) != 0L;
			if (dirtyFlagsTrigger_9) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					bonusProgress = viewModel.getBonusProgress();
				}
			}
			boolean dirtyFlagsTrigger_10 = (dirtyFlags & 2065L) != 0L;
			if (dirtyFlagsTrigger_10) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetMembershipAlpha = viewModel.getMembershipAlpha();
				}
			}
			boolean dirtyFlagsTrigger_11 = (dirtyFlags & 2081L) != 0L;
			if (dirtyFlagsTrigger_11) {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModelGetMissingAmountText = viewModel.getMissingAmountText();
				}
			}
		}
		// Setup pass: adapters and listeners do not depend on the model, and they are applied
		// before the item lists below in the same pass.
		if ((dirtyFlags & 2048L) != 0L) {
			this.list.setAdapter(BonusDetailAdapter.create());
			this.titleView.setOnClickListener(titleClickListener);
			this.bonusFiller.setOnAnimationFinished(animationListener);
			this.actionButton.setOnClickListener(actionClickListener);
			this.iconView.setOnClickListener(iconClickListener);
			this.membersList.setAdapter(BonusHeaderAdapter.create());
		}
		if ((dirtyFlags & 3073L) != 0L) {
			// The month items go to list; the category items go to membersList further down.
			RecyclerViewBindingsKt.setItems(this.list, viewModelGetByMonthItemsAndroidxDatabindingViewDataBindingDirtyFlags);
		}
		long dirtyFlagsTriggerTwo = dirtyFlags & 2049L;
		if (dirtyFlagsTriggerTwo != 0L) {
			this.toolbar.setOnCloseAction(viewModelOnCloseClickedAndroidxDatabindingViewDataBindingDirtyFlags);
			this.bonusFiller.setMaxValue(viewModelGetTargetAmount);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2051L;
		// Example: a bonusAmount change sets bit 2; 2 & 2051 is non-zero, so the filler balance is
		// written, while 2 & 2049 is zero and the close action and maximum stay as they were.
		if (dirtyFlagsTriggerTwo != 0L) {
			this.bonusFiller.setBalance(bonusAmount);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2053L;
		if (dirtyFlagsTriggerTwo != 0L) {
			// isFreemium drives three views together: the filler's description and the visibility
			// of the description text and the action button.
			this.bonusFiller.setShowDescription(viewModelGetIsFreemium);
			ViewBindingsKt.setVisibleOrGone(this.descriptionView, viewModelGetIsFreemium);
			ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelGetIsFreemium);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2057L;
		if (dirtyFlagsTriggerTwo != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, progressText);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2065L;
		if (dirtyFlagsTriggerTwo != 0L) {
			// View.setAlpha needs API level 11, hence the build check; below it the alpha is not
			// applied.
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.actionButton.setAlpha(viewModelGetMembershipAlpha);
			}
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2081L;
		if (dirtyFlagsTriggerTwo != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetMissingAmountText);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2113L;
		if (dirtyFlagsTriggerTwo != 0L) {
			this.progressView.setBonusProgress(bonusProgress);
		}
		if ((dirtyFlags & 2177L) != 0L) {
			RecyclerViewBindingsKt.setItems(this.membersList, viewModelGetByCategoryItemsAndroidxDatabindingViewDataBindingDirtyFlags);
		}
		dirtyFlagsTriggerTwo = dirtyFlags & 2305L;
		if (dirtyFlagsTriggerTwo != 0L) {
			this.amountView.setAmount(totalBonusAmount);
		}
		// The amount and its symbol use separate masks, so a currency change leaves the amount
		// untouched and a total change leaves the symbol untouched.
		if ((dirtyFlags & 2561L) != 0L) {
			this.amountView.setSymbol(viewModelGetCurrency);
		}
	}

	@Override
	public final void selectIndex(int index) {
		boolean selectIndexViewModelNotNull = false;
		BonusFreemiumViewModel selectIndexViewModel = this.viewModel;
		selectIndexViewModelNotNull = (selectIndexViewModel) != (null);
		if (selectIndexViewModelNotNull) {
			selectIndexViewModel.fadeInMembership();
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than adds to the bits, yet 2048 is in every mask in executeBindings,
			// so the next pass rereads and rewrites everything.
			this.dirtyFlags = 2048L;
		}
		requestRebind();
	}

	private BonusScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Local field count 1 reserves slot 0 for the observed model; slot 10 of the eleven mapped
		// views is the list passed to the base.
		super(bindingComponent, view, 1, (RecyclerView) bindings[10]);
		list.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		toolbar = (ToolbarView) bindings[1];
		toolbar.setTag(null);
		titleView = (TextView) bindings[2];
		titleView.setTag(null);
		bonusFiller = (BonusFiller) bindings[3];
		bonusFiller.setTag(null);
		descriptionView = (TextView) bindings[4];
		descriptionView.setTag(null);
		actionButton = (Button) bindings[5];
		actionButton.setTag(null);
		iconView = (ImageView) bindings[6];
		iconView.setTag(null);
		progressView = (BonusProgressFreemiumView) bindings[7];
		progressView.setTag(null);
		membersList = (RecyclerView) bindings[8];
		membersList.setTag(null);
		amountView = (MoneyTextView) bindings[9];
		amountView.setTag(null);
		setRootTag(view);
		// These ids are the cases handleClick switches on; id 2 goes only to the filler listener.
		actionClickListener = new ClickForwarder(this, 3);
		iconClickListener = new ClickForwarder(this, 4);
		titleClickListener = new ClickForwarder(this, 1);
		animationListener = new BonusFillerListener(this, 2);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, the model registered in setViewModel, is observed; any other slot returns
		// false.
		switch(localFieldId) {
			case 0 :
				return markDirty((BonusFreemiumViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Function used as the toolbar close action; invoke calls onBackClicked on the model last
	 * bound.
	 */
	public static class DismissAction implements kotlin.jvm.functions.Function0<Unit> {
		private BonusFreemiumViewModel viewModel;
		@Override
		public Unit invoke() {
			this.viewModel.onBackClicked();
			return null;
		}

		/**
		 * Returns null for a null model, so the toolbar gets no close action instead of one whose
		 * invoke would dereference null.
		 */
		public app.binding2.BonusScreenBinding.DismissAction bind(BonusFreemiumViewModel value) {
			viewModel = value;
			return (value == null) ? null : this;
		}
	}
}
