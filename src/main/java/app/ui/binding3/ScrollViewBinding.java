/*
 * Inflates a ScrollView root holding one button, exposed through SingleButtonBindingBase, and
 * styles the root on the first pass and after each invalidateAll. It observes no model, so bit 0x1
 * is its only dirty state.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sandbox.ViewIds;
import app.styling.ButtonStyler;

public class ScrollViewBinding extends SingleButtonBindingBase {
    @Nullable
    private static final IncludedLayouts includeLayout;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        includeLayout = null;
        // The button is found by view id and put in slot 1. Slot 0 is the ScrollView root, which
        // gives 2 slots.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.button, 1);
    }

    public ScrollViewBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ScrollViewBinding.includeLayout, viewIds));
    }

    private ScrollViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means no fields are observed.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.dirtyFlags = -1L;
        (this.scrollRoot = (ScrollView) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 is the only bit, and invalidateAll is what sets it.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ButtonStyler.applyStyle(scrollRoot, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int n) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        // Accepts any id and stores nothing.
        return true;
    }
}
