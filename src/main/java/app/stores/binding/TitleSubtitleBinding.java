/*
 * Base data-binding class for a row showing a title and a subtitle taken from a TitleSubtitleItem
 * held in item. Both inflate overloads inflate LayoutIds.titleSubtitle through inflateInternal and
 * cast the result. The three-argument form supplies the default binding component, and the
 * deprecated four-argument form takes an explicit one.
 */
package app.stores.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stores.detail.TitleSubtitleItem;
import injection.storefinder.LayoutIds;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null until a subclass setter assigns it. It is read on each rebind.
   */
  protected TitleSubtitleItem item;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TitleSubtitleBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.titleSubtitle, root, attachToRoot, component);
  }
}
