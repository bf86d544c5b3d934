/*
 * Binds an AmountSuggestionItem to its name text and an AmountSwitcherView. Unlike the edit form
 * rows, the item is observed as local field 0: setItem registers it. Changes to its amount or
 * expanded state, or to all properties, set bit 0x1 and request a rebind. executeBindings then
 * passes the item and its current amount and expansion flags to setupAmountSwitcher.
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

import app.binding.AmountSwitcherBindingsKt;
import app.binding.ShoppingListConstants;
import app.databinding.BR;
import app.search.AmountSuggestionItem;
import com.ixtafen.shoppinglist.AmountSwitcherView;

/**
 * Binding of shopping_list_suggestion_item: a suggestion of the add-items screen
 * (AmountSuggestionItem), its name and the amount switcher that adds it to the list
 * (ItemListAdapter sets it under its items variable; the row follows the amount and expanded
 * state of its suggestion).
 */
public class StoreCardItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final AmountSwitcherView amountSwitcher;

  @Nullable
  protected AmountSuggestionItem item;

  private long dirtyFlags = -1L;

  public StoreCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field: the item registered in setItem.
    super(bindingComponent, root, 1);
    this.nameText = root.findViewById(ro.quarevio.store.R.id.shopping_list_suggestion_name);
    this.amountSwitcher = root.findViewById(ro.quarevio.store.R.id.shopping_list_suggestion_amount);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static StoreCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creation goes through DataBindingUtil, which returns the binding it associates with this
    // layout id.
    return DataBindingUtil.inflate(inflater, ShoppingListConstants.SHOPPING_LIST_SUGGESTION_ITEM, parent, attachToParent);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The item is accepted under BR.items, the same id used for the change notification below;
    // BR.item is not handled.
    if (BR.items == variableId) {
      setItem((AmountSuggestionItem) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable AmountSuggestionItem item) {
    // Moves the observation to the new item. null ends it, after which onFieldChange hears
    // nothing.
    updateRegistration(0, item);
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The amount and the expanded state of the suggestion are shown by the switcher.
    if (localFieldId == 0 && (fieldId == BR.amount || fieldId == BR.isExpanded || fieldId == BR._all)) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other property of the item, such as its name, is ignored. The name is refreshed only on
    // a pass caused by these properties or by setItem.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    AmountSuggestionItem item = this.item;
    if (item == null) {
      // With no item, the name and switcher keep their previous state.
      return;
    }
    nameText.setText(item.getName());
    // The item is passed along with three values read from it now, so each pass hands the switcher
    // current amount and expansion flags.
    AmountSwitcherBindingsKt.setupAmountSwitcher(amountSwitcher, item, item.getAmount(), item.isExpanded(), item.isExpandedFlag());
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
