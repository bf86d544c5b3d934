/*
 * Binds one CheckableItem to a single TextView among the edit form's unit choices: the item's key
 * becomes the text and its enabled flag becomes the view's enabled state. Nothing is observed, so
 * setItem is the only path that leads to a rebind. inflate constructs the binding without
 * DataBindingUtil's layout lookup.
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
import app.form.CheckableItem;
import ro.quarevio.store.R;

/**
 * Binding of edit_unit_item: one unit option of the edit item form (its name; greyed out when disabled).
 */
public class EditUnitItemBinding extends ViewDataBinding {
  public final TextView nameText;

  @Nullable
  protected CheckableItem item;

  private long dirtyFlags = -1L;

  public EditUnitItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // nameText is the only view this binding writes to.
    this.nameText = root.findViewById(R.id.edit_unit_item_name);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EditUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ShoppingListConstants.EDIT_UNIT_ITEM, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new EditUnitItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((CheckableItem) variable);
      return true;
    }
    return false;
  }

  /**
   * Each call, even with the same item, sets bit 0x1 and requests a rebind that rewrites both the
   * text and the enabled state.
   */
  public void setItem(@Nullable CheckableItem item) {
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
      dirtyFlags = 0;
    }
    CheckableItem item = this.item;
    if (item == null) {
      return;
    }
    // The key itself is shown as the text, unchanged.
    nameText.setText(item.getKey());
    nameText.setEnabled(item.getEnabled());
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
    // True from construction until the first pass runs, because invalidateAll leaves bit 0x2 set.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
