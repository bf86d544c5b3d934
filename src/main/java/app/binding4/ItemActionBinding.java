package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.arch.ArchViewIds;

import ui.widgets2.Illustration;

/**
 * Base for the itemAction layout binding. It shows one drawable illustration.
 */
public abstract class ItemActionBinding extends ViewDataBinding {

    protected Illustration.Drawable viewModel;

    protected ItemActionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    // inflate

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        // Inflates ArchViewIds.itemAction. The cast relies on that layout producing an
        // ItemActionBinding.
        return (ItemActionBinding) inflateInternal(inflater, ArchViewIds.itemAction, root, attach, component);
    }

    /**
     * Implementations must flag a change and request a rebind so the image follows the new
     * illustration.
     */
    public abstract void setViewModel(Illustration.Drawable item);
}
