/*
 * Tracks pending work as bits in dirtyFlags: 0x1 marks a model change (a new model, or a change of
 * the observed one), and 0x2 marks a full invalidation. executeBindings takes and clears the flags
 * under the object's lock, then re-reads both model properties on every pass, whichever bit was
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.image.ViewBindingsKt;
import app.listeners.CheckedListener;
import payment.ui.MobilePayViewModel;

/**
 * Payment settings' MobilePay cell (payment_settings_cell_mobilepay): shown while MobilePay is
 * available, its switch shows and sets whether MobilePay is enabled (MobilePayViewModel).
 */
public class CellBindingBaseImpl extends CellBindingBase implements CheckedListener.CheckedHandler {
    private final View rowLayout;
    private final SwitchCompat switchView;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * -1 sets every bit, so the binding is pending until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long dirtyFlags = -1L;

    public CellBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CellBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        rowLayout = (View) bindings[0];
        rowLayout.setTag(null);
        switchView = (SwitchCompat) bindings[1];
        switchView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onCheckedChange, which does not read it.
        checkedListener = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((MobilePayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable MobilePayViewModel model) {
        // Slot 0 observes the model, so its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChange(int sourceId, CompoundButton view, boolean checked) {
        MobilePayViewModel model = this.model;
        // Comparing first skips the write when executeBindings set the switch to the model's own
        // value; e.g. enabled true sets checked true, which equals the model, so nothing is
        // written.
        if (model != null && checked != model.isMobilePayEnabled()) {
            model.setMobilePayEnabled(checked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobilePayViewModel model = this.model;
        boolean available = model != null && model.isAvailable();
        boolean enabled = model != null && model.isMobilePayEnabled();
        ViewBindingsKt.setVisibleOrGone(rowLayout, available);
        CompoundButtonBindingAdapter.setChecked(switchView, enabled);
        // Only passes after invalidateAll (bit 0x2), such as the first, attach the listener; a
        // model change alone (0x1) leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(switchView, checkedListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is watched; returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
