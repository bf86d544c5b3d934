/*
 * Binds a CreditCardPresenter to a payment settings screen made of a toolbar, a title, a
 * BubbleLoadView and six included cell layouts, each with its own binding. The binding observes
 * the presenter and three of its sub-models, and each presenter property it uses has its own dirty
 * bit. executeBindings re-reads only the properties whose bits are set, hands each result to its
 * cell binding, then runs every cell's own bindings. invalidateAll and hasPendingBindings reach
 * down into the six cell bindings, so the whole screen rebinds and reports pending work as one
 * unit. The toolbar's close action calls navigateBack on the current presenter through one reused
 * CloseActionListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.image.ViewBindingsKt;

import app.payment.CreditCardPresenter;

import payment.ui.AddCardDisclaimerViewModel;
import payment.ui.BiometricSettings;
import payment.ui.MobilePayViewModel;
import payment.ui.CreditCardViewModel;
import payment.ui.ActionButton;
import payment.ui.CommandButton;

public class PaymentSettingsBinding extends ToolbarBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all. The six cell layouts are included inside the view at slot
        // 2, and their bindings fill slots 5 to 10 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"payment_settings_cell_add_card", "payment_settings_cell_credit_card", "payment_settings_cell_mobilepay", "payment_settings_cell_change_pin", "payment_settings_biometric_toggle", "payment_settings_cell_block_card"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {paymentsettings.R.layout.payment_settings_cell_add_card, paymentsettings.R.layout.payment_settings_cell_credit_card, paymentsettings.R.layout.payment_settings_cell_mobilepay, paymentsettings.R.layout.payment_settings_cell_change_pin, paymentsettings.R.layout.payment_settings_biometric_toggle, paymentsettings.R.layout.payment_settings_cell_block_card});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ButtonRowBinding mboundView10;
    @NonNull
    private final LinkCardBinding mboundView11;
    @NonNull
    private final CellBindingBase mboundView12;
    @NonNull
    private final ButtonBinding mboundView13;
    @NonNull
    private final SwitchRowBinding mboundView14;
    @NonNull
    private final SingleButtonBinding mboundView15;
    @NonNull
    private final BubbleLoadView mboundView4;
    // listeners
    @Nullable
    private PaymentSettingsBinding.CloseActionListener mCloseActionCallback;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PaymentSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven slots: the plain views, plus a binding object for each included
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }
    private PaymentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 credit card model, 1 add card model, 2 change pin model
        // and 3 the presenter. Their numbers match the onFieldChange cases.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (ToolbarView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        // Each included cell binding is registered as contained in this one before the first
        // invalidateAll reaches it.
        this.mboundView10 = (ButtonRowBinding) bindings[5];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (LinkCardBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (CellBindingBase) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ButtonBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (SwitchRowBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (SingleButtonBinding) bindings[10];
        setContainedBinding(this.mboundView15);
        this.mboundView4 = (BubbleLoadView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so after this call every
                // presenter property is re-read and every cell is set again.
                mDirtyFlags = 0x200L;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's own flags or any of the six cell bindings still
        // have something to apply.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and its value must be a CreditCardPresenter.
        if (BR.model == variableId) {
            setViewModel((CreditCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreditCardPresenter ViewModel) {
        // The presenter is observed as local field 3, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every per-property mask, so replacing the presenter re-reads all of
            // its properties and re-sets every cell.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreditCardModel((CreditCardViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAddCardModel((AddCardDisclaimerViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelChangePinModel((MobilePayViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((CreditCardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreditCardModel(CreditCardViewModel ViewModelCreditCardModel, int fieldId) {
        // The three sub-model handlers react only to whole-object changes, and each sets the same
        // bit the presenter uses when that sub-model is replaced. For example, a credit card model
        // notifying BR._all sets 0x1, which passes mask 0x209, so mboundView11 receives that model
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddCardModel(AddCardDisclaimerViewModel ViewModelAddCardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePinModel(MobilePayViewModel ViewModelChangePinModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CreditCardPresenter ViewModel, int fieldId) {
        // Each presenter property id maps to one bit: _all 0x8, cardListEmpty 0x10, addCardModel
        // 0x2, creditCardModel 0x1, changePinModel 0x4, paymentSettingsCellChangePinModel 0x20,
        // biometricModel 0x40, externalPaymentModel 0x80 and inProgress 0x100. Any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cardListEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.addCardModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.creditCardModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.changePinModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paymentSettingsCellChangePinModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.biometricModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.externalPaymentModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step, so changes that arrive
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreditCardPresenter viewModel = model;
        boolean viewModelCardListEmpty = false;
        CommandButton viewModelPaymentSettingsCellChangePinModel = null;
        MobilePayViewModel viewModelChangePinModel = null;
        PaymentSettingsBinding.CloseActionListener viewModelCloseAction = null;
        ActionButton viewModelExternalPaymentModel = null;
        BiometricSettings viewModelBiometricModel = null;
        boolean viewModelInProgress = false;
        CreditCardViewModel viewModelCreditCardModel = null;
        AddCardDisclaimerViewModel viewModelAddCardModel = null;

        // 0x3ff covers all ten bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask joins one property bit with 0x8 and 0x200. For example, an inProgress-only
            // change (0x100) fails every mask except 0x308, so only the loading view is updated.
            if ((dirtyFlags & 0x218L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardListEmpty
                    viewModelCardListEmpty = viewModel.isCardListEmpty();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.creditCardModel
                    viewModelCreditCardModel = viewModel.getCardPresenter();
                }
                // The observer at local field 0 moves to the current credit card model, which is
                // null when there is no presenter.
                updateRegistration(0, viewModelCreditCardModel);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (viewModel != null) {
                    // read viewModel.externalPaymentModel
                    viewModelExternalPaymentModel = viewModel.getExternalPaymentPresenter();
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                if (viewModel != null) {
                    // read viewModel.biometricModel
                    viewModelBiometricModel = viewModel.getPinPresenter();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.addCardModel
                    viewModelAddCardModel = viewModel.getDisclaimerPresenter();
                }
                updateRegistration(1, viewModelAddCardModel);
            }
            if ((dirtyFlags & 0x228L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentSettingsCellChangePinModel
                    viewModelPaymentSettingsCellChangePinModel = viewModel.getDeviceBindingPresenter();
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.changePinModel
                    viewModelChangePinModel = viewModel.getMobilePayPresenter();
                }
                updateRegistration(2, viewModelChangePinModel);
            }
            // The close action depends only on the presenter itself, so it is rebound only on a
            // presenter change or a full invalidation.
            if ((dirtyFlags & 0x208L) != 0) {

                if (viewModel != null) {
                    // the close action listener is created once and rebound to the current view model
                    if (mCloseActionCallback == null) {
                        mCloseActionCallback = new CloseActionListener();
                    }
                    // bind returns null for a null presenter, so the toolbar then gets no close
                    // action.
                    viewModelCloseAction = mCloseActionCallback.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.isInProgress();
                }
            }
        }
        // The second phase uses the same masks as the read phase, so a cell is set only when its
        // property was re-read; otherwise it keeps its previous model.
        if ((dirtyFlags & 0x20aL) != 0) {

            this.mboundView10.setViewModel(viewModelAddCardModel);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView11.setViewModel(viewModelCreditCardModel);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.mboundView12.setModel(viewModelChangePinModel);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            this.mboundView13.setViewModel(viewModelPaymentSettingsCellChangePinModel);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            this.mboundView14.setViewModel(viewModelBiometricModel);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView15.setViewModel(viewModelExternalPaymentModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The loading view is visible only while the presenter reports inProgress.
            ViewBindingsKt.setVisibleOrGone(this.mboundView4, viewModelInProgress);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // The title shows only when the card list is empty; with no presenter the flag stays
            // false and the title goes gone.
            ViewBindingsKt.setVisibleOrGone(this.title, viewModelCardListEmpty);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.toolbar.setOnCloseAction(viewModelCloseAction);
        }
            // These calls run on every pass, and each cell's own dirty flags decide what it
            // updates.
            ViewDataBinding.executeBindingsOn(mboundView10);
            ViewDataBinding.executeBindingsOn(mboundView11);
            ViewDataBinding.executeBindingsOn(mboundView12);
            ViewDataBinding.executeBindingsOn(mboundView13);
            ViewDataBinding.executeBindingsOn(mboundView14);
            ViewDataBinding.executeBindingsOn(mboundView15);
    }
    // Listener Stub Implementations
    public static class CloseActionListener implements Function0<Unit> {
        /**
         * The presenter that receives navigateBack. It is replaced on each bind.
         */
        private CreditCardPresenter value;

        @Override
        public Unit invoke() {
            // The toolbar only gets this listener when bind returned it, which happens only with a
            // non-null presenter.
            this.value.navigateBack();
            return null;
        }

        /**
         * The value is stored even when it is null, and in that case null is returned instead of
         * the listener.
         */
        public CloseActionListener bind(@Nullable CreditCardPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

    }
}
