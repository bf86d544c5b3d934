/*
 * Binds a ShoppingListShareState to a toolbar with a subtitle, a caption, a loading view, two
 * buttons and a close action. setViewModel observes the model through slot 0, and each property
 * notification sets a dirty bit in onChangeViewModel. executeBindings then copies and clears the
 * bits under the lock, reads the matching properties and updates only the views whose masks hit.
 * The two buttons share one callback, onItemClick, which tells them apart by source id and
 * forwards to the model. The nested CloseActionListener carries the model into the toolbar's close
 * callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.databinding.BR;
import app.binding.ViewIds;
import app.image.ViewBindingsKt;
import app.clicks.ClickHandlers;
import app.shoppinglist.share.ShoppingListShareState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding implements ClickHandlers.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // backButton and titleText are located by id and placed at indices 7 and 8. The base
        // constructor receives them, but no setter in executeBindings touches them.
        sViewsWithIds.put(ViewIds.backButton, 7);
        sViewsWithIds.put(ViewIds.titleText, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    // listeners
    @Nullable
    private ToolbarLayoutBindingImpl.CloseActionListener closeActionListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40, which
     * every mask in executeBindings contains, so the first pass runs every read and setter.
     */
    private long mDirtyFlags = -1L;

    public ToolbarLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: index 0 is rootLayout, 1 to 6 are the bound views whose tags are cleared,
        // and 7 and 8 are the id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , ((ImageView) bindings[7])
                , ((BubbleLoadView) bindings[6])
                , ((TextView) bindings[2])
                , ((Button) bindings[4])
                , ((TextView) bindings[8])
                , ((Button) bindings[5])
                , ((TextView) bindings[3])
                , ((ToolbarView) bindings[1])
        );
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Source ids 1 and 2 identify the primary and the secondary button in onItemClick; these
        // numbers and the cases there must stay in step.
        this.primaryClickListener = new ClickHandlers(this, 1);
        this.secondaryClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending property bits. The next pass still reads
            // everything, because 0x40 is in every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShoppingListShareState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(@Nullable ShoppingListShareState viewModel, int fieldId) {
        // Bits: 0x1 whole model, 0x2 shareDetailsText, 0x4 subscribersCountText, 0x8
        // hasSubscribersCountText, 0x10 stopShareVisibility, 0x20 inProgress, 0x40 invalidateAll.
        // BR._all shares 0x1 with setViewModel, and 0x1 is in every mask. Returning true lets the
        // framework schedule a rebind; unknown ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.shareDetailsText) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.subscribersCountText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.hasSubscribersCountText) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.stopShareVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShoppingListShareState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShoppingListShareState Variable) {
        // Moves the slot-0 observation to the new model. With null, nothing is observed and the
        // next pass gives every setter false or null, including a null close action.
        updateRegistration(0, Variable);
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        @Nullable ShoppingListShareState viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Any sourceId other than 1 or 2 is ignored, as is every click while no model is set.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestSharedLink();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmStopShare();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // localize variables for thread safety
        // viewModel.inProgress
        boolean viewModelInProgress = false;
        // viewModel
        @Nullable ShoppingListShareState viewModel = this.viewModel;
        // viewModel.showCaption
        boolean viewModelShowCaption = false;
        // viewModel.subtitleText
        @Nullable String viewModelSubtitleText = null;
        // viewModel.captionText
        @Nullable String viewModelCaptionText = null;
        // viewModel.showSecondaryButton
        boolean viewModelShowSecondaryButton = false;
        // close action bound to viewModel
        @Nullable ToolbarLayoutBindingImpl.CloseActionListener viewModelCloseAction = null;

        // Example: a stopShareVisibility notification sets 0x10. 0x10 & 0x51 is non-zero while
        // every other mask misses, so only getStopShareVisibility is read and only the secondary
        // button's visibility is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
            }
            // captionText gets the subscribers count text here, while its visibility comes from
            // hasSubscribersCountText under 0x49. Text and visibility can therefore update in
            // different passes.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.captionText
                    viewModelCaptionText = viewModel.getSubscribersCountText();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleText
                    viewModelSubtitleText = viewModel.getShareDetailsText();
                }
            }
            // The close action has no property bit of its own: it is rebuilt only when the model
            // is replaced, _all fires or invalidateAll runs. One listener instance is reused, so
            // bind retargets it to the current model.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    if (this.closeActionListener == null) {
                        this.closeActionListener = new ToolbarLayoutBindingImpl.CloseActionListener();
                    }
                    viewModelCloseAction = this.closeActionListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCaption
                    viewModelShowCaption = viewModel.hasSubscribersCountText();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSecondaryButton
                    viewModelShowSecondaryButton = viewModel.getStopShareVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Setter: setVisibleOrGone
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Setter: setText
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
        }
        // Button listeners are attached only on a full invalidation. onItemClick reads the model
        // at click time, so the listeners need no rebinding when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // OnButtonClick
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelShowSecondaryButton);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, viewModelCaptionText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.captionText, viewModelShowCaption);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.toolbar.setOnCloseAction(viewModelCloseAction);
        }
    }

    /**
     * Wraps the model as the toolbar's close callback, whose invoke calls close. bind returns null
     * for a null model, so the toolbar gets no callback rather than one whose invoke would
     * dereference null.
     */
    public static class CloseActionListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        @Nullable
        private ShoppingListShareState viewModel;

        public CloseActionListener bind(@Nullable ShoppingListShareState Variable) {
            this.viewModel = Variable;
            return (viewModel) == (null) ? (null) : (this);
        }

        @Override
        public kotlin.Unit invoke() {

            viewModel.close();
            return kotlin.Unit.INSTANCE;


        }

    }
}
