/*
 * Abstract base for the feedback screen binding, holding six views that binding code updates and
 * the current CustomerFeedbackViewModel. inflate passes the default component to the deprecated
 * inflateWithComponent, which inflates the layout identified by DrawableIds.secondDrawable into
 * the optional parent. It attaches the layout only when attachToRoot is true. Subclasses implement
 * setViewModel and keep the model in the protected field that getViewModel returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feedback.DrawableIds;
import com.ixtafen.core.ui.inputview.TextInputView;
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel;
import com.ixtafen.customerfeedback.view.SmileyRatingBar;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
    @Deprecated
    public static FeedbackFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        final FeedbackFragmentBinding binding = ViewDataBinding.inflateInternal(inflater, DrawableIds.secondDrawable, root, attachToRoot, component);
        return binding;
    }

    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final FeedbackFragmentBinding binding = inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        return binding;
    }

    public abstract void setViewModel(@Nullable CustomerFeedbackViewModel viewModel);

    /**
     * Null until a subclass stores a model, and again after FeedbackBindingImpl receives
     * setViewModel(null).
     */
    @Nullable
    public CustomerFeedbackViewModel getViewModel() {
        return viewModel;
    }

    // input
    public final TextInputView commentInput;
    public final Button cancelButton;
    public final Button submitButton;
    public final SmileyRatingBar ratingBar;
    public final TextView ratingLabel;
    // text
    public final TextView titleText;

    protected CustomerFeedbackViewModel viewModel;

    /**
     * The six views are final and set only here, in the order submit, cancel, comment input,
     * title, rating bar and rating label. FeedbackBindingImpl passes them in from its mapped
     * bindings.
     */
    protected FeedbackFragmentBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount, final Button submitButton, final Button cancelButton, final TextInputView commentInput, final TextView titleText, final SmileyRatingBar ratingBar, final TextView ratingLabel) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.commentInput = commentInput;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
    }
}
