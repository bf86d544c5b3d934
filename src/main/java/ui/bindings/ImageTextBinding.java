/*
 * Declares a data-binding holder with an ImageView and two TextViews, assigned once by the
 * constructor in the order title, icon, subtitle. It offers no inflate method, so instances come
 * only from a subclass such as ImageTextBindingImpl.
 */
package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }
}
