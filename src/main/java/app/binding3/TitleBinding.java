/*
 * Abstract base for a binding that shows a TitleViewModel's title in one text view; the subclass
 * sets mViewModel and does the binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.title.TitleViewModel;

public abstract class TitleBinding extends ViewDataBinding {

	public final TextView mTitleView;
	protected TitleViewModel mViewModel;

	protected TitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		mTitleView = titleView;
	}
}
