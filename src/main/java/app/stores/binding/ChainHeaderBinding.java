/*
 * Base data-binding class for a chain header layout. It exposes a logo view and two text views and
 * declares no data variable. Both inflate overloads inflate LayoutIds.chainHeader through
 * inflateInternal and cast the result. The three-argument form supplies the default binding
 * component.
 */
package app.stores.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.stores.ui.ChainImageView;
import injection.storefinder.LayoutIds;

public abstract class ChainHeaderBinding extends ViewDataBinding {
  public final ChainImageView chainLogo;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Each view field is assigned once here from views the subclass has already looked up, and is
   * never reassigned.
   */
  protected ChainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChainImageView chainLogo, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainLogo = chainLogo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ChainHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChainHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ChainHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chainHeader, root, attachToRoot, component);
  }
}
