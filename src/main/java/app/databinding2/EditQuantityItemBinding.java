/*
 * Renders one QuantityOption: its label text and the label's enabled state. setItem stores the
 * option, marks bit 0x1 and requests a rebind. The option is not observed, so edits inside it show
 * only after another setItem.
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
import app.form.QuantityOption;
import ro.quarevio.store.R;

/**
 * Binding of edit_quantity_item: one quantity option of the edit item form (its fraction label; greyed out when disabled).
 */
public class EditQuantityItemBinding extends ViewDataBinding {
  public final TextView labelText;

  @Nullable
  protected QuantityOption item;

  private long dirtyFlags = -1L;

  public EditQuantityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.labelText = root.findViewById(R.id.edit_quantity_item_label);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EditQuantityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured only when a parent is given. A null parent with true simply
    // returns an unattached view.
    View root = inflater.inflate(ShoppingListConstants.EDIT_QUANTITY_ITEM, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new EditQuantityItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((QuantityOption) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable QuantityOption item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared first, so hasPendingBindings reports false even when the option is null
      // and nothing was drawn.
      dirtyFlags = 0;
    }
    QuantityOption item = this.item;
    if (item == null) {
      return;
    }
    labelText.setText(item.getLabel());
    // The enabled flag is applied to the label only; the root view keeps its inflated state.
    labelText.setEnabled(item.getEnabled());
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
