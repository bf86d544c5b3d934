/*
 * Shows, in a single TextView, the string resource named by a ValueItem's value. setViewModel sets
 * flag 1 and invalidateAll sets flag 2, and both request a rebind. When either bit is set,
 * executeBindings reads the value and resolves it through the view's Context. There is no
 * listener, so data flows only from the model to the view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.popup.ValueItem;
import app.databinding.BR;
public class TextBindingImpl extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll; 0 means no pending work.
     */
    private long dirtyFlags;
    private final TextView textView;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Unknown variable ids return false and leave the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ValueItem) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(ValueItem valueItem) {
        this.viewModel = valueItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Stays 0 when the view model is null, which clears the text.
        int value = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setViewModel that races this pass still
            // schedules its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ValueItem valueItem = this.viewModel;
        long dirtyFlagSet = dirtyFlags & 3L;
        // The getter is skipped when no bit is set, so an unchanged model is not read again.
        if (dirtyFlagSet != 0L && valueItem != null) {
            value = valueItem.getValue();
        }
        if (dirtyFlagSet != 0L) {
            // value is a string resource id, not a number to display; 0 means no text.
            this.textView.setText(value != 0 ? this.textView.getContext().getText(value) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with bit 2, which refreshes the text just as bit 1
            // would.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // bindings[0] is the single mapped view, the layout's TextView.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
