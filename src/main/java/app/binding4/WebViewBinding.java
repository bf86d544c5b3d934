/*
 * Binds a WebViewModel to a screen that wraps an included generic_web_view_base_layout. The model
 * is handed to the included binding in toolbarCard, and its theme resource sets the root layout's
 * background. setData observes the model in slot 1 and marks bit 2, a theme notification marks bit
 * 4, and slot 0 reports on the included binding with bit 1. executeBindings applies whatever the
 * bits ask for and then always runs the included binding, and hasPendingBindings and invalidateAll
 * also reach into the included binding.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.web.WebViewModel;

public class WebViewBinding extends ToolbarWrapperBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mLayout;
    // bit 1: included layout, bit 2: page data, bit 4: theme property, bit 8: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        ViewDataBinding.IncludedLayouts fSIncludes = sIncludes;
        // The include sits at view index 0, the root; its binding goes to slot 1 of the mapped
        // array and is inflated from generic_web_view_base_layout.
        fSIncludes.setIncludes(0, new String[]{"generic_web_view_base_layout"}, new int[]{1}, new int[]{com.ixtafen.core.arch.LayoutIds.generic_web_view_base_layout});

        sViewsWithIds = null;
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 the included layout's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 2,
                (ToolbarLayoutBinding) bindings[1]
        );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.toolbarCard);

        this.mLayout = (ConstraintLayout) bindings[0];
        this.mLayout.setTag(null);

        setRootTag(root);
        // Replaces the -1 above with the full-rebind bit and invalidates the included binding as
        // well.
        invalidateAll();
    }

    private boolean onChangeViewModel(ToolbarLayoutBinding viewModel,
                                      int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(WebViewModel data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.themeResId) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.binding4.ToolbarLayoutBinding) object,
                        fieldId);
            case 1:
                return onChangeData((app.web.WebViewModel) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout variable named viewModel carries the page data; any other id returns false.
        if (BR.viewModel == variableId) {
            setData((app.web.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(WebViewModel data) {
        // Observation slot 1 holds the page data; slot 0 belongs to the included binding.
        updateRegistration(1, data);
        this.viewModel = data;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WebViewModel model = this.viewModel;

        int colorResourceId = 0;

        // 0b1110 means new page data (bit 2), a theme change (bit 4) or a full rebind (bit 8); bit
        // 1 alone reads nothing.
        if ((dirtyFlags & 0b1110) != 0) {

            if (model != null) {
                colorResourceId = model.getThemeResId();
            }
        }

        // Example: a theme notification leaves the flags at 4, so 4 & 0b1010 is zero and the
        // included binding keeps its model while the background is updated.
        if ((dirtyFlags & 0b1010) != 0) {
            this.toolbarCard.setViewModel(model);
        }

        if ((dirtyFlags & 0b1110) != 0) {

            ViewBindingsKt.setBackgroundColorAttr(this.mLayout, colorResourceId);
        }

        // Runs unconditionally, so the included binding's own pending changes are applied in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (this.toolbarCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidating the included binding too makes the next pass rebind the whole screen.
        this.toolbarCard.invalidateAll();
        super.requestRebind();
    }
}
