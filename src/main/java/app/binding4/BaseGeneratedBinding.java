/*
 * Abstract data-binding base for the layout with id ArchViewIds.simpleCounter, holding an
 * IdDiffItem model that subclasses bind. Both inflate overloads end in inflateInternal, and the
 * three-argument form supplies the default binding component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.arch.ArchViewIds;

import ui.items.IdDiffItem;

public abstract class BaseGeneratedBinding extends ViewDataBinding {

    protected IdDiffItem viewModel;

    protected BaseGeneratedBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    // inflate

    public static BaseGeneratedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseGeneratedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        // The cast succeeds only if the binding created for this layout id extends this class;
        // otherwise it throws ClassCastException.
        return (BaseGeneratedBinding) inflateInternal(inflater, ArchViewIds.simpleCounter, root, attach, component);
    }
}
