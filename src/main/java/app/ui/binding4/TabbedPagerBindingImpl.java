/*
 * Connects a TelleNiaOverviewViewModel to a tabbed toolbar's back and close actions. Bits in
 * dirtyFlags record a new view model (1), a change to its backAction property (2) and setup (4),
 * and executeBindings takes them under a lock. The back action is refreshed on any bit. The close
 * action, a reused CloseActionHandler that points at the view model, is refreshed only for a new
 * view model or for setup. The pager is found by id and has no bindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.databinding.BR;
import app.tellenia.TelleNiaIds;
import app.tellenia.overview.TelleNiaOverviewViewModel;
import com.ixtafen.core.ui.toolbars.ToolbarTabView;

public class TabbedPagerBindingImpl extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager has an id but no bindings, so it takes slot 2 of the three-slot array and its
        // tag is left as it is.
        sViewsWithIds.put(TelleNiaIds.pager, 2);
    }

    /**
     * Created on the first bind that has a view model and reused afterwards; bindViewModel
     * re-points it on each full pass.
     */
    private CloseActionHandler closeActionHandler;
    /**
     * Overwritten with 4 by the constructor's invalidateAll before any pass.
     */
    private long dirtyFlags = -1L;

    public TabbedPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean onViewModelChanged(TelleNiaOverviewViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // The backAction property sets bit 2, which only mask 7 covers, so this change refreshes
        // the back action alone.
        if (fieldId == BR.backAction) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            handled = true;
            setViewModel((TelleNiaOverviewViewModel) variable);
        }
        return handled;
    }

    public void setViewModel(@Nullable TelleNiaOverviewViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        TelleNiaOverviewViewModel viewModel = this.viewModel;
        CloseActionHandler closeHandler = null;
        Function0<Unit> backAction = null;
        // For example, dirtyBits 2 from a backAction change: 7 & 2 is nonzero, so
        // getShowOnboardingAction is read and set on the toolbar, but 5 & 2 is zero, so the close
        // action is left as it is.
        if ((7L & dirtyBits) != 0L) {
            if ((dirtyBits & 5L) != 0L && viewModel != null) {
                if (closeActionHandler == null) {
                    closeActionHandler = new CloseActionHandler();
                }
                closeHandler = closeActionHandler.bindViewModel(viewModel);
            }
            // With a null view model, backAction stays null and the toolbar's back action is set
            // to null; the close action also gets null when bit 1 or 4 is set.
            if (viewModel != null) {
                backAction = viewModel.getShowOnboardingAction();
            }
        }
        if ((7L & dirtyBits) != 0L) {
            this.toolbarTabs.setOnBackAction(backAction);
        }
        if ((dirtyBits & 5L) != 0L) {
            this.toolbarTabs.setOnCloseAction(closeHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops other pending bits, but 4 passes both masks, so both actions are
            // rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TabbedPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the single observed object, the view model; slot 0 is both the root and the
        // coordinator field.
        super(bindingComponent, root, 1,
                (CoordinatorLayout) bindings[0],
                (ToolbarTabView) bindings[1],
                (ViewPager2) bindings[2]
        );
        this.coordinator.setTag(null);
        this.toolbarTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((TelleNiaOverviewViewModel) object, fieldId);
    }

    /**
     * Wraps the view model's navigateBack as a Kotlin no-argument function for the toolbar's close
     * action, and one instance is shared across binds.
     */
    public static class CloseActionHandler implements Function0<Unit> {
        @Nullable
        private TelleNiaOverviewViewModel viewModel;

        @Nullable
        @Override
        public Unit invoke() {
            this.viewModel.navigateBack();
            return Unit.INSTANCE;
        }

        // Returns null when no view model is bound, so no close action is set.
        @Nullable
        public CloseActionHandler bindViewModel(@Nullable TelleNiaOverviewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
