/*
 * Binds the list picker dialog to a ShoppingListPickerViewModel. The constructor wires the two
 * buttons and installs the recycler adapter once. The view model is observed as field 0, and only
 * its items property, or a change of all properties, triggers a rebind. That rebind hands the
 * recycler a copy of the current items.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ShoppingListPickerViewModel;
import app.databinding.BR;
import app.list.ShoppingListsAdapter;
import app.recycler.RecyclerViewBindingsKt;
import ro.quarevio.store.R;

/**
 * Binding of dialog_select_shopping_list (the shopping list picker): the lists of the view model
 * in the recycler view, the primary button confirms the selection and the secondary one asks for
 * a new list.
 */
public class DialogSelectShoppingListBinding extends ListScreenBinding {

  private long dirtyFlags = -1L;

  public DialogSelectShoppingListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The five views go to ListScreenBinding, which holds the button, recycler and view model
    // fields used below. The 1 is the single observed field.
    super(bindingComponent, root, 1,
        root.findViewById(R.id.shopping_list_picker_title),
        root.findViewById(R.id.shopping_list_picker_confirm),
        root.findViewById(R.id.shopping_list_picker_new_list),
        root.findViewById(R.id.shopping_list_picker_lists),
        root.findViewById(R.id.shopping_list_picker_footer));
    root.setTag(null);
    setRootTag(root);
    // The view model is read at click time, so both buttons follow later setViewModel calls. With
    // no model set, a click does nothing.
    this.primaryButton.setOnClickListener(v -> {
      ShoppingListPickerViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.confirmSelection();
      }
    });
    this.secondaryButton.setOnClickListener(v -> {
      ShoppingListPickerViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.dismiss();
      }
    });
    // The adapter is created once here; later bindings only pass items to the recycler view.
    this.recyclerView.setAdapter(ShoppingListsAdapter.create());
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ShoppingListPickerViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ShoppingListPickerViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Other properties of the picker model are ignored. BR._all arrives when every property is
    // reported changed at once.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.items)) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    ShoppingListPickerViewModel viewModel = this.viewModel;
    // A new ArrayList is passed, so the recycler gets a snapshot that later edits to the model's
    // collection do not change. With no model it gets an empty list.
    RecyclerViewBindingsKt.setItems(recyclerView,
        viewModel != null ? new java.util.ArrayList<>(viewModel.getItems()) : java.util.Collections.emptyList());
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
