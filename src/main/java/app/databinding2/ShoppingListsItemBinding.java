/*
 * Fills one shopping list row from a ShoppingListItemsViewModel and routes taps on the row and on
 * its radio button to the same onClick. The item is not observed: setItem stores it, marks bit 0x1
 * and requests a rebind. executeBindings then copies the name, modified date, item count, shared
 * label and selection into the views. Click handling reads the item at tap time, so a reused row
 * calls onClick on the item it currently shows.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;
import app.databinding.BR;
import app.image.ViewBindingsKt;
import app.list.ShoppingListItemsViewModel;
import ro.quarevio.store.R;

/**
 * Binding of shopping_lists_item: one shopping list row (name, last change, item count, shared
 * mark and the selection radio). A click on the row or the radio calls the item's onClick.
 */
public class ShoppingListsItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView modifiedText;

  public final TextView countText;

  public final TextView sharedLabel;

  public final RadioButton selectedRadio;

  @Nullable
  protected ShoppingListItemsViewModel item;

  private long dirtyFlags = -1L;

  public ShoppingListsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, so a selection or name change inside the item only shows after setItem
    // runs again.
    super(bindingComponent, root, 0);
    this.nameText = root.findViewById(R.id.shopping_lists_item_name);
    this.modifiedText = root.findViewById(R.id.shopping_lists_item_modified);
    this.countText = root.findViewById(R.id.shopping_lists_item_count);
    this.sharedLabel = root.findViewById(R.id.shopping_lists_item_shared);
    this.selectedRadio = root.findViewById(R.id.shopping_lists_item_selected);
    root.setTag(null);
    setRootTag(root);
    // One listener serves both views. The radio needs its own because, being clickable, it takes
    // its taps before the row sees them.
    View.OnClickListener clickListener = v -> {
      ShoppingListItemsViewModel current = this.item;
      if (current != null) {
        current.onClick();
      }
    };
    root.setOnClickListener(clickListener);
    this.selectedRadio.setOnClickListener(clickListener);
    invalidateAll();
  }

  @NonNull
  public static ShoppingListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ShoppingListConstants.SHOPPING_LISTS_ITEM, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ShoppingListsItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((ShoppingListItemsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable ShoppingListItemsViewModel item) {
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
    ShoppingListItemsViewModel item = this.item;
    // With no item, every view keeps what it last showed, including a reused row's old text.
    if (item == null) {
      return;
    }
    nameText.setText(item.getShoppingListName());
    modifiedText.setText(item.getModifiedDateText());
    // The modified text is set even when it is then hidden; getHasModifiedDate alone decides
    // visibility.
    ViewBindingsKt.setVisibleOrGone(modifiedText, item.getHasModifiedDate());
    countText.setText(item.getItemsCountText());
    sharedLabel.setText(item.getLabelResId());
    // Visibility depends only on isShared; the label text from getLabelResId is set in every case.
    ViewBindingsKt.setVisibleOrGone(sharedLabel, item.isShared());
    // A tap checks the radio by itself through the platform; isSelected sets it again at the next
    // binding.
    selectedRadio.setChecked(item.isSelected());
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
