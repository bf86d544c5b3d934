/*
 * Inflates a LinearLayout of ten buttons and styles its root; it observes no model and stores no
 * variables. mapBindings finds the buttons by view id through viewIds. executeBindings does work
 * only while bit 0x1, set by invalidateAll, is pending.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.sandbox.ViewIds;
import app.styling.ButtonStyler;

public class ButtonGridBinding extends GeneratedBindingBase {
    @Nullable
    private static final IncludedLayouts includeLayout;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includeLayout = null;
        // Each view id is given a slot from 1 to 10. Slot 0 is the root, which gives the 11 slots
        // used in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.copyToClipboard, 1);
        viewIds.put(ViewIds.deleteAll, 2);
        viewIds.put(ViewIds.fetchAll, 3);
        viewIds.put(ViewIds.fetchProjected, 4);
        viewIds.put(ViewIds.privateFetchAll, 5);
        viewIds.put(ViewIds.privateFetchProjected, 6);
        viewIds.put(ViewIds.serializeEncrypted, 7);
        viewIds.put(ViewIds.serializeEncryptedIndexed, 8);
        viewIds.put(ViewIds.serializePublic, 9);
        viewIds.put(ViewIds.serializePublicIndex, 10);
    }

    public ButtonGridBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includeLayout, viewIds));
    }

    private ButtonGridBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The field count is 0 because no observable is registered. The buttons go to the base in
        // the order of slots 7, 8, 9, 10, 2, 1, 3, 4, 6 and 5, not in slot order, so any change to
        // the id table above must be mirrored here.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (Button) bindings[10], (Button) bindings[2], (Button) bindings[1], (Button) bindings[3], (Button) bindings[4], (Button) bindings[6], (Button) bindings[5]);
        // invalidateAll overwrites the -1 with 1 right away.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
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
        // Bit 0x1 is the only bit this binding sets, so the style is applied on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ButtonStyler.applyStyle(rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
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
        // Nothing is registered for observation, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        // Returns true for any id without storing the value.
        return true;
    }
}
