/*
 * Binds a layout holding a toolbar and a fragment container to a RewardsOverviewViewModel, so that
 * the toolbar's close action calls the view model's navigateBack. setViewModel registers the view
 * model for change callbacks and sets a dirty bit. onViewModelChanged sets the same bit when the
 * observed object reports a whole-object change. executeBindings later takes and clears the bits
 * under the lock, then pushes a close action into the toolbar. One FragmentCloseAction is created
 * per binding and repointed at the current view model, so a null view model leaves the toolbar
 * with a null action.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.rewards.RewardsOverviewViewModel;
import ro.quarevio.store.R;

public class FragmentToolbarBinding extends FragmentToolbarBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private FragmentToolbarBinding.FragmentCloseAction closeAction;
    // Bits of the pending changes; all set until the first bind
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // Only the fragment container is found by resource id, at slot 2. Slots 0 and 1, the root
        // layout and the toolbar, are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public FragmentToolbarBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // The 3 is the size of the slot array that mapBindings returns, and the private
        // constructor reads indexes 0 to 2 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private FragmentToolbarBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0, the view model, is used.
        super(bindingComponent, root, 1
              , (FragmentContainerView) bindings[2]
              , (ToolbarView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first bind. dirtyFlags starts at -1L, and invalidateAll replaces it with
        // 2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags is read under the lock because setViewModel, onViewModelChanged and
            // executeBindings also change it only inside synchronized blocks.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 238 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (238 == variableId) {
            setViewModel((RewardsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means rebind everything. executeBindings tests 0x3, so this bit alone
                // reruns the close-action binding.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel, and other ids are
                // ignored.
                return onViewModelChanged((RewardsOverviewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(final RewardsOverviewViewModel ViewModel,
            final int fieldId) {
        // Only fieldId 0, a change of the whole object, counts here. A notification for a single
        // property is reported as unhandled and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final RewardsOverviewViewModel ViewModel) {
        // Registering before storing moves the change listener from the old view model to this
        // one, so a replaced model stops setting dirty bits.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 238 changed, then asks for a rebind
        // with the new value.
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is one locked step. A change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        RewardsOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // close action bound to viewModel
        FragmentToolbarBinding.FragmentCloseAction viewModelCloseAction = null;
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Reuses the one FragmentCloseAction of this binding and only repoints it at the
                // current view model.
                viewModelCloseAction = null == this.closeAction ? (this.closeAction = new FragmentToolbarBinding.FragmentCloseAction()) : this.closeAction;
                viewModelCloseAction = viewModelCloseAction.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null the action stays null, so the toolbar is given no close
            // action.
            this.toolbar.setOnCloseAction(viewModelCloseAction);
        }
    }

    /**
     * Kotlin no-argument function handed to the toolbar. invoke forwards to navigateBack on the
     * bound view model and returns null as its Unit result. It relies on bind having stored a
     * non-null view model.
     */
    public static class FragmentCloseAction implements Function0<Unit> {
        private RewardsOverviewViewModel value;
        @Override
        public Unit invoke() {
            this.value.navigateBack();
            return null;
        }

        public FragmentToolbarBinding.FragmentCloseAction bind(
                RewardsOverviewViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller use the result directly as no
            // action.
            return (value == null) ? null : this;
        }
    }
}
