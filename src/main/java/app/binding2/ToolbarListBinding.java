/*
 * Abstract binding base holding a list, a toolbar and the BonusStatementsPresenter that a subclass
 * such as BubbleLoadBinding binds; both views come from the subclass constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bonus3.BonusStatementsPresenter;
import com.ixtafen.core.ui.toolbars.ToolbarView;

public abstract class ToolbarListBinding extends ViewDataBinding {

	public final RecyclerView list;
	public final ToolbarView toolbar;

	protected BonusStatementsPresenter viewModel;

	protected ToolbarListBinding(Object _bindingComponent, View root, int localFieldCount
		, RecyclerView list
		, ToolbarView toolbar
	) {
		super(_bindingComponent, root, localFieldCount);
		this.list = list;
		this.toolbar = toolbar;
	}
}
