/*
 * Abstract base binding for a layout with one Button. It holds the button and the
 * ScannerSelectionViewModel that subclasses bind into it. The constructor passes the local field
 * count straight to ViewDataBinding.
 */
package scanner.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.scanner.base.ScannerSelectionViewModel;

public abstract class ScannerButtonBinding extends ViewDataBinding {
    public final Button button;
    protected ScannerSelectionViewModel viewModel;

    protected ScannerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
