/*
 * Binds three buttons and a message TextView in a LinearLayout to a PermissionStatusViewModel.
 * setModel registers the model in slot 0, and statusText changes set a dirty bit through
 * onChangeModelField. executeBindings writes the status text and, on a full rebind, wires the
 * buttons. Clicks come through ViewClickListener ids into onItemClick, which calls one permission
 * check on the model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.permission.ui.PermissionStatusViewModel;
import app.databinding.BR;
import app.styling.ButtonStyler;
import ui.listeners.ViewClickListener;

public class LinearButtonBinding extends ThreeButtonBindingBase implements ViewClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts includeLayout;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 is a model swap or all properties, 0x2 is statusText and 0x4 is a full rebind from
     * invalidateAll.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    static {
        includeLayout = null;
        // With no id map, all four child views are found by layout tag.
        viewIds = null;
    }

    public LinearButtonBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 is the root, 1 to 3 are the buttons and 4 is the message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, LinearButtonBinding.includeLayout, LinearButtonBinding.viewIds));
    }

    private LinearButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the single observed field, the model in slot 0.
        super(bindingComponent, root, 1, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // These ids come back to onItemClick. Id 1 is the primary button and calls
        // checkPermissionSilently, 2 is the secondary and calls checkPermission, and 3 is the
        // tertiary and calls checkPermissionWithPrePermissionDialog.
        this.thirdClickListener = new ViewClickListener(this, 3);
        this.firstClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        this.invalidateAll();
    }

    private boolean onChangeModelField(@NonNull final PermissionStatusViewModel statusViewModel, final int n) {
        // BR._all shares bit 0x1 with a model swap, and both cause the status text to be read
        // again.
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == BR.statusText) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        boolean b = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == i) {
            this.setModel((PermissionStatusViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setModel(@Nullable final PermissionStatusViewModel model) {
        // Moves the slot-0 listener from the previous model to this one, so only the current
        // model's changes set bits.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // b is cleared for an unknown id or a null model, so a click with no model does nothing.
        boolean b = true;
        switch (n) {
            default:
                b = false;
                break;
            case 3: {
                final PermissionStatusViewModel model = this.model;
                if (model == null) {
                    b = false;
                }
                if (b) {
                    model.checkPermissionWithPrePermissionDialog();
                    break;
                }
                break;
            }
            case 2: {
                final PermissionStatusViewModel model2 = this.model;
                if (model2 == null) {
                    b = false;
                }
                if (b) {
                    model2.checkPermission();
                    break;
                }
                break;
            }
            case 1: {
                final PermissionStatusViewModel model3 = this.model;
                if (model3 == null) {
                    b = false;
                }
                if (b) {
                    model3.checkPermissionSilently();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PermissionStatusViewModel model = this.model;
        String statusText2 = null;
        // Mask 0x7 covers every bit, so any change reads the text again. With no model,
        // statusText2 stays null and the message view is given null.
        if ((dirtyFlags & 0x7L) != 0x0L && model != null) {
            statusText2 = model.getStatusText();
        }
        // The listeners and the root style are set only on a full rebind, which invalidateAll
        // triggers from the constructor.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            ButtonStyler.applyStyle(rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            this.tertiaryButton.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageText, statusText2);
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
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 is observed; other slots return false.
        return n == 0 && this.onChangeModelField((PermissionStatusViewModel) o, n2);
    }
}
