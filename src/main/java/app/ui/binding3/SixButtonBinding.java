/*
 * Wires six buttons in a constraint layout to the hint actions of a HintPresenter. Each button
 * gets its own ViewClickListener carrying a fixed id. A click comes back through onItemClick,
 * which switches on that id and calls the matching method on the current presenter. The presenter
 * is observed only to mark the binding dirty, and executeBindings does view work only on a full
 * rebind, since no view state depends on the presenter.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.sandbox.HintPresenter;
import app.databinding.BR;
import ui.listeners.ViewClickListener;
import app.styling.ButtonStyler;

public class SixButtonBinding extends AbstractSixButtonBinding implements ViewClickListener.ItemClickCallback {
    /**
     * clickListenerN is built with id N, so the number in the field name is the value onItemClick
     * switches on.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SixButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Seven views are mapped: the root constraint layout at index 0 and the six buttons at
        // indices 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only the data property id counts; it sets bit 1, which executeBindings clears without any
     * view work.
     */
    private boolean onChangeViewModel(HintPresenter hintPresenter, int i) {
        if (i != BR.data) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((HintPresenter) obj);
        return true;
    }

    public void setViewModel(HintPresenter hintPresenter) {
        // Slot 0 is the single observed field; registering moves observation to this presenter.
        updateRegistration(0, hintPresenter);
        this.viewModel = hintPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ui.listeners.ViewClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        // Ids 1 to 6 call showFirstHint, showSecondHint, showThirdHint, showCircleHint,
        // showHintWithLeftAction and showHintWithTwoActions, in that order. Any other id, or a
        // null presenter, does nothing. The presenter is read at click time, so replacing it needs
        // no rebind.
        switch (i) {
            case 1:
                HintPresenter hintPresenter = this.viewModel;
                if (hintPresenter != null) {
                    hintPresenter.showFirstHint();
                    return;
                }
                return;
            case 2:
                HintPresenter hintPresenter2 = this.viewModel;
                if (hintPresenter2 != null) {
                    hintPresenter2.showSecondHint();
                    return;
                }
                return;
            case 3:
                HintPresenter hintPresenter3 = this.viewModel;
                if (hintPresenter3 != null) {
                    hintPresenter3.showThirdHint();
                    return;
                }
                return;
            case 4:
                HintPresenter hintPresenter4 = this.viewModel;
                if (hintPresenter4 != null) {
                    hintPresenter4.showCircleHint();
                    return;
                }
                return;
            case 5:
                HintPresenter hintPresenter5 = this.viewModel;
                if (hintPresenter5 != null) {
                    hintPresenter5.showHintWithLeftAction();
                    return;
                }
                return;
            case 6:
                HintPresenter hintPresenter6 = this.viewModel;
                if (hintPresenter6 != null) {
                    hintPresenter6.showHintWithTwoActions();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll. Listeners go to buttons by id, not by field name:
        // firstButton gets 5, secondButton 6, thirdButton 4, fourthButton 1, fifthButton 2 and
        // sixthButton 3. So a tap on fourthButton calls showFirstHint.
        if ((flags & 2) != 0) {
            this.firstButton.setOnClickListener(this.clickListener5);
            this.secondButton.setOnClickListener(this.clickListener6);
            this.thirdButton.setOnClickListener(this.clickListener4);
            ButtonStyler.applyStyle(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.fourthButton.setOnClickListener(this.clickListener1);
            this.fifthButton.setOnClickListener(this.clickListener2);
            this.sixthButton.setOnClickListener(this.clickListener3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private SixButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The button slots are filled, first to sixth, from mapped indices 5, 6, 4, 1, 2 and 3.
        // Each button's index equals the listener id it later receives; for example, fourthButton
        // is index 1 and gets id 1.
        super(bindingComponent, view, 1, (Button) objArr[5], (Button) objArr[6], (Button) objArr[4], (Button) objArr[1], (Button) objArr[2], (Button) objArr[3]);
        // Overwritten with 2 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        setRootTag(view);
        // All six listeners are assigned before invalidateAll below, so they exist by the time a
        // full rebind attaches them.
        this.clickListener4 = new ViewClickListener(this, 4);
        this.clickListener5 = new ViewClickListener(this, 5);
        this.clickListener2 = new ViewClickListener(this, 2);
        this.clickListener3 = new ViewClickListener(this, 3);
        this.clickListener1 = new ViewClickListener(this, 1);
        this.clickListener6 = new ViewClickListener(this, 6);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((HintPresenter) obj, fieldId);
    }
}
