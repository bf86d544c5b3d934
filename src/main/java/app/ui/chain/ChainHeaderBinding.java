/*
 * Abstract base for the chain row binding. It holds the chain image and nested list views and the
 * ChainGroup that a subclass binds, and inflates the layout named by
 * LeafletLayoutIds.leafletLayoutIdOne.
 */
package app.ui.chain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tallerio.ChainGroup;
import app.jalsaria.LeafletLayoutIds;

import com.ixtafen.stores.ui.ChainImageView;

public abstract class ChainHeaderBinding extends ViewDataBinding {
  public final ChainImageView chainImage;

  public final RecyclerView chainList;

  /**
   * Written by ChainItemBinding.setViewModel and read in its binding pass; it is never registered
   * for change notifications.
   */
  protected ChainGroup viewModel;

  protected ChainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChainImageView chainImage, RecyclerView chainList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainImage = chainImage;
    this.chainList = chainList;
  }

  /**
   * Same as inflateWith, using the library's default DataBindingComponent.
   */
  public static ChainHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChainHeaderBinding inflateWith(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast relies on LeafletLayoutIds.leafletLayoutIdOne producing a ChainHeaderBinding.
    return (ChainHeaderBinding)ViewDataBinding.<ChainHeaderBinding>inflateInternal(inflater, LeafletLayoutIds.leafletLayoutIdOne, root, attachToRoot, component);
  }
}
