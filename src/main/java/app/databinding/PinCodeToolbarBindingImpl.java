/*
 * Binds a ChangePinCodeViewModel to a screen with a toolbar, a pin entry view and a loading
 * indicator. setViewModel registers the view model as local field 0, so its property notifications
 * reach onViewModelChanged and each sets one dirty bit. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose mask matches. Typed codes flow back through
 * codeChangedListener to setPinCode, and two Function0 actions forward pin completion and toolbar
 * close to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.pincode.PinCodeView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pincode.ui.ChangePinCodeViewModel;
import app.pincode.PinCodeViewKt;
import app.image.ViewBindingsKt;

public class PinCodeToolbarBindingImpl extends PinCodeToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout constraintLayout;
    /**
     * Created once, on the first pass with a non-null view model, then rebound on later passes, so
     * the views receive the same action objects each time.
     */
    private PinCodeToolbarBindingImpl.ClosePinCodeAction closePinCodeAction;
    private PinCodeToolbarBindingImpl.ClearPinCodeAction clearPinCodeAction;
    /**
     * Copies the code now shown in the pin view into the view model; with no view model the typed
     * code is dropped. It is attached to the view only under bit 0x20.
     */
    private InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pinCode = PinCodeViewKt.getCode(pinCodeView);

            ChangePinCodeViewModel viewModel = PinCodeToolbarBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.setPinCode(pinCode);
            }
        }
    };
    /**
     * Bits: 0x1 view model replaced or BR._all, 0x2 buttonText, 0x4 title, 0x8 pinCode, 0x10
     * inProgress, 0x20 full invalidation; the constructor's invalidateAll replaces the starting -1
     * with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PinCodeToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
                viewsWithIds));
    }

    private PinCodeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the toolbar, 2 the pin view and 3 the loading
        // view; one local field is reserved for the observed view model.
        super(bindingComponent, root, 1, (BubbleLoadView) bindings[3], (PinCodeView) bindings[2],
                (ToolbarView) bindings[1]);
        this.bubbleLoadView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.pinCodeView.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onViewModelChanged(ChangePinCodeViewModel viewModel, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (BR.buttonText == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (BR.title == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (BR.pinCode == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (BR.inProgress == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePinCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangePinCodeViewModel viewModel) {
        // Moves the observation from the previous view model to this one before storing it, so
        // notifications from the old object stop setting bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step means a notification that arrives
            // during this pass sets fresh bits for the next rebind instead of being lost.
            mDirtyFlags = 0;
        }
        ChangePinCodeViewModel viewModel = this.viewModel;
        java.lang.String viewModelButtonText = null;
        PinCodeToolbarBindingImpl.ClosePinCodeAction viewModelCloseAction = null;
        PinCodeToolbarBindingImpl.ClearPinCodeAction viewModelClearAction = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelInProgress = false;
        java.lang.String viewModelPinCode = null;

        // 0x3f covers all six bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Actions depend only on the view model bit and full invalidation (0x21); with a null
            // view model both stay null, and that null is what the views receive below.
            if (((dirtyFlags & 0x21L) != 0) && (viewModel != null)) {

                if (this.closePinCodeAction == null) {
                    this.closePinCodeAction = new PinCodeToolbarBindingImpl.ClosePinCodeAction();
                }
                viewModelCloseAction = closePinCodeAction.bind(viewModel);

                if (this.clearPinCodeAction == null) {
                    this.clearPinCodeAction = new PinCodeToolbarBindingImpl.ClearPinCodeAction();
                }
                viewModelClearAction = clearPinCodeAction.bind(viewModel);
            }
            if (((dirtyFlags & 0x25L) != 0) && (viewModel != null)) {
                viewModelTitle = viewModel.getTitle();
            }
            if (((dirtyFlags & 0x31L) != 0) && (viewModel != null)) {
                viewModelInProgress = viewModel.isInProgress();
            }
            // Example: a buttonText notification leaves dirtyFlags at 0x2; 0x2 & 0x23 is nonzero,
            // so getButtonText is read and the subtitle is set, while 0x2 & 0x25 is zero, so the
            // title is neither read nor rebound.
            if (((dirtyFlags & 0x23L) != 0) && (viewModel != null)) {
                viewModelButtonText = viewModel.getButtonText();
            }
            if (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) {
                viewModelPinCode = viewModel.getPinCode();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.bubbleLoadView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            PinCodeViewKt.bindOnCodeInserted(this.pinCodeView, viewModelCloseAction);
            // The toolbar close gets ClearPinCodeAction, which calls onConfirmClicked, while the
            // code-inserted callback gets ClosePinCodeAction, which calls onNextClicked.
            this.toolbarView.setOnCloseAction(viewModelClearAction);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.pinCodeView.setSubTitle(viewModelButtonText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.pinCodeView.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            PinCodeViewKt.bindCode(this.pinCodeView, viewModelPinCode);
        }
        // 32 equals 0x20, so the code listener is attached only on a full invalidation, such as
        // the first pass after construction.
        if ((dirtyFlags & 32) != 0) {
            PinCodeViewKt.bindOnCodeChanged(this.pinCodeView, codeChangedListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ChangePinCodeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Function0 that forwards to onNextClicked on the bound view model and returns null as its
     * Unit result; invoke needs a prior bind with a non-null value.
     */
    public static class ClosePinCodeAction implements Function0<Unit> {
        private ChangePinCodeViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.onNextClicked();
            return null;
        }

        /**
         * Returns itself only for a non-null view model, so a view handed the result gets null
         * rather than an action.
         */
        public ClosePinCodeAction bind(ChangePinCodeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards to onConfirmClicked on the bound view model; it follows the same null rule in bind.
     */
    public static class ClearPinCodeAction implements Function0<Unit> {
        private ChangePinCodeViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.onConfirmClicked();
            return null;
        }

        public ClearPinCodeAction bind(ChangePinCodeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
