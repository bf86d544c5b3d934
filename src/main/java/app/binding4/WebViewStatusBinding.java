/*
 * Binds a WebViewModel to a screen that wraps an included generic_web_view_base_layout. The
 * included binding is kept in the viewModel field from WebViewBaseBinding, and the page data goes
 * to pageData. Besides passing the model to the included binding and setting the background from
 * the theme resource, it pads the root layout's top according to whether the back button is
 * visible. setData sets bit 2, a theme notification bit 4 and invalidateAll bit 8, and
 * executeBindings always finishes by running the included binding.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import app.web.WebViewModel;

public class WebViewStatusBinding extends WebViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mLayout;
    // bit 1: included layout, bit 2: page data, bit 4: theme property, bit 8: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        ViewDataBinding.IncludedLayouts pSIncludes = sIncludes;
        // The include sits at the root, index 0, and its binding lands in slot 1 of the mapped
        // array.
        pSIncludes.setIncludes(0, new String[]{"generic_web_view_base_layout"}, new int[]{1}, new int[]{com.ixtafen.core.arch.LayoutIds.generic_web_view_base_layout});

        sViewsWithIds = null;
    }

    public WebViewStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewStatusBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 2: slot 0 reports on the included binding and slot 1 on the page
        // data.
        super(bindingComponent, root, 2,
                (ToolbarLayoutBinding) bindings[1]
        );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.viewModel);

        this.mLayout = (ConstraintLayout) bindings[0];
        this.mLayout.setTag(null);

        setRootTag(root);
        // Replaces the -1 above with the full-rebind bit and invalidates the included binding too.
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
        // This layout names its variable model, where WebViewBinding uses viewModel.
        if (BR.model == variableId) {
            setData((app.web.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(WebViewModel data) {
        // Observation slot 1 holds the page data, matching case 1 in onFieldChange.
        updateRegistration(1, data);
        this.pageData = data;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // This boxed Boolean stays null when no model is set or when only the theme changed.
        Boolean isBackButtonVisible = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WebViewModel model = this.pageData;

        int colorResourceId = 0;

        if ((dirtyFlags & 0b1110) != 0) {

            // The back-button flag is read only for new page data or a full rebind, which are the
            // only cases that use it below.
            if ((dirtyFlags & 0b1010) != 0) {
                if (model != null) {
                    isBackButtonVisible = model.isBackButtonVisible();
                }
            }

            if (model != null) {
                colorResourceId = model.getThemeResId();
            }
        }

        if ((dirtyFlags & 0b1010) != 0) {
            this.viewModel.setViewModel(model);
            // Example: with bit 2 set and no model, the included binding gets null and
            // applyTopPadding receives null.
            RecyclerViewBindingsKt.applyTopPadding(this.mLayout, isBackButtonVisible);
        }

        if ((dirtyFlags & 0b1110) != 0) {

            ViewBindingsKt.setBackgroundColorAttr(this.mLayout, colorResourceId);
        }

        // Always runs, so the included binding's own pending changes land in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewModel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the included binding counts as pending here, since executeBindings
        // runs it.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidating the included binding as well makes the next pass rebind both.
        this.viewModel.invalidateAll();
        super.requestRebind();
    }
}
