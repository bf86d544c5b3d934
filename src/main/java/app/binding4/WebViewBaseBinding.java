/*
 * Base binding for the web view screen. It holds the included toolbar layout's binding and the
 * WebViewModel page data that the subclass sets.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final ToolbarLayoutBinding viewModel;
    protected WebViewModel pageData;

    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ToolbarLayoutBinding viewModel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
    }
}
