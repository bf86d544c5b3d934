/*
 * Pushes a BonusProgressItem into the coop progress card: message, title and subtitle texts, the
 * progress points, and opposite visibility flags for the content layout and the loading view. Two
 * dirty bits drive the updates: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears both bits under a lock and rewrites every view when either is set. The item is
 * never registered as an observable, and onFieldChange ignores every field, so changes made inside
 * the same item appear only after setViewModel or invalidateAll is called again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import bonus.ViewIds;
import bonus3.BonusProgressItem;
import com.ixtafen.bonus.view.CoopProgressView;
import com.ixtafen.core.ui.BubbleLoadView;

public class CoopProgressBindingImpl extends CoopProgressBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 6, 7 and 8 of the bindings array; those views are found by id,
     * while slots 0 to 5 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mContainer;
    private final TextView mNameText;
    private final TextView mSubtitleText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 6);
        sViewsWithIds.put(ViewIds.progressView, 7);
        sViewsWithIds.put(ViewIds.avatarImage, 8);
    }

    public CoopProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for nine slots, 0 to 5 by tag and 6 to 8 by id, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoopProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is registered with updateRegistration;
        // onFieldChange therefore never receives a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (CoopProgressView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (BubbleLoadView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate the views.
        this.titleText.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mSubtitleText = (android.widget.TextView) bindings[5];
        this.mSubtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.loadView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views are filled even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the flags alone,
        // and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BonusProgressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BonusProgressItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so replacing the item triggers a full rewrite on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setters in a row lead to
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a bit set while the pass is running is
        // kept for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressPoints = 0;
        int viewModelCurrentPoints = 0;
        String viewModelTitle = null;
        boolean viewModelIsShowLoading = false;
        boolean viewModelIsShowLoadingAndroidDatabindingViewGoneViewInvisible = false;
        String viewModelMessage = null;
        String viewModelSubtitle = null;
        BonusProgressItem ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: the three texts become null,
                // both point counts become 0, and showLoading stays false.
                if (ViewModel != null) {
                    // read viewModel.progressPoints
                    viewModelProgressPoints = ViewModel.getProgressPoints();
                    // read viewModel.currentPoints
                    viewModelCurrentPoints = ViewModel.getCurrentPoints();
                    // read viewModel.title
                    viewModelTitle = ViewModel.getTitle();
                    // read viewModel.isShowLoading
                    viewModelIsShowLoading = ViewModel.getShowLoading();
                    // read viewModel.message
                    viewModelMessage = ViewModel.getMessage();
                    // read viewModel.subtitle
                    viewModelSubtitle = ViewModel.getSubtitle();
                }


                    // read !viewModel.isShowLoading
                    viewModelIsShowLoadingAndroidDatabindingViewGoneViewInvisible = !viewModelIsShowLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubtitle);
            // rootLayout gets the negated flag and loadView gets the flag itself; for example,
            // showLoading true passes false to rootLayout and true to loadView.
            ViewBindingsKt.setVisibleOrInvisible(this.rootLayout, viewModelIsShowLoadingAndroidDatabindingViewGoneViewInvisible);
            // Progress and current points are applied to rootLayout; a null item passes 0 and 0.
            app.bonus.ui.BonusBindingAdaptersKt.bindBonusProgress(this.rootLayout, viewModelProgressPoints, viewModelCurrentPoints);
            ViewBindingsKt.setVisibleOrGone(this.loadView, viewModelIsShowLoading);
        }
    }
}
