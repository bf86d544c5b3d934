/*
 * Binds a BonusOverviewViewModel to a bonus overview screen made of an amount text, two summary
 * cards, a progress view, two lists, a loading view and a toolbar. The model is observed in slot
 * 0, and each property change sets one bit in mDirtyFlags. executeBindings later takes those bits,
 * reads only the affected getters and writes the values into the views. invalidateAll sets the
 * separate 0x10000 bit, which re-reads everything and also runs one-time setup: adapters, icons,
 * texts and click listeners. Clicks on three views return through ClickForwarder ids 1–3 into
 * handleClick, which calls the current model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bonus2.BonusDetailAdapter;
import app.bonus2.BonusHeaderAdapter;
import app.databinding.BR;
import app.bonus.ui.BonusBindingAdaptersKt;
import resources.DrawableIds;
import resources.StringIds;
import resources.ViewIds;
import bonus.ui.ClickForwarder;
import com.ixtafen.bonus.view.BonusProgressMemberView;
import com.ixtafen.bonus.view.BonusSummaryView;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import app.menu2.DiffItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bonus.BonusProgress;
import bonus.overview.BonusOverviewViewModel;
import app.bonus3.BonusProgressViewKt;
import app.recycler.RecyclerViewBindingsKt;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ViewBindingsKt;

import java.util.List;

public class BonusDetailBinding extends BonusMembersBinding implements ClickForwarder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 11–16, so mapBindings can place these six views by id;
     * the other slots, 0–10, are filled from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These listeners send fixed ids to handleClick: mCallback3 sends 2 (partner card), mCallback4
     * sends 3 (progress view) and mCallback2 sends 1 (summary card).
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Pending-change bits: 0x1 means the whole model, 0x2 through 0x8000 are one bit per property
     * in the order tested in onViewModelFieldChanged, and 0x10000 means a full rebind. The -1
     * start value is overwritten by invalidateAll in the constructor. Reads and writes happen
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout rootLayout;

    /**
     * The loading view and the scroll view are toggled only in executeBindings, and always to
     * opposite visibilities driven by inProgress.
     */
    private final BubbleLoadView loadView;

    private final NestedScrollView scrollView;
    static {
        sViewsWithIds.put(ViewIds.firstLabel, 11);
        sViewsWithIds.put(ViewIds.firstDivider, 12);
        sViewsWithIds.put(ViewIds.secondLabel, 13);
        sViewsWithIds.put(ViewIds.secondDivider, 14);
        sViewsWithIds.put(ViewIds.firstImage, 15);
        sViewsWithIds.put(ViewIds.secondImage, 16);
    }

    public BonusDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 17 views into one array, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BonusDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0 is observed, and setViewModel registers the
        // model there. Each index cast here must match the layout, or inflation fails with
        // ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[11], (TextView) bindings[13], (MoneyTextView) bindings[8], (BonusSummaryView) bindings[3], (DividerView) bindings[12], (DividerView) bindings[14], (TextView) bindings[6], (BonusProgressMemberView) bindings[5], (RecyclerView) bindings[7], (RecyclerView) bindings[9], (BonusSummaryView) bindings[4], (ImageView) bindings[15], (ImageView) bindings[16], (ToolbarView) bindings[1]);
        // Views placed from layout tags have their tag cleared once found. Slots 11–16, found by
        // id, are left as they are.
        this.amountView.setTag(null);
        this.summaryView.setTag(null);
        this.statusView.setTag(null);
        this.progressView.setTag(null);
        this.membersList.setTag(null);
        this.optionsList.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (BubbleLoadView) bindings[10];
        this.loadView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.secondarySummaryView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Each forwarder carries the fixed id that handleClick switches on. The listeners are
        // attached to views only in the full pass that invalidateAll requests below.
        this.mCallback3 = new ClickForwarder(this, 2);
        this.mCallback4 = new ClickForwarder(this, 3);
        this.mCallback2 = new ClickForwarder(this, 1);
        // Sets only 0x10000, and every check in executeBindings includes that bit, so the first
        // pass reads all properties and performs the one-time setup.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered observable; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((BonusOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(BonusOverviewViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, which every value check in executeBindings includes, so all getters
        // are read again. Each other branch marks one property, and returning true lets the base
        // class request a rebind; an unknown id returns false. Example: a currency change sets
        // 0x20, which later matches only the masks 0x10021, 0x10031 and 0x100a1.
        if (fieldId == BR._all) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x1L;

            }
            return true;
        }
        else if (fieldId == BR.helpClickAction) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x2L;

            }
            return true;
        }
        else if (fieldId == BR.navigateBackAction) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x4L;

            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x8L;

            }
            return true;
        }
        else if (fieldId == BR.bonusBalance) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x10L;

            }
            return true;
        }
        else if (fieldId == BR.currency) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x20L;

            }
            return true;
        }
        else if (fieldId == BR.hasPartnerBonus) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x40L;

            }
            return true;
        }
        else if (fieldId == BR.partnerBonusBalance) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x80L;

            }
            return true;
        }
        else if (fieldId == BR.bonusFeatureEnabled) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x100L;

            }
            return true;
        }
        else if (fieldId == BR.bonusProgress) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x200L;

            }
            return true;
        }
        else if (fieldId == BR.bonusInProgress) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x400L;

            }
            return true;
        }
        else if (fieldId == BR.monthsText) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x800L;

            }
            return true;
        }
        else if (fieldId == BR.byCategoryItems) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x1000L;

            }
            return true;
        }
        else if (fieldId == BR.totalBonusAmount) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x2000L;

            }
            return true;
        }
        else if (fieldId == BR.byMonthItems) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x4000L;

            }
            return true;
        }
        else if (fieldId == BR.byMonthGraphPosition) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x8000L;

            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that
        // the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BonusOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusOverviewViewModel ViewModel) {
        // Moves the observer onto the new model so that its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        {
            synchronized(this) {
                // Marking 0x1 makes every getter be read again from the new model.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // The model is read at click time, so the listeners never need rebinding when the model
        // changes. A click while no model is set does nothing.
        switch (viewId) {
            case 1: {
                BonusOverviewViewModel ViewModel = viewModel;
                boolean viewModelNotNull = ( ViewModel != null );
                if (viewModelNotNull) {
                    ViewModel.onBonusSummaryClicked();
                }
                break;
            }
            case 2: {
                BonusOverviewViewModel ViewModel = viewModel;
                boolean viewModelNotNull = ( ViewModel != null );
                if (viewModelNotNull) {
                    ViewModel.onPartnerBonusClicked();
                }
                break;
            }
            case 3: {
                BonusOverviewViewModel ViewModel = viewModel;
                boolean viewModelNotNull = ( ViewModel != null );
                if (viewModelNotNull) {
                    ViewModel.onProgressClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int byMonthGraphPositionVm = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: null texts and lists,
        // zero amounts and false flags. Clearing the model therefore blanks the views rather than
        // leaving old values.
        String currencyInt = null;
        String currencyInt1 = null;
        float bonusBalanceVm = 0;
        String monthsTextVm = null;
        boolean inProgressVm = false;
        boolean bonusInProgressInt1 = false;
        float partnerBonusBalanceVm = 0;
        boolean viewModelBonusFeatureEnabled = false;
        boolean inProgressBooleanFalseInProgressVm = false;
        BonusProgress bonusProgressVm = null;
        float totalBonusAmountVm = 0;
        List<DiffItem> byMonthItemsVm = null;
        boolean viewModelHasPartnerBonus = false;
        boolean bonusInProgressVm = false;
        Function0<Unit> helpClickActionVm = null;
        Function0<Unit> navigateBackActionVm = null;
        List byCategoryItemsVm = null;
        BonusOverviewViewModel viewModel = this.viewModel;
        // Each inner mask is one property bit plus 0x1 (whole model) and 0x10000 (full rebind).
        // Example: a bonusBalance change sets 0x10. Since 0x10 & 0x10031 is non-zero, the balance
        // is read; since 0x10 & 0x10021 is zero, the amount's symbol is left alone.
        if ((dirtyFlags & 0x1d001L) != 0) {
            // The items and the scroll position are read together because setItemsAndScrollTo
            // takes both, so a change to either one applies both again.
            if ((dirtyFlags & 0x1c001L) != 0) {
                if (viewModel != null) {
                    byMonthItemsVm = viewModel.getByMonthItems();
                    byMonthGraphPositionVm = viewModel.getByMonthGraphPosition();
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (viewModel != null) {
                    byCategoryItemsVm = viewModel.getByCategoryItems();
                }
            }
        }
        if ((dirtyFlags & 0x10007L) != 0) {
            if ((dirtyFlags & 0x10003L) != 0) {
                if (viewModel != null) {
                    helpClickActionVm = viewModel.getHelpClickAction();
                }
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                if (viewModel != null) {
                    navigateBackActionVm = viewModel.getNavigateBackAction();
                }
            }
        }
        if ((dirtyFlags & 0x1f0b1L) != 0) {
            if ((dirtyFlags & 0x100b1L) != 0) {
                if (viewModel != null) {
                    currencyInt = viewModel.getCurrency();
                    currencyInt1 = currencyInt;
                }
            }
            if ((dirtyFlags & 0x10031L) != 0) {
                if (viewModel != null) {
                    bonusBalanceVm = viewModel.getBonusBalance();
                }
            }
            if ((dirtyFlags & 0x100a1L) != 0) {
                if (viewModel != null) {
                    partnerBonusBalanceVm = viewModel.getPartnerBonusBalance();
                }
            }
        }
        if ((dirtyFlags & 0x18809L) != 0) {
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewModel != null) {
                    monthsTextVm = viewModel.getMonthsText();
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                if (viewModel != null) {
                    inProgressVm = viewModel.isInProgress();
                }
                // This is computed even without a model, where it gives true: the scroll view
                // stays visible and the loading view stays hidden.
                inProgressBooleanFalseInProgressVm = !inProgressVm;
            }
        }
        if ((dirtyFlags & 0x12401L) != 0) {
            if ((dirtyFlags & 0x10401L) != 0) {
                if (viewModel != null) {
                    bonusInProgressInt1 = viewModel.isBonusInProgress();
                    bonusInProgressVm = bonusInProgressInt1;
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (viewModel != null) {
                    totalBonusAmountVm = viewModel.getTotalBonusAmount();
                }
            }
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            if (viewModel != null) {
                viewModelBonusFeatureEnabled = viewModel.isBonusFeatureEnabled();
            }
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            if (viewModel != null) {
                bonusProgressVm = viewModel.getBonusProgress();
            }
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            if (viewModel != null) {
                viewModelHasPartnerBonus = viewModel.hasPartnerBonus();
            }
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            // From here on, the collected values are written to views. Each write is gated by a
            // mask covering only its own inputs, so a view is touched only when those inputs
            // changed.
            this.amountView.setAmount(totalBonusAmountVm);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.amountView.setSymbol(currencyInt);
        }
        // This block runs only on a full rebind. Icons, texts, adapters and click listeners are
        // set once; the listeners need nothing more because handleClick looks up the model itself.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.summaryView.setOnClickListener(this.mCallback2);
            this.summaryView.setIcon(ContextCompat.getDrawable(this.summaryView.getContext(), DrawableIds.bonusIcon));
            this.summaryView.setText(this.summaryView.getResources().getString(StringIds.bonusSummaryText));
            this.progressView.setOnClickListener(this.mCallback4);
            // The adapters are set ahead of setItems and setItemsAndScrollTo in the same pass, so
            // on the first pass they exist when the items arrive.
            this.membersList.setAdapter(BonusHeaderAdapter.create());
            this.optionsList.setAdapter(BonusDetailAdapter.create());
            this.secondarySummaryView.setOnClickListener(this.mCallback3);
            this.secondarySummaryView.setIcon(ContextCompat.getDrawable(this.secondarySummaryView.getContext(), DrawableIds.partnerBonusIcon));
            this.secondarySummaryView.setText(this.secondarySummaryView.getResources().getString(StringIds.partnerBonusSummaryText));
        }
        if ((dirtyFlags & 0x10031L) != 0) {
            // This write uses both the balance and the currency, so its mask covers bits 0x10 and
            // 0x20.
            BonusBindingAdaptersKt.setBonusSummary(this.summaryView, bonusBalanceVm, currencyInt);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, monthsTextVm);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.progressView, (viewModelBonusFeatureEnabled));
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            BonusProgressViewKt.updateBonusProgress(this.progressView, (bonusProgressVm));
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            BonusProgressViewKt.setBonusVisible(this.progressView, (bonusInProgressVm));
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            RecyclerViewBindingsKt.setItems(this.membersList, (byCategoryItemsVm));
        }
        if ((dirtyFlags & 0x1c001L) != 0) {
            RecyclerViewBindingsKt.setItemsAndScrollTo(this.optionsList, (byMonthItemsVm), (byMonthGraphPositionVm));
        }
        // Exactly one of the loader and the content is visible: true shows the loader and hides
        // the scroll view.
        if ((dirtyFlags & 0x10009L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadView, (inProgressVm));
            ViewBindingsKt.setVisibleOrGone(this.scrollView, (inProgressBooleanFalseInProgressVm));
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.secondarySummaryView, (viewModelHasPartnerBonus));
        }
        if ((dirtyFlags & 0x100a1L) != 0) {
            BonusBindingAdaptersKt.setBonusSummary(this.secondarySummaryView, partnerBonusBalanceVm, currencyInt1);
        }
        // The help action is given to setOnBackAction and the navigate-back action to
        // setOnCloseAction. With a null model, both receive null.
        if ((dirtyFlags & 0x10003L) != 0) {
            this.toolbar.setOnBackAction(helpClickActionVm);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.toolbar.setOnCloseAction(navigateBackActionVm);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including one set after the last pass started.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x10000 alone. Every check includes that bit, so no
            // pending work is lost.
            this.mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }
}
