/*
 * Renders a WeldeTorDetailsViewModel into the detail layout and forwards the action button's
 * clicks and the toolbar's close action to it. Each change is recorded as a bit in dirtyFlags: bit
 * 1 for a new or fully changed view model, bit 2 for its loading property, and bit 4 for setup.
 * setViewModel and onFieldChange set bits and ask for a rebind. executeBindings later takes and
 * clears the bits under a lock and updates only the views those bits cover. The constructor maps
 * the views, creates the click listener and calls invalidateAll, so the first pass sets every
 * bound view and attaches the listener.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;
import callback.ClickListener;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.tellenia.TelleNiaIds;
import app.tellenia.StampIndicatorsKt;
import app.ui.text.TextResource;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainsViewLayout;
import tellenia.details.WeldeTorDetailsViewModel;

import java.util.List;

public class ChainDetailBindingImpl extends ChainDetailBinding implements ClickListener.ViewClickCallback {

    /**
     * The layout includes no other layouts, so this table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed by id in the last three slots
        // of the 21-slot bindings array, 18 to 20; mapBindings places the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TelleNiaIds.separator, 18);
        sViewsWithIds.put(TelleNiaIds.divider, 19);
        sViewsWithIds.put(TelleNiaIds.barrier, 20);
    }

    /**
     * Created in the constructor with id 1 and attached only to the action button, on the setup
     * pass.
     */
    private final View.OnClickListener clickListener;
    /**
     * Created on the first bind that has a view model and reused afterwards; each full pass
     * re-points it at the current view model.
     */
    private CloseActionHandler closeAction;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;
    /**
     * loadingView and rootLayout are kept only in this subclass because the base constructor takes
     * no parameter for them; the private constructor reads them from slots 17 and 0.
     */
    @NonNull
    private final BubbleLoadView loadingView;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated root and returns an array of 21 views, which the private
     * constructor unpacks by index.
     */
    public ChainDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange when the registered view model reports a change. BR._all sets
     * bit 1, the same bit as a new view model, so the next pass rereads every getter. BR.loading
     * sets only bit 2, so only the loading indicator is refreshed. Returning false for any other
     * id means no rebind is requested.
     */
    private boolean onViewModelChanged(WeldeTorDetailsViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.loading) {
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
            setViewModel((WeldeTorDetailsViewModel) variable);
        }
        return handled;
    }

    /**
     * The order matters: updateRegistration moves observation to this view model (or stops it for
     * null) before the field changes; then bit 1 is set under the lock, listeners on this binding
     * are notified and a rebind is scheduled.
     */
    public void setViewModel(@Nullable WeldeTorDetailsViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View source) {
        WeldeTorDetailsViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onActivateClicked();
        }
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them inside one lock means a change that arrives during this
        // pass sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyBits;
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        WeldeTorDetailsViewModel viewModel = this.viewModel;
        // 7 matches any of the three bits, while 5 (bit 1 plus bit 4) marks a pass that rereads
        // the whole view model. For example, a loading change leaves dirtyBits at 2: 7 & 2 is
        // nonzero but 5 & 2 is zero, so only isLoading is read and only loadingView is updated.
        boolean barrierOn = (7L & dirtyBits) != 0L;
        // These defaults stand when the view model is null: the bound views receive null text and
        // images, stamp counts of 0 and false visibility flags.
        String logo = null;
        TextResource name = null;
        TextResource summary = null;
        CloseActionHandler closeHandler = null;
        TextResource toolbarTitle = null;
        boolean headerVisible = false;
        boolean columnsVisible = false;
        String detail = null;
        String note = null;
        String value = null;
        TextResource title = null;
        List<Chain> chains = null;
        int stampsCollected = 0;
        int stampsRequired = 0;
        boolean progress = false;
        if (barrierOn) {
            if ((dirtyBits & 5L) != 0L && viewModel != null) {
                logo = viewModel.getLogoUrl();
                name = viewModel.getName();
                chains = viewModel.getChains();
                stampsCollected = viewModel.getStampsCollected();
                headerVisible = viewModel.isHeaderVisible();
                value = viewModel.getValueText();
                title = viewModel.getTitleText();
                note = viewModel.getNote();
                columnsVisible = viewModel.isExpanded();
                detail = viewModel.getDetail();
                summary = viewModel.getSummary();
                toolbarTitle = viewModel.getToolbarTitle();

                if (closeAction == null) {
                    closeAction = new CloseActionHandler();
                }
                // This branch already requires a non-null view model, so bindViewModel returns the
                // handler itself here and the toolbar gets a close action.
                closeHandler = closeAction.bindViewModel(viewModel);
                stampsRequired = viewModel.getStampsRequired();
            }
            // Loading is read on every pass, including setup and full rebinds, so the indicator
            // matches a newly set view model.
            if (viewModel != null) {
                progress = viewModel.isLoading();
            }
        }
        // Only bits 1 and 4 push the view model's values into these views; a loading-only pass
        // skips this block, so the other views are not rewritten.
        if ((5L & dirtyBits) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.frameLayout, headerVisible);
            ViewBindingsKt.setTextFromModel(this.nameView, name);
            this.chainsView.setChains(chains);
            ImageLoader.load(this.logoImage, logo, null, null, 0.0f, 0, false, false, null, null, null);
            // The title sets the visibility of both titleView and subtitleView, detail of
            // detailView and extraView, and note of noteView and footerView, so each pair appears
            // and disappears together.
            ViewBindingsKt.setVisibleIfNotNull(this.titleView, title);
            ViewBindingsKt.setTextFromModel(this.titleView, title);
            ViewBindingsKt.setVisibleIfNotNull(this.subtitleView, title);
            ViewBindingsKt.setVisibleIfNotNull(this.detailView, detail);
            TextBindingAdapters.setTextOrHide(this.detailView, detail);
            ViewBindingsKt.setVisibleIfNotNull(this.extraView, detail);
            ViewBindingsKt.setVisibleIfNotNull(this.noteView, note);
            TextBindingAdapters.setTextOrHide(this.noteView, note);
            ViewBindingsKt.setVisibleIfNotNull(this.footerView, note);
            TextBindingAdapters.setTextOrHide(this.valueView, value);
            ViewBindingsKt.setVisibleOrGone(this.leftColumn, columnsVisible);
            // Stamp views are added to leftColumn on each full pass from the collected and
            // required counts, and both counts are 0 when no view model is bound.
            StampIndicatorsKt.addStampViews(this.leftColumn, stampsCollected, stampsRequired);
            ViewBindingsKt.setVisibleOrGone(this.rightColumn, columnsVisible);
            ViewBindingsKt.setTextFromModel(this.summaryView, summary);
            this.toolbar.setOnCloseAction(closeHandler);
            this.toolbar.setToolbarTitle(toolbarTitle);
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached at setup and not again
        // when the view model changes.
        if ((dirtyBits & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if (barrierOn) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, progress);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root ConstraintLayout and slot 17 the loading view, and slots 18 to 20 hold
     * the id-only views. The others are passed in the base constructor's parameter order. The 1 is
     * the count of observed objects, the view model registered at index 0.
     */
    private ChainDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[12],
                (Button) bindings[13],
                (Barrier) bindings[20],
                (TextView) bindings[4],
                (ChainsViewLayout) bindings[5],
                (DividerView) bindings[19],
                (ImageView) bindings[3],
                (View) bindings[18],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[2],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[14],
                (TextView) bindings[15],
                (ToolbarView) bindings[1]
        );
        // Clears the tag of each view that carries bindings once it has been found; the id-only
        // views in slots 18 to 20 are left alone.
        this.frameLayout.setTag(null);
        this.actionButton.setTag(null);
        this.nameView.setTag(null);
        this.chainsView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (BubbleLoadView) bindings[17];
        this.loadingView.setTag(null);
        this.logoImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.extraView.setTag(null);
        this.noteView.setTag(null);
        this.footerView.setTag(null);
        this.valueView.setTag(null);
        this.leftColumn.setTag(null);
        this.rightColumn.setTag(null);
        this.summaryView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the setup pass that attaches it finds it set.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((WeldeTorDetailsViewModel) object, fieldId);
    }

    /**
     * Adapts the view model's navigateBack to the Kotlin no-argument function the toolbar takes as
     * its close action; invoke returns Unit.INSTANCE.
     */
    public static class CloseActionHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        @Nullable
        private WeldeTorDetailsViewModel viewModel;

        @Nullable
        @Override
        public kotlin.Unit invoke() {
            this.viewModel.navigateBack();
            return kotlin.Unit.INSTANCE;
        }

        // Returns null when no view model is bound, so no close action is set.
        @Nullable
        public CloseActionHandler bindViewModel(@Nullable WeldeTorDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
