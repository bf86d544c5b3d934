/*
 * Binds a MockFeatureListModel to a constraint layout holding a recycler list and a button. The
 * list shows getFeatures, the button is enabled only while hasOverrides is true, and a button
 * click calls resetAll. Property changes on the view model set bits in mDirtyFlags.
 * executeBindings clears those bits and uses masks so that each property refreshes only the views
 * that depend on it. A full rebind also installs the adapter, the style and the click listener.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.RecyclerViewBindingsKt;
import app.databinding.BR;
import app.sandbox.ViewIds;
import dortara.MockFeatureAdapter;
import dortara.MockFeatureItem;
import dortara.MockFeatureListModel;
import ui.listeners.ViewClickListener;
import app.styling.ButtonStyler;

public class ConstraintListBinding extends AbstractBarrierListBinding implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 is a new view model or its data property, bit 2 features, bit 4 hasOverrides, and bit
     * 8 a full rebind from invalidateAll.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The barrier and the frame are located by view id at slots 3 and 4 of the mapped array.
        // The constructor does not untag them, unlike the recycler view and the button at slots 1
        // and 2.
        sparseIntArray.put(ViewIds.barrier, 3);
        sViewsWithIds.put(ViewIds.frameLayout, 4);
    }

    public ConstraintListBinding(DataBindingComponent bindingComponent, View view) {
        // Five views are mapped; slot 0 is the root constraint layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(MockFeatureListModel mockFeatureListModel, int i) {
        if (i == BR.data) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == BR.features) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != BR.hasOverrides) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((MockFeatureListModel) obj);
        return true;
    }

    public void setViewModel(MockFeatureListModel mockFeatureListModel) {
        updateRegistration(0, mockFeatureListModel);
        this.viewModel = mockFeatureListModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ui.listeners.ViewClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        MockFeatureListModel mockFeatureListModel = this.viewModel;
        // Only one listener exists, so the click id is ignored. Nothing happens without a view
        // model.
        if (mockFeatureListModel != null) {
            mockFeatureListModel.resetAll();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean buttonEnabled = false;
        List<MockFeatureItem> list = null;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MockFeatureListModel mockFeatureListModel = this.viewModel;
        if ((15 & flags) != 0) {
            // Mask 13 is bits 8, 4 and 1; mask 11 is bits 8, 2 and 1. For flags 2 (features
            // changed), 2 & 13 = 0, so the button keeps its state, while 2 & 11 = 2 refreshes the
            // list. With no view model, the values stay false and null.
            if ((13 & flags) != 0 && mockFeatureListModel != null) {
                buttonEnabled = mockFeatureListModel.hasOverrides();
            }
            if ((11 & flags) != 0 && mockFeatureListModel != null) {
                list = mockFeatureListModel.getFeatures();
            }
        }
        // Bit 8 comes only from invalidateAll. This block runs before setItems below, so on the
        // first pass the adapter is in place when the first list is applied.
        if ((flags & 8) != 0) {
            ButtonStyler.applyStyle(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.recyclerView.setAdapter(MockFeatureAdapter.create());
            this.button.setOnClickListener(this.clickListener);
        }
        // Runs when the view model, its features or a full rebind is pending; the list may be null
        // when there is no view model.
        if ((flags & 11) != 0) {
            RecyclerViewBindingsKt.setItems(this.recyclerView, list);
        }
        if ((flags & 13) != 0) {
            this.button.setEnabled(buttonEnabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private ConstraintListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (Barrier) objArr[3], (RecyclerView) objArr[1], (Button) objArr[2], (FrameLayout) objArr[4]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 8
        // pending.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MockFeatureListModel) obj, fieldId);
    }
}
