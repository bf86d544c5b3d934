/*
 * Binds a layout of buttons, a checkbox, text views and a BubbleLoadView to a
 * SandboxNotificationsViewModel. setModel registers the model for property callbacks in slot 0.
 * onFieldChange then routes each callback to onChangeModelField, which sets one dirty bit per
 * property and requests a rebind. executeBindings takes a snapshot of the bits, clears them, reads
 * only the getters whose bits are set and pushes those values into the views. Clicks come back
 * through four ViewClickListener instances into onItemClick, which maps each listener id to one
 * model action.
 */
package app.ui.binding3;

import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.sandbox.ViewIds;
import sandbox.injection.SandboxNotificationsViewModel;
import app.styling.ButtonStyler;
import ui.listeners.ViewClickListener;

public class BubbleLoadBinding extends ButtonTextBindingBase implements ViewClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts includeLayout;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Pending work as bits: 0x1 is a model swap or all properties, 0x2 is token, 0x4 is
     * notificationsEnabled, 0x8 is notificationDataString, 0x10 is inProgress and 0x20 is a full
     * rebind from invalidateAll. It is read and written under synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final BubbleLoadView bubbleView;
    @Nullable
    private final View.OnClickListener tertiaryClickListener;
    @Nullable
    private final View.OnClickListener footerClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    static {
        // There are no included layouts. The one id entry makes mapBindings put the view with id
        // scrollView in slot 9, while the other views are found by their layout tags.
        includeLayout = null;
        (viewIds = new SparseIntArray()).put(ViewIds.scrollView, 9);
    }

    public BubbleLoadBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: slot 0 is the root, slots 1 to 8 are tagged views and slot 9 is the view
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, BubbleLoadBinding.includeLayout, viewIds));
    }

    private BubbleLoadBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed fields, matching the single slot that setModel
        // registers. The views go to the base in the order of slots 5, 7, 6, 2, 3, 1, 9 and 4.
        super(bindingComponent, root, 1, (Button) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (CheckBox) bindings[2], (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[9], (Button) bindings[4]);
        this.dirtyFlags = -1L;
        // Each setTag(null) clears the layout tag that mapBindings needed to find the view.
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bubbleView = (BubbleLoadView) bindings[8];
        this.bubbleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.checkBox.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        this.footerButton.setTag(null);
        this.setRootTag(root);
        // These ids come back to onItemClick. Id 3 is the footer and calls unregisterToken, 4 is
        // the primary button and calls sendTestNotification, 1 is the checkbox and calls
        // toggleNotifications, and 2 is the secondary button and calls registerToken. The
        // listeners are attached in executeBindings.
        this.footerClickListener = new ViewClickListener(this, 3);
        this.firstClickListener = new ViewClickListener(this, 4);
        this.secondClickListener = new ViewClickListener(this, 1);
        this.tertiaryClickListener = new ViewClickListener(this, 2);
        // Replaces the -1 with 0x20 and schedules the first pass, so that pass sets up the
        // listeners and reads every property.
        this.invalidateAll();
    }

    /**
     * Returns false for an unknown property id, so that change requests no rebind.
     */
    private boolean onChangeModelField(@NonNull final SandboxNotificationsViewModel sandboxNotificationsViewModel, final int n) {
        // BR._all shares bit 0x1 with a model swap, so all four values are read again.
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == BR.token) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == BR.notificationsEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == BR.notificationDataString) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (n == BR.inProgress) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        boolean b = true;
        // Only the model variable is accepted. Any other id returns false and stores nothing.
        if (BR.model == i) {
            this.setModel((SandboxNotificationsViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setModel(@Nullable final SandboxNotificationsViewModel model) {
        // Moves the slot-0 property listener from the previous model to this one, so callbacks
        // from the old model no longer set bits here. A null model only unregisters.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Because bit 0x1 is in every property mask, the requested rebind reads every property of
        // the new model.
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // b starts true and is cleared for an unknown id or a null model, so a click with no model
        // bound does nothing.
        boolean b = true;
        switch (n) {
            default:
                b = false;
                break;
            case 4: {
                final SandboxNotificationsViewModel model = this.model;
                if (model == null) {
                    b = false;
                }
                if (b) {
                    model.sendTestNotification();
                    break;
                }
                break;
            }
            case 3: {
                final SandboxNotificationsViewModel model2 = this.model;
                if (model2 == null) {
                    b = false;
                }
                if (b) {
                    model2.unregisterToken();
                    break;
                }
                break;
            }
            case 2: {
                final SandboxNotificationsViewModel model3 = this.model;
                if (model3 == null) {
                    b = false;
                }
                if (b) {
                    model3.registerToken();
                    break;
                }
                break;
            }
            case 1: {
                final SandboxNotificationsViewModel model4 = this.model;
                if (model4 == null) {
                    b = false;
                }
                if (b) {
                    model4.toggleNotifications();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the bits under the lock. A property change that arrives while the
        // views update sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SandboxNotificationsViewModel model = this.model;
        boolean isInProgress14 = false;
        String notificationDataString = null;
        boolean notificationsEnabled = false;
        String token = null;
        // 0x3F is the union of all bits. Each inner mask is one property's bit plus 0x1 and 0x20.
        // For example, a lone token change leaves 0x2: 0x2 & 0x23 is nonzero, so getToken runs,
        // while 0x2 & 0x25 is zero, so the checkbox is left alone.
        if ((dirtyFlags & 0x3FL)!=0L) {
            if ((dirtyFlags & 0x25L)!=0L) {
                // With no model the locals keep their defaults: null strings and false flags.
                if (model!=null) {
                    notificationsEnabled = model.isNotificationsEnabled();
                }
            }
            if ((dirtyFlags & 0x23L)!=0L) {
                if (model!=null) {
                    token = model.getToken();
                }
            }
            if ((dirtyFlags & 0x31L)!=0L) {
                if (model!=null) {
                    isInProgress14 = model.isInProgress();
                }
            }
            if ((dirtyFlags & 0x29L)!=0L) {
                if (model!=null) {
                    notificationDataString = model.getNotificationDataString();
                }
            }
        }
        // One-time setup on a full rebind attaches the click listeners, styles the root and makes
        // the title text scroll. Property changes alone never repeat it.
        if ((dirtyFlags & 0x20L)!=0L) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            ButtonStyler.applyStyle(rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false);
            this.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
            this.checkBox.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.tertiaryClickListener);
            this.footerButton.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0x31L)!=0L) {
            ViewBindingsKt.setVisibleOrGone(this.bubbleView, isInProgress14);
        }
        if ((dirtyFlags & 0x29L)!=0L) {
            // The same string drives the visibility of both the title and the subtitle, but sets
            // the text of the title only.
            ViewBindingsKt.setVisibleIfNotNull(this.titleText, notificationDataString);
            TextViewBindingAdapter.setText(this.titleText, notificationDataString);
            ViewBindingsKt.setVisibleIfNotNull(this.subtitleText, notificationDataString);
        }
        if ((dirtyFlags & 0x25L)!=0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, notificationsEnabled);
        }
        if ((dirtyFlags & 0x23L)!=0L) {
            TextViewBindingAdapter.setText(this.statusText, token);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x20 from invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only observed field, so callbacks for any other slot return false.
        return n == 0 && this.onChangeModelField((SandboxNotificationsViewModel) o, n2);
    }
}
