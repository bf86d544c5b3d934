/*
 * Binds a ToolbarViewModel to a layout with a message TextView and a toolbar. The only bound
 * behaviour is the toolbar's close action, which calls goBack on the model. Setting a model marks
 * bit 0x1 and invalidateAll marks 0x2. Either bit makes executeBindings point a cached CloseAction
 * at the current model and hand it to the toolbar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.toolbar.ToolbarViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import app.databinding.BR;
import bonus.ViewIds;

import kotlin.Unit;

public class TextToolbarLayoutBinding extends TextToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means a model was set or all of its properties changed, and 0x2 means a full rebind. No
     * single property is tracked.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private CloseAction closeAction;
    static {
        // The message text is placed into slot 2 by id. It keeps its tag, and nothing is bound to
        // it.
        sViewsWithIds.put(ViewIds.messageText, 2);
    }

    public TextToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (ToolbarView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, because the close action depends only on which model is set; a single
     * property change returns false.
     */
    private boolean onViewModelFieldChanged(ToolbarViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {

                    this.mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ToolbarViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextToolbarLayoutBinding.CloseAction viewModelCloseV = null;
        ToolbarViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both bits, so every pass with work does the same thing. A null model
        // leaves the action null, which clears the toolbar's close handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                {
                    TextToolbarLayoutBinding.CloseAction refValue = this.closeAction;
                    if (refValue == null) {
                        refValue = new TextToolbarLayoutBinding.CloseAction();
                        this.closeAction = refValue;
                    }
                    // The cached CloseAction is reused and pointed at the current model.
                    viewModelCloseV = refValue.bind(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setOnCloseAction(viewModelCloseV);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full rebind bit 0x2 falls within mask 0x3, so the close action is applied again.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class CloseAction implements Function0<Unit> {
        private ToolbarViewModel viewModel;
        @Override
        public Unit invoke() {
            viewModel.goBack();
            return null;
        }
        /**
         * Returns null for a null model, so no action is installed. Otherwise invoke forwards to
         * goBack on the model bound last.
         */
        public TextToolbarLayoutBinding.CloseAction bind(ToolbarViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }
}
