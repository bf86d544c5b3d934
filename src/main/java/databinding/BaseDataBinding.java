/*
 * Abstract binding base whose single variable is an OptionItem held in the protected viewModel
 * field. inflate passes the default binding component to the deprecated inflateWithComponent,
 * which inflates the layout identified by DrawableIds.firstDrawable with no parent and without
 * attaching. Subclasses implement setViewModel, and CheckBoxBindingImpl reads the field during its
 * binding passes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feedback.DrawableIds;
import app.ui.options.OptionItem;

public abstract class BaseDataBinding extends ViewDataBinding {
    @Deprecated
    public static BaseDataBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        final BaseDataBinding binding = ViewDataBinding.inflateInternal(inflater, DrawableIds.firstDrawable, null, false, component);
        return binding;
    }

    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        final BaseDataBinding binding = inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
        return binding;
    }

    public abstract void setViewModel(@Nullable OptionItem viewModel);

    protected OptionItem viewModel;

    protected BaseDataBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
