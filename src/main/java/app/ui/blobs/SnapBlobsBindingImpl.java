/*
 * Keeps the blob screen's views in step with a BaseHomeViewModel and the BaseFeedViewModel it
 * returns as section model. Changes from either observable reach onFieldChange, which sets one bit
 * per property in dirtyFlags and reports the change. executeBindings then reads only the values
 * whose bits are set and pushes them into the views. The view model arrives through setViewModel
 * or setVariable; until then every read is skipped and the views get null, false or 0.
 */
package app.ui.blobs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.BaseHomeViewModel;
import app.databinding.BR;
import ro.quarevio.store.R;
import viewmodel.BaseFeedViewModel;

import kotlin.jvm.functions.Function2;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import app.resources2.BlobLayoutKt;
import app.resources2.SizeListener;
import app.searchbar.SeekListener;

import com.ixtafen.blobs.BlobLayout;
import com.ixtafen.blobs.SnapScrollView;
import com.ixtafen.core.ui.BubbleLoadView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import app.clicks.ClickHandlers;

import app.styling.ButtonStyler;
import app.menu2.DiffItem;

public class SnapBlobsBindingImpl extends SnapBlobsBinding implements ClickHandlers.ClickListener {
    /**
     * There are no included layouts, so mapBindings resolves none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only clickableView is looked up by view id, into slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor for clickableView; its clicks end in onItemClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits; outside the constructor they are read and written only under this
     * object's lock.
     */
    private long dirtyFlags;

    private final CoordinatorLayout coordinator;
    private final BubbleLoadView loadView;


    static {
        sViewsWithIds.put(R.id.clickableView, 6);
    }

    public SnapBlobsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, cast in the private constructor as 0 coordinator, 1 scrollView, 2
        // blobLayout, 3 container, 4 recyclerView, 5 loadView and 6 clickableView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int _field) {
        // Local field 0 is the section model registered in executeBindings, and 1 is the view
        // model registered in setViewModel, matching the count 2 given to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeSectionModel((BaseFeedViewModel) object, _field);
            case 1:
                return onChangeViewModel((BaseHomeViewModel) object, _field);
            default:
                return false;
        }
    }

    private boolean onChangeSectionModel(BaseFeedViewModel newsFeedModel, int _field) {
        // Section-model properties own bits 1, 4, 8 and 16; true reports the change as relevant,
        // while false ignores the property.
        if (_field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (_field == BR.items) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (_field == BR.scrollPosition) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (_field == BR.scrollToTop) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BaseHomeViewModel newsPreviewModel, int _field) {
        // Bit 2 stands for a new or wholly changed view model; bits 32 through 2048 each stand for
        // one property.
        if (_field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (_field == BR.scrollEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (_field == BR.selectedZone) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (_field == BR.blobs) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (_field == BR.layoutBlobs) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (_field == BR.sheetDraggable) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (_field == BR.sheetState) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        if (_field == BR.loading) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    // Each bit of dirtyFlags marks a changed property; bit 4096 requests the full initial bind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseHomeViewModel viewModel = this.viewModel;
        boolean hasItem = false;
        List<com.ixtafen.blobs.Blob> elements = null;
        int i = 0;
        boolean layoutBlobs = false;
        boolean navState = false;
        boolean index = false;
        SizeListener invoke = null;
        Function2<Integer, Integer, kotlin.Unit> operator = null;
        SeekListener limit = null;
        boolean pred = false;
        int index2 = 0;
        BaseFeedViewModel item = null;
        BlobLayout.OnBlobsFinishedLoadingListener scrollEnabled = null;
        BlobLayout.OnBlobClickListener sort = null;
        int notify = 0;
        List<DiffItem> unaryOperator = null;
        // 8191 covers all thirteen bits, 1 through 4096; with none set, nothing is read or
        // written.
        if ((dirtyFlags & 8191) != 0) {
            // Each mask joins a property bit with 2 and 4096. For example, 4610 is 512 + 2 + 4096,
            // so sheetDraggable is reread on its own change, on a new view model or on a full
            // bind.
            if ((dirtyFlags & 4610) != 0 && viewModel != null) {
                hasItem = viewModel.isSheetDraggable();
            }
            // 4127 joins the section-model bits 1, 4, 8 and 16 with 2 and 4096, so the section
            // model is fetched when any of them is set.
            if ((dirtyFlags & 4127) != 0) {
                if (viewModel != null) {
                    item = viewModel.getSectionModel();
                }
                // Runs even with a null item, so local field 0 follows whatever section model the
                // view model now returns.
                updateRegistration(0, item);
                if ((dirtyFlags & 4115) != 0 && item != null) {
                    index = item.shouldScrollToTop();
                }
                // Worked case: flags 8 (scrollPosition only) give nonzero results for 4127 and
                // 4107 and zero for every other mask, so only the scroll-position listener is
                // rebound.
                if ((dirtyFlags & 4107) != 0 && item != null) {
                    index2 = item.getScrollPosition();
                    operator = item.getOnScrollPositionChanged();
                }
                if ((dirtyFlags & 4103) != 0 && item != null) {
                    unaryOperator = item.getItems();
                }
            }
            // 4098 is 2 + 4096: the four listeners are reread only for a new view model or a full
            // bind, never for a single property change.
            if ((dirtyFlags & 4098) != 0 && viewModel != null) {
                scrollEnabled = viewModel.getOnBlobsFinishedLoading();
                sort = viewModel.getOnBlobClickListener();
                invoke = viewModel.getOnBlobsZoneScrolled();
                limit = viewModel.getBottomSheetCallback();
            }
            if ((dirtyFlags & 4482) != 0 && viewModel != null) {
                layoutBlobs = viewModel.isLayoutBlobs();
                elements = viewModel.getBlobs();
            }
            if ((dirtyFlags & 4130) != 0 && viewModel != null) {
                navState = viewModel.isScrollEnabled();
            }
            if ((dirtyFlags & 4162) != 0 && viewModel != null) {
                notify = viewModel.getSelectedZone();
            }
            if ((dirtyFlags & 6146) != 0 && viewModel != null) {
                pred = viewModel.isLoading();
            }
            if ((dirtyFlags & 5122) != 0 && viewModel != null) {
                i = viewModel.getSheetState();
            }
        }
        // Views are written after all reads, each guarded by the same mask that guarded its read.
        if ((dirtyFlags & 4098) != 0) {
            this.blobLayout.setOnBlobClickListener(sort);
            this.blobLayout.setOnBlobsFinishedLoading(scrollEnabled);
            ViewBindingsKt.bindBottomSheetCallback(this.container, limit);
            this.scrollView.setOnBlobsZoneScrolled(invoke);
        }
        if ((dirtyFlags & 4482) != 0) {
            BlobLayoutKt.layoutBlobs(this.blobLayout, elements, layoutBlobs);
        }
        if ((dirtyFlags & 4610) != 0) {
            ViewBindingsKt.setSheetDraggable(this.container, hasItem);
        }
        if ((dirtyFlags & 5122) != 0) {
            ViewBindingsKt.setSheetState(this.container, i);
        }
        // Bit 4096 comes from invalidateAll, so the click listener, button style and divider
        // decoration are applied on full binds and skipped on property changes.
        if ((dirtyFlags & 4096) != 0) {
            this.clickableView.setOnClickListener(this.clickListener);
            ButtonStyler.applyStyle(this.clickableView, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            ViewBindingsKt.addItemDecoration(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.news_feed_divider));
        }
        if ((dirtyFlags & 6146) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadView, pred);
        }
        if ((dirtyFlags & 4103) != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, unaryOperator);
        }
        if ((dirtyFlags & 4115) != 0) {
            ViewBindingsKt.scrollToTopIf(this.recyclerView, index);
        }
        if ((dirtyFlags & 4107) != 0) {
            ViewBindingsKt.addScrollPositionListener(this.recyclerView, 0, index2, operator);
        }
        if ((dirtyFlags & 4130) != 0) {
            this.scrollView.setEnabled(navState);
        }
        if ((dirtyFlags & 4162) != 0) {
            this.scrollView.selectZone(notify);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 4096 left by invalidateAll, means the views lag behind
            // the models.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 4096 alone reruns every group: every mask
            // includes it.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BaseHomeViewModel) variable);
        return true;
    }

    public void setViewModel(BaseHomeViewModel newsPreviewModel) {
        // Registering the model as local field 1 lets its later changes set bits through
        // onChangeViewModel.
        updateRegistration(1, newsPreviewModel);
        this.viewModel = newsPreviewModel;
        synchronized (this) {
            // Bit 2 reruns every read group on the next pass, but not the 4096-only group.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once, so the null check and the call use the same object.
        BaseHomeViewModel item = this.viewModel;
        if (item != null) {
            // A click with no view model does nothing.
            item.onViewClicked();
        }
    }

    private SnapBlobsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] other) {
        super(bindingComponent, root, 2, (BlobLayout) other[2], (LinearLayout) other[3], (View) other[6], (RecyclerView) other[4], (SnapScrollView) other[1]);
        // Every bit is set for now; invalidateAll at the end replaces this with 4096.
        this.dirtyFlags = -1L;
        // Clears the views' binding tags; clickableView, found by id through sViewsWithIds, is not
        // cleared here.
        this.blobLayout.setTag(null);
        this.container.setTag(null);
        this.coordinator = (CoordinatorLayout) other[0];
        this.coordinator.setTag(null);
        this.loadView = (BubbleLoadView) other[5];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // onItemClick does not read the source id 1 given here.
        this.clickListener = new ClickHandlers(this, 1);
        // Sets 4096 and schedules the first full bind.
        invalidateAll();
    }
}
