/*
 * Base data-binding class for a chain row. It exposes the row's four views as public final fields
 * and holds the ChainItem that a subclass renders. Both inflate overloads inflate the layout
 * identified by LayoutIds.chainCell through ViewDataBinding.inflateInternal and cast the result,
 * so that layout's generated binding must be this type. The three-argument form supplies the
 * default binding component.
 */
package app.stores.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stores.ui.ChainItem;
import com.ixtafen.stores.ui.ChainImageView;
import injection.storefinder.LayoutIds;

public abstract class ChainCellBinding extends ViewDataBinding {
  public final AppCompatImageView checkIcon;

  public final ConstraintLayout rowContainer;

  public final ChainImageView chainLogo;

  public final TextView nameText;

  /**
   * Null until a subclass setter assigns it. The subclass reads it when rebinding and when
   * handling clicks.
   */
  protected ChainItem item;

  protected ChainCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkIcon, ConstraintLayout rowContainer, ChainImageView chainLogo,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.rowContainer = rowContainer;
    this.chainLogo = chainLogo;
    this.nameText = nameText;
  }

  public static ChainCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChainCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ChainCellBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.chainCell, root, attachToRoot, component);
  }
}
