/*
 * Binds the feedback screen's views to a CustomerFeedbackViewModel in both directions.
 * setViewModel registers the model as observed local field 0, so its property notifications reach
 * onFieldChange and onModelChanged, which set one bit in mDirtyFlags per property. executeBindings
 * later takes and clears those bits under the object's lock and refreshes only the views they
 * select. User input flows back through the comment and rating inverse listeners and through
 * onItemClick for the cancel and submit buttons.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.display.TextLinkMovementMethod;
import app.feedback.FeedbackViewsKt;
import app.feedback.ViewIds;
import app.feedback.factory.SmileyRatingBarBindingsKt;
import app.image.ViewBindingsKt;
import app.textinput.TextInputViewKt;
import app.ui.listeners.IndexedClickListener;
import com.ixtafen.core.ui.inputview.TextInputView;
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel;
import com.ixtafen.customerfeedback.view.SmileyRatingBar;

import java.util.List;

public class FeedbackBindingImpl extends FeedbackFragmentBinding implements IndexedClickListener.IndexedClickCallback {
    //region vars
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // click listeners
    private final View.OnClickListener clickListener1;
    /**
     * clickListener1 carries id 1 and goes to the cancel button, and clickListener2 carries id 2
     * and goes to the submit button. Both call back into onItemClick.
     */
    private final View.OnClickListener clickListener2;
    // views
    @NonNull
    private final LinearLayout container;
    // two-way listeners
    @NonNull
    private InverseBindingListener commentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the input's current text into the model's comment. With no model bound, the
            // text stays only in the view.
            java.lang.String callbackArg_0 = TextInputViewKt.getTextValue(commentInput);

            CustomerFeedbackViewModel viewModel = FeedbackBindingImpl.this.viewModel;
            // model != null
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.setComment(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener ratingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the bar's current rating into the model. With no model bound, the change is
            // dropped.
            int ratingBar_a = SmileyRatingBarBindingsKt.getRating(ratingBar);
            CustomerFeedbackViewModel viewModel = FeedbackBindingImpl.this.viewModel;
            // model != null
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.setRating(ratingBar_a);
            }
        }
    };

    /**
     * Bit layout: 0x1 is a new model or all properties, 0x2 statusText, 0x4 ratingOrFeedbackState,
     * 0x8 rating, 0x10 selectableOptions, 0x20 options, 0x40 feedbackState, 0x80 comment and 0x100
     * a full invalidation. Each view update tests its own bit plus 0x1 and 0x100, for example
     * 0x109 for the rating. The initial -1 is replaced by 0x100 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region client listeners
    private boolean onModelChanged(CustomerFeedbackViewModel viewModel, int fieldId) {
        boolean result = false;
        // _all reuses bit 0x1, which is part of every mask in executeBindings, so it refreshes
        // every value just as a new model does.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == ViewIds.statusText) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == ViewIds.ratingOrFeedbackState) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == ViewIds.rating) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == ViewIds.selectableOptions) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == ViewIds.options) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == ViewIds.feedbackState) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == ViewIds.comment) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false, so it triggers no rebind.
        return result;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.viewModel == variableId) {
            setViewModel((CustomerFeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region public
    @Override
    public void setViewModel(@Nullable CustomerFeedbackViewModel viewModel) {
        // Moves the change registration from the previous model to this one first, so a replaced
        // model can no longer set bits here. Passing null only drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, final View clickSource) {
        // The ids come from the IndexedClickListeners built in the constructor: 1 cancels and 2
        // sends. Any other id does nothing, and without a model a click is ignored.
        switch (callbackId) {
            case 1: {
                CustomerFeedbackViewModel viewModel = this.viewModel;
                boolean viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onCancelFeedbackClick();
                }
                break;
            }
            case 2: {
                CustomerFeedbackViewModel viewModel = this.viewModel;
                boolean viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onSendFeedbackClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a notification that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerFeedbackViewModel viewModel = this.viewModel;

        java.lang.String viewModelComment = null;
        java.lang.CharSequence viewModelStatusText = null;
        int viewModelRating = 0;
        List viewModelOptions = null;
        boolean viewModelRatingOrFeedbackState = false;
        boolean viewModelFeedbackState = false;
        boolean viewModelHasSelectableOptions = false;

        // Each value is read only when its mask matches; otherwise, or with a null model, it keeps
        // its default. For example, after a rating notification the flags are 0x8, so only
        // getRating is called and only the 0x109 block below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // model.getOptions()
            viewModelOptions = (dirtyFlags & 0x121L) != 0 ? (viewModel != null ? viewModel.getOptions() : null) : null;
            // model.getStatusText()
            viewModelStatusText = (dirtyFlags & 0x103L) != 0 ? (viewModel != null ? viewModel.getStatusText() : null) : null;
            // model.isRatingOrFeedbackState()
            viewModelRatingOrFeedbackState = (dirtyFlags & 0x105L) != 0 ? (viewModel != null ? viewModel.isRatingOrFeedbackState() : false) : false;
            // model.isFeedbackState()
            viewModelFeedbackState = (dirtyFlags & 0x141L) != 0 ? (viewModel != null ? viewModel.isFeedbackState() : false) : false;
            // model.getComment()
            viewModelComment = (dirtyFlags & 0x181L) != 0 ? (viewModel != null ? viewModel.getComment() : null) : null;
            // model.hasSelectableOptions()
            viewModelHasSelectableOptions = (dirtyFlags & 0x111L) != 0 ? (viewModel != null ? viewModel.hasSelectableOptions() : false) : false;
            // model.getRating()
            viewModelRating = (dirtyFlags & 0x109L) != 0 ? (viewModel != null ? viewModel.getRating() : 0) : 0;
        }
        // Every update block uses the same mask as the read of its value, so a default left in an
        // unread variable is never written to a view. Submit, cancel and the comment input share
        // the feedbackState visibility.
        if ((dirtyFlags & 0x141L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.submitButton, viewModelFeedbackState);
            ViewBindingsKt.setVisibleOrGone(this.cancelButton, viewModelFeedbackState);
            ViewBindingsKt.setVisibleOrGone(this.commentInput, viewModelFeedbackState);
        }
        // Only a full invalidation (0x100) wires the listeners, the 500-character comment limit
        // and link handling in the status label. A model swap keeps them because every listener
        // reads this.viewModel when it fires.
        if ((dirtyFlags & 0x100L) != 0) {
            FeedbackViewsKt.setSubmitListener(this.submitButton, this.clickListener2, this.commentInput);
            FeedbackViewsKt.setSubmitListener(this.cancelButton, this.clickListener1, this.commentInput);
            TextInputViewKt.setMaxLength(this.commentInput, 500);
            TextInputViewKt.bindTextChanges(this.commentInput, commentListener);
            SmileyRatingBarBindingsKt.setOnRatingChange(this.ratingBar, this.ratingListener);
            this.ratingLabel.setMovementMethod(TextLinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextInputViewKt.setTextIfChanged(this.commentInput, viewModelComment);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.container, viewModelHasSelectableOptions);
            ViewBindingsKt.setVisibleOrGone(this.titleText, viewModelHasSelectableOptions);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            FeedbackViewsKt.bindItems(this.container, viewModelOptions);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.ratingBar, viewModelRatingOrFeedbackState);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.ratingBar.setRating(viewModelRating);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.ratingLabel, viewModelStatusText);
        }
    }
    //endregion

    //region dependent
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
            // Plain assignment drops pending field bits, which is harmless because 0x100 alone
            // matches every mask in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    //endregion

    //region constructors
    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // Views map from the bindings array as 6 submit, 5 cancel, 4 comment input, 2 title, 1
        // rating bar and 0 rating label, with 3 the container kept below. The count 1 reserves
        // local field 0 for the view model.
        super(bindingComponent, roots[0], 1
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (TextInputView) bindings[4]
                , (TextView) bindings[2]
                , (SmileyRatingBar) bindings[1]
                , (TextView) bindings[0]
        );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.commentInput.setTag(null);
        // views
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLabel.setTag(null);
        setRootTag(roots);

        // click listeners for the buttons
        this.clickListener1 = new IndexedClickListener(this, 1);
        this.clickListener2 = new IndexedClickListener(this, 2);

        // Queues the first pass with 0x100, which fills every view and attaches every listener.
        invalidateAll();
    }
    //endregion

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((CustomerFeedbackViewModel) object, fieldId);
            default:
                return false;
        }
    }
}
