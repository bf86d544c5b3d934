/*
 * Base binding class with no fields or behaviour of its own; it passes its arguments straight to
 * ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
	protected AbstractBinding(Object bindingComponent, View root, int localFieldCount
					) {
			super(bindingComponent, root, localFieldCount);
	}
}
