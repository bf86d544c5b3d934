/*
 * Declares the typed view references and the view-model slot for the shopping-list item edit form.
 * A subclass supplies the views already found in the layout and keeps the view model in step with
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.form.ShoppingListEditItemViewModel;

import com.ixtafen.core.ui.inputview.TextInputView;

public abstract class FormBinding extends ViewDataBinding {

  public final Button actionButton;

  public final Spinner firstSpinner;

  public final Button addButton;

  public final TextInputView nameInput;

  public final Spinner secondSpinner;

  public final Button removeButton;

  public final TextView statusText;

  public final Spinner thirdSpinner;

  /**
   * Holds the view model last given to the subclass setter. It is null until one is set, and
   * FormBindingImpl checks it for null before each use.
   */
  protected ShoppingListEditItemViewModel viewModel;

  /**
   * Forwards the binding component, root and observed-field count to ViewDataBinding, then stores
   * each view as passed. Three Spinners and three Buttons share a type, so swapping two arguments
   * would still compile.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Spinner firstSpinner, Button addButton, TextInputView nameInput,
      Spinner secondSpinner, Button removeButton, TextView statusText, Spinner thirdSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstSpinner = firstSpinner;
    this.addButton = addButton;
    this.nameInput = nameInput;
    this.secondSpinner = secondSpinner;
    this.removeButton = removeButton;
    this.statusText = statusText;
    this.thirdSpinner = thirdSpinner;
  }
}
