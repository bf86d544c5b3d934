/*
 * Base for bindings that expose a RecyclerView as a public final field and keep a
 * DeeplinksViewModel for subclasses to set and read.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplinks.DeeplinksViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	protected DeeplinksViewModel viewModel;

	protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount
					, RecyclerView recyclerView) {
			super(bindingComponent, root, localFieldCount);
			this.recyclerView = recyclerView;
	}
}
