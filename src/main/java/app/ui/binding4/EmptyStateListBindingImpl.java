/*
 * Binds a TelleNiaListViewModel to a screen that shows either a RecyclerView of items or an
 * empty-state view, along with a loading indicator. The view model is registered as observable
 * field 0, so each property change reaches onViewModelChanged, which sets one bit in dirtyFlags.
 * executeBindings takes the bits under a lock, calls only the getters whose masks match and
 * updates only the matching views. Setup sets bit 64, which every mask includes, so the first pass
 * reads everything and installs the list adapter.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewBindingsKt;
import app.menu2.DiffItem;
import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
import app.tellenia.list.WeldeTorItemDelegate;
import app.tellenia.list.TelleNiaListViewModel;
import app.ui.text.TextResource;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.EmptyStateView;

import java.util.List;

public class EmptyStateListBindingImpl extends EmptyStateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings finds every view here from the layout, and none is placed by id, so this
        // table is null.
        sViewsWithIds = null;
    }

    /**
     * Overwritten with 64 by the constructor's invalidateAll before any pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final BubbleLoadView loadingView;

    public EmptyStateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the list, the empty view and the loading indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 1 model, 2 emptyState, 4 items, 8 emptyTitle, 16 emptyBody, 32 loading; 64 is reserved
     * for setup.
     */
    private boolean onViewModelChanged(TelleNiaListViewModel model, int fieldId) {
        // BR._all sets the model bit, which every mask in executeBindings except the adapter's 64
        // includes, so one all-properties report refreshes every view.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.emptyState) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.items) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.emptyBody) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.emptyTitle) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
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
            setViewModel((TelleNiaListViewModel) variable);
        }
        return handled;
    }

    public void setViewModel(@Nullable TelleNiaListViewModel viewModel) {
        // Registers before assigning, so change reports come from the new view model; passing null
        // ends observation, and the next pass gives every view its default.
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
        TelleNiaListViewModel viewModel = this.viewModel;
        // Defaults for a null view model: emptyState false makes flag true, so the list gets true
        // and the empty view false, while title, body and items stay null and progress false.
        boolean emptyState = false;
        boolean flag = false;
        boolean progress = false;
        List<DiffItem> items = null;
        TextResource emptyMessage = null;
        TextResource title = null;
        // 127 covers all seven bits. Each mask below is model plus setup plus one property, for
        // example 73 = 64 + 8 + 1 for emptyTitle.
        if ((127L & dirtyBits) != 0L) {
            if ((dirtyBits & 73L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            }
            if ((dirtyBits & 81L) != 0L && viewModel != null) {
                emptyMessage = viewModel.getEmptyMessage();
            }
            if ((dirtyBits & 69L) != 0L && viewModel != null) {
                items = viewModel.getItems();
            }
            if ((dirtyBits & 67L) != 0L) {
                if (viewModel != null) {
                    emptyState = viewModel.isEmptyState();
                }
                // flag is computed and used under the same mask, so the list and the empty view
                // always receive opposite visibility values.
                flag = !emptyState;
            }
            if ((dirtyBits & 97L) != 0L && viewModel != null) {
                progress = viewModel.isInProgress();
            }
        }
        // For example, an emptyState change gives dirtyBits 2: 2 & 67 is nonzero, but 2 & 73, 2 &
        // 81, 2 & 69 and 2 & 97 are all zero, so only these two visibility calls run.
        if ((dirtyBits & 67L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.emptyView, emptyState);
            ViewBindingsKt.setVisibleOrGone(this.listView, flag);
        }
        if ((dirtyBits & 73L) != 0L) {
            // The title is read when the emptyTitle bit is set and shown as the empty view's title.
            this.emptyView.setTitle(title);
        }
        if ((dirtyBits & 81L) != 0L) {
            this.emptyView.setBody(emptyMessage);
        }
        if ((dirtyBits & 97L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, progress);
        }
        // Only the setup bit installs the adapter, so a new view model keeps the existing one;
        // this runs before setItems, so the setup pass sets the adapter before the items.
        if ((dirtyBits & 64L) != 0L) {
            this.listView.setAdapter(WeldeTorItemDelegate.newInstance());
        }
        // An items change alone, dirtyBits 4, passes only this mask, so the list gets its new
        // items and the empty view and loading indicator are untouched.
        if ((dirtyBits & 69L) != 0L) {
            RecyclerViewBindingsKt.setItems(this.listView, items);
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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private EmptyStateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the single observed object, the view model; slot 0 is the root and slot 3 the
        // loading view, both kept only in this subclass.
        super(bindingComponent, root, 1,
                (EmptyStateView) bindings[2],
                (RecyclerView) bindings[1]
        );
        this.emptyView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (BubbleLoadView) bindings[3];
        this.loadingView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registration; reports for any other index are refused.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((TelleNiaListViewModel) object, fieldId);
    }
}
