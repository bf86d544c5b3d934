/*
 * Binds a single RadioButton to a ScannerTypeItem. Checked comes from isActive, enabled from
 * isEnabled and the text from getUpperCaseName. A click listener runs the item's onClick function
 * on each tap. The item is not observed (zero local fields, and onFieldChange returns false), so
 * the view changes only when setViewModel or invalidateAll sets a dirty bit. Bit 1 means item set
 * and bit 2 means full rebind.
 */
package scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import kotlin.jvm.functions.Function0;
import app.databinding.BR;
import com.ixtafen.scanner.base.ScannerSelectionViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import app.ui.listeners.IndexedClickListener;

public class ScannerRadioItemBinding extends ScannerRadioBinding implements IndexedClickListener.IndexedClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScannerRadioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ScannerRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change notifications.
        super(bindingComponent, root, 0, (RadioButton) bindings[0]);
        this.dirtyFlags = -1;
        this.radioButton.setTag((Object) null);
        setRootTag(root);
        // Index 1 is the only source, and onItemClick ignores sourceId.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 covers both the property mask 3 and the listener block.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ScannerSelectionViewModel.ScannerTypeItem) variable);
        return true;
    }

    public void setViewModel(ScannerSelectionViewModel.ScannerTypeItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean ViewModelActive;
        boolean ViewModelEnabled;
        long dirtyFlags;
        String ViewModelUpperCaseName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScannerSelectionViewModel.ScannerTypeItem ViewModel = this.viewModel;
        // 3 is 1 and 2. A null item leaves the button unchecked, disabled and with null text.
        if ((dirtyFlags & 3) == 0 || ViewModel == null) {
            ViewModelActive = false;
            ViewModelEnabled = false;
        } else {
            boolean ViewModelActive2 = ViewModel.isActive();
            String viewModelUpperCaseName = ViewModel.getUpperCaseName();
            ViewModelEnabled = ViewModel.isEnabled();
            ViewModelActive = ViewModelActive2;
            ViewModelUpperCaseName = viewModelUpperCaseName;
        }
        if ((dirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, ViewModelActive);
            this.radioButton.setEnabled(ViewModelEnabled);
            TextViewBindingAdapter.setText(this.radioButton, ViewModelUpperCaseName);
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is attached once, on a full rebind. Swapping items later does not
            // reattach it.
            this.radioButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // The item is read at tap time, so after setViewModel the same listener runs the new
        // item's onClick. A null item or a null onClick makes the tap do nothing, and the Unit
        // result is discarded.
        ScannerSelectionViewModel.ScannerTypeItem viewModel = this.viewModel;
        if (viewModel != null) {
            Function0<Unit> onClick = viewModel.getOnClick();
            if (onClick != null) {
                Unit unit = onClick.invoke();
            }
        }
    }
}
