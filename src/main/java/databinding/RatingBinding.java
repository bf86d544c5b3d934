/*
 * Abstract base for a binding with two nullable variables, a boxed rating value and a
 * SmileyRatingBar.RatingState, over the layout identified by DrawableIds.thirdDrawable. inflate
 * forwards to the deprecated inflateWithComponent with the default component, inflating into the
 * optional parent and attaching only when attachToRoot is true. Subclasses implement both setters
 * and keep the values in the protected fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feedback.DrawableIds;
import com.ixtafen.customerfeedback.view.SmileyRatingBar;

public abstract class RatingBinding extends ViewDataBinding {
    @Deprecated
    public static RatingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        final RatingBinding binding = ViewDataBinding.inflateInternal(inflater, DrawableIds.thirdDrawable, root, attachToRoot, component);
        return binding;
    }

    public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final RatingBinding binding = inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        return binding;
    }

    public abstract void setRatingValue(@Nullable java.lang.Integer ratingValue);

    public abstract void setRatingState(@Nullable com.ixtafen.customerfeedback.view.SmileyRatingBar.RatingState ratingState);

    /**
     * Boxed, so null can stand for an unset value distinct from a rating of 0.
     */
    protected Integer ratingValue;
    protected SmileyRatingBar.RatingState ratingState;

    protected RatingBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
