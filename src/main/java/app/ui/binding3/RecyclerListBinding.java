/*
 * Holds the RecyclerView of a list layout and the ItemListPresenter variable.
 * RecyclerListBindingImpl fills in both and pushes the presenter's items into the list.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ItemListPresenter;

public abstract class RecyclerListBinding extends ViewDataBinding {
  protected ItemListPresenter viewModel;

  public final RecyclerView recyclerView;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
