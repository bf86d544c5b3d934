/*
 * Abstract base for a data-binding class that exposes one title text view and holds a
 * TitleViewModel, which subclasses set and then bind to that view.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.title.TitleViewModel;

public abstract class ClickableTitleBinding extends ViewDataBinding {

	public final TextView mTitleView;
	protected TitleViewModel mViewModel;

	protected ClickableTitleBinding(@Nullable Object bindingComponent,
	                                @NonNull View root,
	                                int localFieldCount, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		mTitleView = titleView;
	}
}
