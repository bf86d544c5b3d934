/*
 * Abstract base for bindings driven by a ScannerSelectionViewModel. It holds the view-model field
 * and requires subclasses, such as ScannerListBinding, to implement setViewModel.
 */
package scanner.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.scanner.base.ScannerSelectionViewModel;

public abstract class ScannerViewModelBinding extends ViewDataBinding {
    protected ScannerSelectionViewModel viewModel;

    public abstract void setViewModel(ScannerSelectionViewModel scannerSelectionViewModel);

    protected ScannerViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
