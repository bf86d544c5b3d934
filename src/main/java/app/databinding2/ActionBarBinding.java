/*
 * Abstract binding for an action bar layout. It holds the close, menu and back image views, the
 * title text view and a title string, and leaves it to a subclass to decide how setTitle updates
 * the screen.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  protected String title;

  public final ImageView closeButton;

  public final ImageView menuButton;

  public final ImageView backButton;

  public final TextView titleText;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView menuButton, ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  public abstract void setTitle(String title);
}
