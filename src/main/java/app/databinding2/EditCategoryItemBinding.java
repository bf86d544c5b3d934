/*
 * Shows one CategoryItem as a colour swatch and a name. setItem sets the item, which is not
 * observed, so a change inside the item reaches the views only when setItem is called again.
 * inflate builds the view itself and constructs this binding directly.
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
import app.form.CategoryItem;
import ro.quarevio.store.R;

/**
 * Binding of edit_category_item: one category of the edit item form's category spinner (its colour and name).
 */
public class EditCategoryItemBinding extends ViewDataBinding {
  public final View colorView;

  public final TextView nameText;

  @Nullable
  protected CategoryItem item;

  private long dirtyFlags = -1L;

  public EditCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.colorView = root.findViewById(R.id.edit_category_item_color);
    this.nameText = root.findViewById(R.id.edit_category_item_name);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static EditCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // view is then added by hand, only when asked and when a parent exists.
    View root = inflater.inflate(ShoppingListConstants.EDIT_CATEGORY_ITEM, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The binding is built directly with the default component rather than looked up through
    // DataBindingUtil's layout mapping.
    return new EditCategoryItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((CategoryItem) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable CategoryItem item) {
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
    CategoryItem item = this.item;
    // Without an item, the swatch and name keep whatever they last showed.
    if (item == null) {
      return;
    }
    // getColor is passed as a colour value to setBackgroundColor, not as a resource id.
    colorView.setBackgroundColor(item.getColor());
    nameText.setText(item.getName());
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
