/*
 * Abstract base for a radio-button row. It holds the RadioButton and a ScannerTypeItem. The
 * three-argument inflate uses DataBindingUtil's default component and delegates to the
 * four-argument form. That form inflates ScannerLayouts.scannerRadio through inflateInternal and
 * casts the result.
 */
package scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scanner.ui.ScannerLayouts;
import com.ixtafen.scanner.base.ScannerSelectionViewModel;

public abstract class ScannerRadioBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    protected ScannerSelectionViewModel.ScannerTypeItem viewModel;

    public static ScannerRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScannerRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding made for this layout extends ScannerRadioBinding. Any other
        // type fails with ClassCastException.
        return (ScannerRadioBinding) ViewDataBinding.inflateInternal(inflater, ScannerLayouts.scannerRadio, root, attachToRoot, component);
    }

    protected ScannerRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
