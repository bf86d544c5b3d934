/*
 * Declares the data-binding holder for the button bar layout: two Buttons and the two
 * LinearLayouts around them, assigned once in the constructor and exposed as final fields. The
 * static inflate methods inflate Layouts.button_bar and return the binding that
 * ViewDataBinding.inflateInternal creates for it. The one-argument form takes its binding
 * component from DataBindingUtil.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchbar.Layouts;

public abstract class ButtonBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout rightContainer;

  protected ButtonBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, LinearLayout rightContainer, Button leftButton, Button rightButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public static ButtonBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component taken from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent or null.
   * @return The ButtonBarLayoutBinding for the View.
   */
  @Deprecated
  @NonNull
  public static ButtonBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a container. The cast expects the layout's binding to be this type.
    return (ButtonBarLayoutBinding) ViewDataBinding.inflateInternal(inflater, Layouts.button_bar, null, false, component);
  }
}
