/*
 * Abstract binding for a header layout. It exposes a container, a label, a subtitle and left and
 * right panels, and offers static inflate methods for the layout named by
 * ShoppingListConstants.layoutHeader. It declares no variables, so a header binding only gives
 * typed access to its views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;

public abstract class HeaderBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView label;

  public final TextView subtitle;

  public final FrameLayout leftPanel;

  public final FrameLayout rightPanel;

  /**
   * The parameter order is not binding index order: the concrete constructor passes indices 3, 4,
   * 0, 1 and 2 into container, label, subtitle, leftPanel and rightPanel.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView label, TextView subtitle, FrameLayout leftPanel,
      FrameLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.subtitle = subtitle;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      boolean attachToParent, @Nullable Object unused) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, ShoppingListConstants.layoutHeader, container, attachToParent, unused);
  }
}
