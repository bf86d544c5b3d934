/*
 * Abstract base for the card item binding. It holds the card and title views and the LeafletItem
 * that subclasses bind, and inflates the layout named by LeafletLayoutIds.leafletLayoutIdTwo.
 */
package app.ui.chain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tallerio.LeafletItem;
import app.jalsaria.LeafletLayoutIds;

public abstract class CardItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView titleView;

  /**
   * Written by CardClickBinding.setViewModel and read by its binding pass and its tap callback.
   */
  protected LeafletItem viewModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
  }

  /**
   * Same as inflateWith, using the library's default DataBindingComponent.
   */
  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflateWith(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast relies on LeafletLayoutIds.leafletLayoutIdTwo producing a CardItemBinding.
    return (CardItemBinding)ViewDataBinding.<CardItemBinding>inflateInternal(inflater, LeafletLayoutIds.leafletLayoutIdTwo, root, attachToRoot, component);
  }
}
