/*
 * Abstract binding base holding a RecyclerView and the BonusFreemiumViewModel that
 * BonusScreenBinding sets and reads; the list arrives through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bonus.freemium.BonusFreemiumViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
	public final RecyclerView list;
	protected BonusFreemiumViewModel viewModel;

	protected ListScreenBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView list) {
		super(bindingComponent, view, localFieldCount);
		this.list = list;
	}
}
