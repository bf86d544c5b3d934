/*
 * Holds a button and a text view inside a frame layout, and routes button clicks through a
 * ViewClickListener to SandboxDialogViewModel.showErrorDialog. The view model is observed only so
 * that it can mark the binding dirty. executeBindings does view work only on a full rebind,
 * because the listener reads the view model at click time rather than capturing it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.alerts.SandboxDialogViewModel;
import app.databinding.BR;
import app.sandbox.ViewIds;
import ui.listeners.ViewClickListener;

/**
 * Binds a button inside a frame. The only binding is its click listener, which forwards to
 * SandboxDialogViewModel.onClick. Bit 1 is the view model and bit 2 is a full rebind.
 */
public class FrameButtonBinding extends AbstractButtonTextBinding implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The text view is located by id at slot 2; slot 1 is the button and slot 0 the frame,
        // matching the count of 3 passed to mapBindings.
        sparseIntArray.put(ViewIds.textView, 2);
    }

    public FrameButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only the data property id marks the binding dirty; any other id returns false, so the base
     * class schedules nothing.
     */
    private boolean onChangeViewModel(SandboxDialogViewModel buttonViewModel, int i) {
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
        setViewModel((SandboxDialogViewModel) obj);
        return true;
    }

    public void setViewModel(SandboxDialogViewModel buttonViewModel) {
        // Puts the new view model in the single observed slot, replacing any earlier registration.
        updateRegistration(0, buttonViewModel);
        this.viewModel = buttonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ui.listeners.ViewClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        SandboxDialogViewModel buttonViewModel = this.viewModel;
        // A null view model makes the click a no-op, and the click id is ignored.
        if (buttonViewModel != null) {
            buttonViewModel.showErrorDialog();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For flags 1 (new view model), 1 & 2 = 0, so no view is touched. After invalidateAll,
        // flags 2 attaches the listener.
        if ((flags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private FrameButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (Button) objArr[1], (TextView) objArr[2]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        this.frameLayout = (FrameLayout) objArr[0];
        this.frameLayout.setTag(null);
        setRootTag(view);
        // Created once, so the same instance is attached on every full rebind; onItemClick ignores
        // its id 1.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SandboxDialogViewModel) obj, fieldId);
    }
}
