/*
 * Binds a PIN entry screen to a PinViewModel through four dirty bits: 1 for a new or wholly
 * changed model, 2 for the PIN code, 4 for the progress state and 8 for a full invalidation.
 * setViewModel observes the model as local field 0, so its property changes reach
 * onChangeViewModel, and executeBindings later pushes the selected values into the loading view,
 * PIN view and toolbar. Code typed into the PIN view flows back to the model through an inverse
 * listener. Two cached binders turn the model into the code-inserted and back callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.pincode.PinCodeView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.image.ViewBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.BR;
import payment.R;

import app.di.payment.PinViewModel;

import app.pincode.PinCodeViewKt;

public class PinCodeBinding extends PinCodeBindingBase {

    /**
     * With no included layouts and no id-only views, mapBindings needs only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final ConstraintLayout rootLayout;
    private ClearActionBinder clearActionCache;
    private BackActionBinder backActionCache;
    /**
     * Created once in the constructor and attached to the PIN view on full invalidation.
     */
    private InverseBindingListener codeChangedListener;
    private long dirtyFlags;

    public PinCodeBinding(DataBindingComponent component, View root) {
        // Four slots: the root layout is 0, the toolbar 1, the PIN view 2 and the loading view 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private PinCodeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable local field, id 0, for the view model.
        super(component, root, 1, (BubbleLoadView)bindings[3], (PinCodeView)bindings[2], (ToolbarView)bindings[1]);
        // Pushes the code typed in the view back into the view model.
        this.codeChangedListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                String code = PinCodeViewKt.getCode(PinCodeBinding.this.pinCodeView);
                PinViewModel model = PinCodeBinding.this.viewModel;
                // Typing before a model is set updates nothing.
                if(model != null) {
                    model.setPinCode(code);
                }

            }
        };
        // The all-ones start value is replaced by invalidateAll below.
        this.dirtyFlags = -1L;
        this.loadView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.pinCodeView.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * BR._all sets bit 1, which masks 9, 11 and 13 all contain, so every model-derived value is
     * re-read.
     */
    private boolean onChangeViewModel(PinViewModel model, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if(fieldId == BR.pinCode) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else if(fieldId == BR.inProgress) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass is kept for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PinViewModel model = this.viewModel;
        // loading and clearAction start at false and null because the branches below assign them
        // only on some paths.
        boolean loading = false;
        ClearActionBinder clearAction = null;
        BackActionBinder backAction;
        String code;
        // Mask 15 covers all four bits; 9 means model or invalidation, 13 adds progress, and 11
        // adds the PIN code. For example, a pinCode change sets 2, which only the 11 mask holds,
        // so only bindCode runs.
        if((flags & 15L) != 0L) {
            if((flags & 9L) != 0L && model != null) {
                ClearActionBinder clearBinder = this.clearActionCache;
                if(clearBinder == null) {
                    clearBinder = new ClearActionBinder();
                    this.clearActionCache = clearBinder;
                }
                clearAction = clearBinder.bindTo(model);

                BackActionBinder backBinder = this.backActionCache;
                if(backBinder == null) {
                    backBinder = new BackActionBinder();
                    this.backActionCache = backBinder;
                }
                backAction = backBinder.bindTo(model);
            } else {
                clearAction = null;
                backAction = null;
            }

            if((flags & 13L) != 0L && model != null) {
                loading = model.isInProgress();
            }

            code = (flags & 11L) != 0L && model != null ? model.getPinCode() : null;
        } else {
            code = null;
            backAction = null;
        }

        if((flags & 13L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.loadView, loading);
        }

        if((flags & 9L) != 0L) {
            // The code-inserted callback and the toolbar's back action are replaced together
            // whenever the model changes.
            PinCodeViewKt.bindOnCodeInserted(this.pinCodeView, clearAction);
            this.toolbarView.setOnBackAction(backAction);
        }

        // The titles and the inverse listener do not depend on the model, so they are set only on
        // full invalidation (bit 8).
        if((flags & 8L) != 0L) {
            PinCodeView view = this.pinCodeView;
            view.setSubTitle(view.getResources().getString(R.string.pin_code_subtitle));
            view = this.pinCodeView;
            view.setTitle(view.getResources().getString(R.string.pin_code_title));
            PinCodeViewKt.bindOnCodeChanged(this.pinCodeView, this.codeChangedListener);
        }

        if((flags & 11L) != 0L) {
            // Writes the model's code into the view; a null model gives null.
            PinCodeViewKt.bindCode(this.pinCodeView, code);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means only that this binding has dirty bits.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; every other id reports no change.
        return localFieldId != 0 ? false : this.onChangeViewModel((PinViewModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only the viewModel variable is accepted; any other id returns false.
        if(BR.viewModel == variableId) {
            this.setViewModel((PinViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(PinViewModel model) {
        // Moves the observer to the new model, then sets bit 1 so the next pass rebinds everything
        // that depends on it.
        super.updateRegistration(0, model);
        super.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Serves as the toolbar's back action; invoking it calls retryPinFlow on the last bound model,
     * and bindTo returns null for a null model.
     */
    public static class BackActionBinder implements Function0<Unit> {
        private PinViewModel value;

        public BackActionBinder bindTo(PinViewModel model) {
            this.value = model;
            BackActionBinder binder;
            if(model == null) {
                binder = null;
            } else {
                binder = this;
            }

            return binder;
        }

        @Override
        public Unit invoke() {
            this.value.retryPinFlow();
            return null;
        }
    }

    /**
     * Passed to the PIN view as the code-inserted callback; invoking it calls startPinConfirmation
     * on the last bound model, and bindTo returns null for a null model.
     */
    public static class ClearActionBinder implements Function0<Unit> {
        private PinViewModel value;

        public ClearActionBinder bindTo(PinViewModel model) {
            this.value = model;
            ClearActionBinder binder;
            if(model == null) {
                binder = null;
            } else {
                binder = this;
            }

            return binder;
        }

        @Override
        public Unit invoke() {
            this.value.startPinConfirmation();
            return null;
        }
    }
}
