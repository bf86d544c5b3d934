/*
 * Abstract binding for a list screen. It exposes a header title, two buttons, a RecyclerView and a
 * footer text, and holds a ShoppingListPickerViewModel slot; it only stores the views the subclass
 * passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ShoppingListPickerViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final TextView headerTitle;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final RecyclerView recyclerView;

  public final TextView footerText;

  /**
   * No setter is declared here, so only a subclass can assign this field.
   */
  protected ShoppingListPickerViewModel viewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle, Button primaryButton, Button secondaryButton,
      RecyclerView recyclerView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }
}
