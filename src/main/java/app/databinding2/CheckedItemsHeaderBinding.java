/*
 * Shows a CheckedItemsHeader's text and text colour in one TextView. The header is not observed,
 * since there are no local fields. The view therefore changes only when setViewModel is called and
 * the rebind it requests runs. inflate leaves creating the binding to DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;
import app.databinding.BR;
import app.image.ViewBindingsKt;
import shoppinglist.content.CheckedItemsHeader;

/**
 * Binding of empty_state_item: the header a list's content shows when it has no open items, its
 * text and colour telling whether the items are all checked or the list is empty
 * (CheckedItemsHeader). ShoppingListAdapter inflates it for its view type 3 and sets the header
 * under the viewModel variable.
 */
public class CheckedItemsHeaderBinding extends ViewDataBinding {
  public final TextView headerText;

  @Nullable
  protected CheckedItemsHeader viewModel;

  private long dirtyFlags = -1L;

  public CheckedItemsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields: the header is a plain value here, so onFieldChange never has anything
    // to report.
    super(bindingComponent, root, 0);
    this.headerText = root.findViewById(ro.quarevio.store.R.id.shopping_list_checked_header_text);
    // Clears the root's layout tag before setRootTag records this binding on the root view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static CheckedItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the edit form row bindings, this goes through DataBindingUtil, which creates the
    // binding it has registered for this layout id.
    return DataBindingUtil.inflate(inflater, ShoppingListConstants.EMPTY_STATE_ITEM, parent, attachToParent);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((CheckedItemsHeader) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable CheckedItemsHeader viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // All flags are cleared before the null check, so a pass with no header still counts as done
      // for hasPendingBindings.
      dirtyFlags = 0;
    }
    CheckedItemsHeader viewModel = this.viewModel;
    // With no header, the text and colour stay as they last were; nothing is cleared.
    if (viewModel == null) {
      return;
    }
    headerText.setText(viewModel.getTextRes());
    ViewBindingsKt.setTextColorRes(headerText, viewModel.getColorRes());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
