/*
 * Holds the title and toolbar views and the CreditCardPresenter field for a screen binding. Its
 * subclass sets the presenter and binds these views, and the constructor only stores the views the
 * subclass passes in after the base binding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.payment.CreditCardPresenter;

@SuppressWarnings({ "GeneratedCode", "deprecation" }) public abstract class ToolbarBindingBase extends ViewDataBinding {

    @Nullable protected CreditCardPresenter model;

    @NonNull public final TextView title;
    @NonNull public final ToolbarView toolbar;

    protected ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, TextView title
    , ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.toolbar = toolbar;
    }
}
