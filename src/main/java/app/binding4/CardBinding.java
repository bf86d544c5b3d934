/*
 * Binds a CardViewModel to the card layout: a title, a subtitle, an optional icon, an action
 * button and a link button. setCardViewModel registers the model in observation slot 0, so a
 * whole-object change reported by the model sets dirty bit 1 through onFieldChange; invalidateAll
 * sets bit 2. executeBindings reads the model's values once per pass and pushes them to the views,
 * but attaches the click listeners only on a full rebind. Clicks go through ClickHandlers back to
 * onItemClick, which forwards them to the current model.
 */
package app.binding4;

import app.databinding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bonus.inject.CardViewModel;
import app.clicks.ClickHandlers;
import app.image.ViewBindingsKt;
import app.ui.text.TextResource;

import com.ixtafen.core.ui.LinkButton;

public class CardBinding extends CardBaseBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameRoot;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener linkClickListener;
    // bit 1: card model, bit 2: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions are mapped to array slots 6 to 8, after
        // the bound views at slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixtafen.core.arch.ViewIds.root_layout, 6);
        sViewsWithIds.put(com.ixtafen.core.arch.ViewIds.start_guideline, 7);
        sViewsWithIds.put(com.ixtafen.core.arch.ViewIds.end_guideline, 8);
    }

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the FrameLayout root, 1 to 5 are the bound views, and 6 to 8 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 8 is the end guideline and slot 7 the start guideline, matching the table in the
        // static block.
        super(bindingComponent, root, 1,
                (Guideline) bindings[8],
                (Guideline) bindings[7],
                (ImageView) bindings[1],
                (Button) bindings[4],
                (LinkButton) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[6]
        );
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each bound view.
        icon.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.actionButton.setTag(null);
        this.linkButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // Source id 1 marks the action button and 2 the link button; onItemClick switches on these
        // ids.
        this.clickListener = new ClickHandlers(this, 1);
        this.linkClickListener = new ClickHandlers(this, 2);

        // Replaces the -1 set above with the full-rebind bit, so the first pass also attaches the
        // click listeners.
        invalidateAll();
    }

    private boolean onChangeCardViewModel(CardViewModel cardViewModel, int fieldId) {
        // Only whole-object notifications are observed; property-specific ids return false and do
        // not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, the one set by setCardViewModel.
                return onChangeCardViewModel((app.bonus.inject.CardViewModel) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout variable named viewModel maps to the card model; any other id returns false.
        if (BR.viewModel == variableId) {
            setCardViewModel((app.bonus.inject.CardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardViewModel(CardViewModel cardViewModel) {
        // Points observation slot 0 at the new model before storing it, so later notifications
        // come from this model.
        updateRegistration(0, cardViewModel);
        this.cardViewModel = cardViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of binding synchronously.
        super.requestRebind();
    }

    /**
     * Reads the model at click time, so a click after the model is replaced goes to the new one;
     * with no model the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean cardViewModelNonNull = false;

        switch (sourceId) {
            case 1: {
                cardViewModelNonNull = this.cardViewModel != null;
                if (cardViewModelNonNull) {
                    this.cardViewModel.onRetryClicked();
                }
                break;
            }
            case 2: {
                cardViewModelNonNull = this.cardViewModel != null;
                if (cardViewModelNonNull) {
                    this.cardViewModel.onDismissClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconResId = 0;
        boolean iconVisible = false;
        TextResource linkText = null;
        boolean linkVisible = false;
        TextResource actionText = null;
        TextResource title = null;
        TextResource subTitle = null;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes signalled during this pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CardViewModel model = this.cardViewModel;

        {
            // 0b11 covers a model change (bit 1) and a full rebind (bit 2); either one re-reads
            // every model value.
            if ((dirtyFlags & 0b11) != 0) {

                // With no model every value falls back to null or zero, and iconVisible keeps its
                // initial false.
                if (model != null) {

                    linkText = model.getNegativeText();
                    title = model.getTitle();
                    subTitle = model.getSubtitle();
                    // getCount is used as the icon's image resource id.
                    iconResId = model.getCount();
                    linkVisible = model.isNegativeEnabled();
                    actionText = model.getPositiveText();
                    iconVisible = model.hasCount();
                } else {
                    linkText = null;
                    title = null;
                    subTitle = null;
                    iconResId = 0;
                    actionText = null;
                    linkVisible = false;
                }
            }
        }

        if ((dirtyFlags & 0b11) != 0) {

            // Example: a model whose hasCount is false hides the icon, yet its resource id is
            // still applied on the next line.
            ViewBindingsKt.setVisibleOrGone(this.icon, iconVisible);
            ViewBindingsKt.setImageResourceId(this.icon, iconResId);
            ViewBindingsKt.setTextFromModel(this.actionButton, actionText);
            ViewBindingsKt.setTextFromModel(this.linkButton, linkText);
            ViewBindingsKt.setVisibleOrGone(this.linkButton, linkVisible);
            // The title goes into titleView and the subtitle into subtitleView.
            ViewBindingsKt.setTextFromModel(this.subtitleView, subTitle);
            ViewBindingsKt.setTextFromModel(this.titleView, title);
        }

        // The listeners do not depend on the model, so they are set only on a full rebind (bit 2),
        // not when the model changes.
        if ((dirtyFlags & 0b10) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
            this.linkButton.setOnClickListener(this.linkClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops any pending model bit, since bit 2 already
            // re-reads the model.
            this.mDirtyFlags = 0b10L;
        }
        super.requestRebind();
    }
}
