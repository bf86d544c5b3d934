/*
 * Connects a layout with a radio group, five buttons, a loading indicator and a result text to a
 * SandboxAuthViewModel. executeBindings fills four radio labels from the model's token configs,
 * shows or hides the indicator from isInProgress, and puts getResult into the title view, each
 * under its own dirty-bit mask. Input flows back through two callbacks: radio checks go to
 * selectTokenConfig with the checked id, and button taps go to onItemClick by source id. Both
 * callbacks are attached in the initial pass and read mViewModel at event time, so a null model
 * makes them do nothing.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.sandbox2.SandboxAuthViewModel;
import com.ixtafen.core.ui.BubbleLoadView;
import ui.listeners.RadioGroupCheckListener;
import ui.listeners.ViewClickListener;
import app.databinding.BR;
import app.styling.ButtonStyler;
import app.image.ViewBindingsKt;

public class TipSelectorBinding extends PaymentOptionsBinding implements RadioGroupCheckListener.RadioCheckedCallback, ViewClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 0x1: view model, 0x2: in progress, 0x4: result, 0x8: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Root view at index 0, styled once in the initial pass.
     */
    private final LinearLayout mRootLayout;

    /**
     * Index 1. It receives mCheckedListener in the initial pass.
     */
    private final RadioGroup mChoiceGroup;

    /**
     * Index 11. It is shown or hidden from isInProgress through setVisibleOrGone.
     */
    private final BubbleLoadView mLoadingBubble;

    /**
     * Carries source id 1, which onRadioChecked ignores.
     */
    private final RadioGroup.OnCheckedChangeListener mCheckedListener;

    /**
     * Listeners are numbered by creation order, not by source id: mListener1 has id 4, mListener2
     * id 2, mListener3 id 6, mListener4 id 5 and mListener5 id 3.
     */
    private final android.view.View.OnClickListener mListener1;

    private final android.view.View.OnClickListener mListener2;

    private final android.view.View.OnClickListener mListener3;

    private final android.view.View.OnClickListener mListener4;

    private final android.view.View.OnClickListener mListener5;

    public TipSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen bound views are expected, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TipSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices do not follow parameter order. optionButton1 is bindings[10] while buttons 2 to
        // 5 are indices 6 to 9, and radios 1 to 4 are indices 2, 5, 4 and 3.
        super(bindingComponent, root, 1
            , (Button) bindings[10], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (RadioButton) bindings[2], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioButton) bindings[3], (TextView) bindings[12]);
        this.mOptionButton1.setTag(null);
        this.mOptionButton2.setTag(null);
        this.mOptionButton3.setTag(null);
        this.mOptionButton4.setTag(null);
        this.mOptionButton5.setTag(null);
        final LinearLayout _boundView0 = (LinearLayout) bindings[0];
        mRootLayout = _boundView0;
        mRootLayout.setTag(null);
        final RadioGroup _boundView1 = (RadioGroup) bindings[1];
        mChoiceGroup = _boundView1;
        mChoiceGroup.setTag(null);
        final BubbleLoadView _boundView11 = (BubbleLoadView) bindings[11];
        mLoadingBubble = _boundView11;
        mLoadingBubble.setTag(null);
        this.mOptionRadio1.setTag(null);
        this.mOptionRadio2.setTag(null);
        this.mOptionRadio3.setTag(null);
        this.mOptionRadio4.setTag(null);
        this.mOptionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedListener = new RadioGroupCheckListener(this, 1);
        mListener1 = new ViewClickListener(this, 4);
        mListener2 = new ViewClickListener(this, 2);
        mListener3 = new ViewClickListener(this, 6);
        mListener4 = new ViewClickListener(this, 5);
        mListener5 = new ViewClickListener(this, 3);
        // Runs after every listener exists, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Sets only 0x8. Every mask below includes 0x8, so the next pass rewrites all views and
     * reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any of the four flag bits is set.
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
            setViewModel((SandboxAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls in all three value masks, so a new model refreshes the labels, the indicator
     * and the title at once.
     */
    public void setViewModel(SandboxAuthViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SandboxAuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR.inProgress sets 0x2 and BR.result sets 0x4. No bit exists for the token configs, so their
     * labels change only with a whole-model change or invalidateAll.
     */
    private boolean onChangeViewModel(SandboxAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.result) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the RadioGroup's checkedId, which is the checked button's view id or -1 when the
     * selection is cleared. sourceId is unused because there is only one radio listener.
     */
    @Override
    public final void onRadioChecked(int sourceId , RadioGroup group, int checkedId) {
        // localize variables for thread safety
        SandboxAuthViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectTokenConfig(checkedId);
        }
    }
    /**
     * Source 2 calls onBearerTokenClick, 3 onRefreshTokenClick, 4 onRequestNewTokenClick, 5
     * onTryMultipleRequestsClick and 6 onTryAPICallClick. A null model or any other id does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 2: {
                SandboxAuthViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBearerTokenClick();
                }
                break;
            }
            case 3: {
                SandboxAuthViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRefreshTokenClick();
                }
                break;
            }
            case 4: {
                SandboxAuthViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRequestNewTokenClick();
                }
                break;
            }
            case 5: {
                SandboxAuthViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTryMultipleRequestsClick();
                }
                break;
            }
            case 6: {
                SandboxAuthViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTryAPICallClick();
                }
                break;
            }
        }
    }
    /**
     * Snapshots and clears the flags under the lock. For example, a BR.inProgress notification
     * leaves dirtyFlags at 0x2, which matches 0xb but neither 0x9 nor 0xd, so only the indicator's
     * visibility is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SandboxAuthViewModel viewModel = this.mViewModel;
        boolean inProgress = false;
        String bonusConfigLabel = null;
        String mainConfigLabel = null;
        String paymentConfigLabel = null;
        String idpConfigLabel = null;
        String result = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                SandboxAuthViewModel.TokenConfig paymentConfig = null;
                SandboxAuthViewModel.TokenConfig mainConfig = null;
                SandboxAuthViewModel.TokenConfig bonusConfig = null;
                SandboxAuthViewModel.TokenConfig idpConfig = null;
                // With a null model all four configs stay null, so every radio label gets null
                // text.
                if (viewModel != null) {
                    paymentConfig = viewModel.getPaymentConfig();
                    mainConfig = viewModel.getMainConfig();
                    bonusConfig = viewModel.getBonusConfig();
                    idpConfig = viewModel.getIdpConfig();
                }
                paymentConfigLabel = paymentConfig != null ? paymentConfig.toLabel() : null;
                mainConfigLabel = mainConfig != null ? mainConfig.toLabel() : null;
                bonusConfigLabel = bonusConfig != null ? bonusConfig.toLabel() : null;
                idpConfigLabel = idpConfig != null ? idpConfig.toLabel() : null;
            }
            // 0xd combines the initial, result and whole-model bits. With a null model, result
            // stays null and the title is cleared.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                result = viewModel.getResult();
            }
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                inProgress = viewModel.isInProgress();
            }
        }

        // optionButton1 leads to onTryAPICallClick, optionButton2 to onBearerTokenClick,
        // optionButton3 to onRefreshTokenClick, optionButton4 to onRequestNewTokenClick and
        // optionButton5 to onTryMultipleRequestsClick.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mOptionButton1.setOnClickListener(mListener3);
            this.mOptionButton2.setOnClickListener(mListener2);
            this.mOptionButton3.setOnClickListener(mListener5);
            this.mOptionButton4.setOnClickListener(mListener1);
            this.mOptionButton5.setOnClickListener(mListener4);
            ButtonStyler.applyStyle(this.mRootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.mChoiceGroup.setOnCheckedChangeListener(mCheckedListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mLoadingBubble, inProgress);
        }
        // Labels do not follow getter order: radio1 gets the bonus config, radio2 the main, radio3
        // the payment and radio4 the idp config.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mOptionRadio1, bonusConfigLabel);
            TextViewBindingAdapter.setText(this.mOptionRadio2, mainConfigLabel);
            TextViewBindingAdapter.setText(this.mOptionRadio3, paymentConfigLabel);
            TextViewBindingAdapter.setText(this.mOptionRadio4, idpConfigLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mOptionTitle, result);
        }
    }
}
