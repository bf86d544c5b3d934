/*
 * Pushes the values of an AmountSamples model into fifteen views: eight amount displays, four text
 * labels and the two MoneyTextViews inherited from TotalsBinding. Each model property notification
 * sets its own dirty bit. executeBindings then recomputes and writes only the values whose mask
 * contains a set bit, while the whole-model bit 0x1 and the initial bit 0x800 refresh everything.
 * Two click listeners on the inherited views send taps back to the model through onItemClick.
 * Until setViewModel receives a model, the views get zero amounts and null texts.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.amount.AmountUi;
import com.ixtafen.core.ui.MoneyTextView;
import currency.Currency;
import currency.CurrencyUtilsKt;
import ui.listeners.ViewClickListener;
import app.money.di.AmountSamples;
import app.databinding.BR;
import app.styling.ButtonStyler;

public class SummaryBinding extends TotalsBinding implements ViewClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 0x1: view model, bits 0x2..0x400: single view model properties, bit 0x800: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Root view at index 0, styled once in the initial pass.
     */
    private final ScrollView mScrollRoot;

    /**
     * Index 1. It shows amount1's value and is written under mask 0x803.
     */
    private final MoneyTextView mSummaryAmount;

    /**
     * Labels 1 to 4 come from indices 11 to 14. Each shows one describe string from the model
     * under its own mask.
     */
    private final TextView mSummaryLabel1;

    private final TextView mSummaryLabel2;

    private final TextView mSummaryLabel3;

    private final TextView mSummaryLabel4;

    /**
     * Indices 2 to 8. The first three share amount2's value with three symbol strings, the fourth
     * shows amount3 with no symbol, and the last three share amount4's value.
     */
    private final MoneyTextView mSummaryAmount1;

    private final MoneyTextView mSummaryAmount2;

    private final MoneyTextView mSummaryAmount3;

    private final MoneyTextView mSummaryAmount4;

    private final MoneyTextView mSummaryAmount5;

    private final MoneyTextView mSummaryAmount6;

    private final MoneyTextView mSummaryAmount7;

    /**
     * mListener1 carries source id 1 and goes on mPaidAmount. mListener2 carries source id 2 and
     * goes on mTotalAmount.
     */
    private final android.view.View.OnClickListener mListener1;

    private final android.view.View.OnClickListener mListener2;

    public SummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen bound views are expected, indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[10] becomes mTotalAmount and bindings[9] becomes mPaidAmount, following
        // TotalsBinding's parameter order.
        super(bindingComponent, root, 1
            , (MoneyTextView) bindings[10], (MoneyTextView) bindings[9]
            );
        final ScrollView _boundView0 = (ScrollView) bindings[0];
        mScrollRoot = _boundView0;
        mScrollRoot.setTag(null);
        final MoneyTextView _boundView1 = (MoneyTextView) bindings[1];
        mSummaryAmount = _boundView1;
        mSummaryAmount.setTag(null);
        final TextView _boundView11 = (TextView) bindings[11];
        mSummaryLabel1 = _boundView11;
        mSummaryLabel1.setTag(null);
        final TextView _boundView12 = (TextView) bindings[12];
        mSummaryLabel2 = _boundView12;
        mSummaryLabel2.setTag(null);
        final TextView _boundView13 = (TextView) bindings[13];
        mSummaryLabel3 = _boundView13;
        mSummaryLabel3.setTag(null);
        final TextView _boundView14 = (TextView) bindings[14];
        mSummaryLabel4 = _boundView14;
        mSummaryLabel4.setTag(null);
        final MoneyTextView _boundView2 = (MoneyTextView) bindings[2];
        mSummaryAmount1 = _boundView2;
        mSummaryAmount1.setTag(null);
        final MoneyTextView _boundView3 = (MoneyTextView) bindings[3];
        mSummaryAmount2 = _boundView3;
        mSummaryAmount2.setTag(null);
        final MoneyTextView _boundView4 = (MoneyTextView) bindings[4];
        mSummaryAmount3 = _boundView4;
        mSummaryAmount3.setTag(null);
        final MoneyTextView _boundView5 = (MoneyTextView) bindings[5];
        mSummaryAmount4 = _boundView5;
        mSummaryAmount4.setTag(null);
        final MoneyTextView _boundView6 = (MoneyTextView) bindings[6];
        mSummaryAmount5 = _boundView6;
        mSummaryAmount5.setTag(null);
        final MoneyTextView _boundView7 = (MoneyTextView) bindings[7];
        mSummaryAmount6 = _boundView7;
        mSummaryAmount6.setTag(null);
        final MoneyTextView _boundView8 = (MoneyTextView) bindings[8];
        mSummaryAmount7 = _boundView8;
        mSummaryAmount7.setTag(null);
        // The two inherited views are assigned by the super call, but their tags are cleared here
        // like every other bound view.
        this.mTotalAmount.setTag(null);
        this.mPaidAmount.setTag(null);
        setRootTag(root);
        // listeners
        mListener1 = new ViewClickListener(this, 1);
        // The listeners are created before invalidateAll so the first pass can attach them to the
        // inherited views.
        mListener2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only bit 0x800. Every mask in executeBindings contains 0x800, so the next pass
     * recomputes and writes every value and reattaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any of the twelve flag bits is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value of another type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AmountSamples) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is part of every value mask, so a new model refreshes all views. With null, every
     * amount becomes 0.0, every label gets null text and mPaidAmount is deselected.
     */
    public void setViewModel(AmountSamples ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable. A true result makes the framework schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AmountSamples) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property to one bit: amount1 0x2, amount2 0x4, amount3 0x8, amount4 0x10,
     * isSelected 0x20, animatedAmount 0x40, amount7 0x80, symbol1 0x100, symbol2 0x200, symbol3
     * 0x400. Unlisted ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(AmountSamples ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.amount1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.amount2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.amount3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.amount4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.isSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.animatedAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.amount7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.symbol1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.symbol2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.symbol3) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source 1 (a tap on mPaidAmount) calls toggleSelected, and source 2 (a tap on mTotalAmount)
     * calls resetAnimatedAmount. Both do nothing while the model is null.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        AmountSamples mViewModel = this.mViewModel;
        switch(sourceId) {
            case 1: {
                AmountSamples mViewModel1 = this.mViewModel;
                boolean mViewModel1JavaLangObjectNull = (mViewModel1) != (null);
                if (mViewModel1JavaLangObjectNull) {
                    mViewModel1.toggleSelected();
                }
                break;
            }
            case 2: {
                boolean mViewModelJavaLangObjectNull1 = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull1) {
                    mViewModel.resetAnimatedAmount();
                }
                break;
            }
        }
    }
    /**
     * Snapshots and clears the flags under the lock, so notifications during this pass are kept
     * for the next one. Locals start at 0.0, false or null, and those defaults are what gets
     * written when the model or a value is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountSamples viewModel = this.mViewModel;
        boolean selected = false;
        float firstAmount = 0.0F;
        float secondAmount = 0.0F;
        String secondSymbol = null;
        String secondAlternateSymbol = null;
        String secondSecondarySymbol = null;
        float thirdAmount = 0.0F;
        float fourthAmount = 0.0F;
        String fourthSymbol = null;
        String fourthAlternateSymbol = null;
        String fourthSecondarySymbol = null;
        float animatedAmount = 0.0F;
        String withoutDigits = null;
        String singleDigit = null;
        String doubleDigits = null;
        String multipleDigits = null;

        // 0xfff covers every bit from 0x1 to 0x800, so this block runs whenever anything is dirty.
        // Each inner mask is one property's bit plus 0x1 and 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {
            // For example, 0xc01 is 0x800, 0x400 and 0x1 combined, so a BR.symbol3 notification, a
            // new model or the initial pass recomputes describeMultipleDigits.
            if ((dirtyFlags & 0xc01L) != 0 && viewModel != null) {
                multipleDigits = viewModel.describeMultipleDigits();
            }
            if ((dirtyFlags & 0x841L) != 0) {
                // A null model or a null AmountUi leaves animatedAmount at 0.0.
                AmountUi animated = viewModel != null ? viewModel.getAnimatedAmount() : null;
                if (animated != null) {
                    animatedAmount = animated.getValue();
                }
            }
            if ((dirtyFlags & 0x901L) != 0 && viewModel != null) {
                singleDigit = viewModel.describeSingleDigit();
            }
            if ((dirtyFlags & 0x821L) != 0 && viewModel != null) {
                selected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x881L) != 0 && viewModel != null) {
                withoutDigits = viewModel.describeWithoutDigits();
            }
            if ((dirtyFlags & 0x809L) != 0) {
                AmountUi third = viewModel != null ? viewModel.getAmount3() : null;
                if (third != null) {
                    thirdAmount = third.getValue();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                AmountUi fourth = viewModel != null ? viewModel.getAmount4() : null;
                // One Currency feeds three symbol strings through getShortForm, shortFormUppercase
                // and shortFormLowercase. With no amount4 or no currency, all three stay null.
                Currency currency = null;
                if (fourth != null) {
                    fourthAmount = fourth.getValue();
                    currency = fourth.getCurrency();
                }
                fourthSymbol = currency != null ? currency.getShortForm() : null;
                fourthAlternateSymbol = currency != null ? CurrencyUtilsKt.shortFormUppercase(currency) : null;
                fourthSecondarySymbol = currency != null ? CurrencyUtilsKt.shortFormLowercase(currency) : null;
            }
            if ((dirtyFlags & 0x803L) != 0) {
                AmountUi first = viewModel != null ? viewModel.getAmount1() : null;
                if (first != null) {
                    firstAmount = first.getValue();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                AmountUi second = viewModel != null ? viewModel.getAmount2() : null;
                Currency currency = null;
                if (second != null) {
                    currency = second.getCurrency();
                    secondAmount = second.getValue();
                }
                secondSymbol = currency != null ? currency.getShortForm() : null;
                secondAlternateSymbol = currency != null ? CurrencyUtilsKt.shortFormUppercase(currency) : null;
                secondSecondarySymbol = currency != null ? CurrencyUtilsKt.shortFormLowercase(currency) : null;
            }
            if ((dirtyFlags & 0xa01L) != 0 && viewModel != null) {
                doubleDigits = viewModel.describeDoubleDigits();
            }
        }

        // Styling and listeners are applied only on the initial bit, so a later model change
        // neither restyles nor reattaches them.
        if ((dirtyFlags & 0x800L) != 0) {
            ButtonStyler.applyStyle(this.mScrollRoot, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.mTotalAmount.setOnClickListener(mListener2);
            this.mPaidAmount.setOnClickListener(mListener1);
        }
        // Writes follow the changed bits. A BR.amount2 notification sets 0x4, which matches 0x805
        // but not 0x803, so mSummaryAmount1 to 3 update while mSummaryAmount keeps its value.
        if ((dirtyFlags & 0x803L) != 0) {
            this.mSummaryAmount.setAmount(firstAmount);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryLabel1, withoutDigits);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryLabel2, singleDigit);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryLabel3, doubleDigits);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.mSummaryLabel4, multipleDigits);
        }
        // The three views share the same amount but each receives a different symbol string from
        // the same currency.
        if ((dirtyFlags & 0x805L) != 0) {
            this.mSummaryAmount1.setAmount(secondAmount);
            this.mSummaryAmount1.setSymbol(secondSymbol);
            this.mSummaryAmount2.setAmount(secondAmount);
            this.mSummaryAmount2.setSymbol(secondAlternateSymbol);
            this.mSummaryAmount3.setAmount(secondAmount);
            this.mSummaryAmount3.setSymbol(secondSecondarySymbol);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.mSummaryAmount4.setAmount(thirdAmount);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.mSummaryAmount5.setAmount(fourthAmount);
            this.mSummaryAmount5.setSymbol(fourthSymbol);
            this.mSummaryAmount6.setAmount(fourthAmount);
            this.mSummaryAmount6.setSymbol(fourthAlternateSymbol);
            this.mSummaryAmount7.setAmount(fourthAmount);
            this.mSummaryAmount7.setSymbol(fourthSecondarySymbol);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.mTotalAmount.setTargetAmount(animatedAmount);
        }
        // Among the view writes, a BR.isSelected notification (bit 0x20) reaches only this one.
        if ((dirtyFlags & 0x821L) != 0) {
            this.mPaidAmount.setSelected(selected);
        }
    }
}
