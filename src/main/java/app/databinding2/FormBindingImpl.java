/*
 * Keeps the item edit form and its ShoppingListEditItemViewModel in step in both directions.
 * Property changes reported by the view model arrive through onFieldChange, which sets one bit in
 * dirtyFlags per property. requestRebind then leads to executeBindings, which takes and clears the
 * bits and pushes only the affected values into the views. User edits go back through four
 * InverseBindingListener objects that write spinner positions and the name text into the view
 * model. The three buttons reach onItemClick through ClickHandlers ids, and bit 0x400 from
 * invalidateAll triggers the one-time listener and adapter setup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.databinding.BR;
import app.binding.SpinnerBindingsKt;
import app.binding.ViewIds;
import app.form.CategoryAdapter;
import app.form.CategoryItem;
import app.form.CheckableItem;
import app.form.EditQuantityItemAdapter;
import app.form.ShoppingListEditItemViewModel;
import app.form.EditUnitItemAdapter;
import app.form.QuantityOption;
import app.textinput.TextInputViewKt;

import java.util.List;

import app.clicks.ClickHandlers;

public class FormBindingImpl extends FormBinding implements ClickHandlers.ClickListener {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array for views found by id. STATUS_TEXT lands in slot
   * 8, which the private constructor casts to the TextView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have an id but no binding expression
  static {
    sViewsWithIds.put(ViewIds.STATUS_TEXT, 8);
  }

  // two-way binding: spinner selection back into viewModel.selectedCategoryPosition
  private InverseBindingListener firstSpinnerListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int selectedPosition = SpinnerBindingsKt.getSelectedPosition(FormBindingImpl.this.firstSpinner);
      ShoppingListEditItemViewModel viewModel = FormBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setSelectedCategoryPosition(selectedPosition);
      }
    }
  };
  // two-way binding: input text back into viewModel.productName
  private InverseBindingListener nameInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextInputViewKt.getTextValue(FormBindingImpl.this.nameInput);
      ShoppingListEditItemViewModel viewModel = FormBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setProductName(text);
      }
    }
  };
  // two-way binding: spinner selection back into viewModel.selectedQuantityPosition
  private InverseBindingListener secondSpinnerListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int selectedPosition = SpinnerBindingsKt.getSelectedPosition(FormBindingImpl.this.secondSpinner);
      ShoppingListEditItemViewModel viewModel = FormBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setSelectedQuantityPosition(selectedPosition);
      }
    }
  };
  // two-way binding: spinner selection back into viewModel.selectedUnitPosition
  private InverseBindingListener thirdSpinnerListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int selectedPosition = SpinnerBindingsKt.getSelectedPosition(FormBindingImpl.this.thirdSpinner);
      ShoppingListEditItemViewModel viewModel = FormBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setSelectedUnitPosition(selectedPosition);
      }
    }
  };

  private final FrameLayout rootLayout;

  private final View.OnClickListener actionListener;

  private final View.OnClickListener removeListener;

  private final View.OnClickListener addListener;

  /**
   * Bits are 0x1 view model replaced or all properties changed, 0x2 productName, 0x4
   * selectedCategoryPosition, 0x8 categoriesItems, 0x10 isNotOnOffer, 0x20 quantityItems, 0x40
   * selectedQuantityPosition, 0x80 unitItems, 0x100 selectedUnitPosition, 0x200 hasChanges and
   * 0x400 full invalidation. It is only read or written inside synchronized(this). The initial
   * all-ones value is replaced by 0x400 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects nine views, slots 0 to 8, under root and hands them to the private constructor,
    // which casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(final int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((ShoppingListEditItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ShoppingListEditItemViewModel viewModel) {
    // Observes the new view model as local field 0, which is the only case onFieldChange handles.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new view model refreshes every bound view. With null,
      // the views receive the defaults.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListEditItemViewModel viewModel = this.viewModel;
        // viewModel.onDeleteClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDeleteClick();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListEditItemViewModel viewModel = this.viewModel;
        // viewModel.closeScreen()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.closeScreen();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ShoppingListEditItemViewModel viewModel = this.viewModel;
        // viewModel.onSaveClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSaveClick();
        }
        break;
      }
    }
  }
  private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observed-field count, matching the single slot 0 used by setViewModel. Slot 0
    // is the root FrameLayout, 1 the name input, 2 to 4 the spinners, 5 to 7 the buttons and 8 the
    // status text.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[6]
        , (android.widget.Spinner) bindings[2]
        , (android.widget.Button) bindings[5]
        , (com.ixtafen.core.ui.inputview.TextInputView) bindings[1]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Spinner) bindings[4]
        );
    this.actionButton.setTag(null);
    this.firstSpinner.setTag(null);
    this.addButton.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameInput.setTag(null);
    this.secondSpinner.setTag(null);
    this.removeButton.setTag(null);
    this.thirdSpinner.setTag(null);
    setRootTag(root);
    // listeners
    this.actionListener = new ClickHandlers(this, 2);
    this.removeListener = new ClickHandlers(this, 3);
    this.addListener = new ClickHandlers(this, 1);
    // Sets bit 0x400 and schedules the first pass, which attaches listeners and adapters and reads
    // every view-model value.
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markDirty((ShoppingListEditItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean markDirty(ShoppingListEditItemViewModel object, int fieldId) {
    // Turns a changed property id into its dirty bit and returns true so a rebind follows. An
    // unknown property id returns false and changes nothing. BR._all shares bit 0x1 with a
    // view-model replacement, so it refreshes every view.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.productName) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.selectedCategoryPosition) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.categoriesItems) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.isNotOnOffer) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.quantityItems) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.selectedQuantityPosition) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.unitItems) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.selectedUnitPosition) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.hasChanges) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes the bits and clears them inside the lock. A change that arrives while views are being
    // updated sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults reach the views when the view model is null: null text and lists, position 0
    // and false. False disables the second and third spinners and the remove button.
    boolean viewModelIsNotOnOffer = false;
    int viewModelSelectedCategoryPosition = 0;
    String viewModelProductName = null;
    int viewModelSelectedUnitPosition = 0;
    boolean viewModelHasChanges = false;
    List<CheckableItem> viewModelUnitItems = null;
    int viewModelSelectedQuantityPosition = 0;
    List<QuantityOption> viewModelQuantityItems = null;
    List<CategoryItem> viewModelCategoriesItems = null;
    ShoppingListEditItemViewModel viewModel = this.viewModel;

    // Each read mask joins 0x1 and 0x400 with the bits of the values it reads. For example, 0x461
    // is 0x400 | 0x40 | 0x20 | 0x1, so a change to selectedQuantityPosition alone (0x40) rereads
    // both quantity values. A productName change (0x2) skips that read because 0x2 & 0x461 is 0.
    if ((dirtyFlags & 0x7ffL) != 0) {
        if ((dirtyFlags & 0x461L) != 0 && viewModel != null) {
            // read viewModel.quantityItems
            viewModelQuantityItems = viewModel.getQuantityItems();
            // read viewModel.selectedQuantityPosition
            viewModelSelectedQuantityPosition = viewModel.getSelectedQuantityPosition();
        }
        if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
            // read viewModel.productName
            viewModelProductName = viewModel.getProductName();
        }
        if ((dirtyFlags & 0x40dL) != 0 && viewModel != null) {
            // read viewModel.selectedCategoryPosition
            viewModelSelectedCategoryPosition = viewModel.getSelectedCategoryPosition();
            // read viewModel.categoriesItems
            viewModelCategoriesItems = viewModel.getCategoriesItems();
        }
        if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
            // read viewModel.hasChanges()
            viewModelHasChanges = viewModel.hasChanges();
        }
        if ((dirtyFlags & 0x581L) != 0 && viewModel != null) {
            // read viewModel.unitItems
            viewModelUnitItems = viewModel.getUnitItems();
            // read viewModel.selectedUnitPosition
            viewModelSelectedUnitPosition = viewModel.getSelectedUnitPosition();
        }
        if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
            // read viewModel.isNotOnOffer()
            viewModelIsNotOnOffer = viewModel.isNotOnOffer();
        }
    }
    // one-time setup of listeners and adapters
    if ((dirtyFlags & 0x400L) != 0) {
        this.actionButton.setOnClickListener(this.actionListener);
        this.firstSpinner.setAdapter(CategoryAdapter.create());
        SpinnerBindingsKt.setSpinnerSelectionListener(this.firstSpinner, firstSpinnerListener);
        this.addButton.setOnClickListener(this.addListener);
        TextInputViewKt.bindTextChanges(this.nameInput, nameInputListener);
        this.secondSpinner.setAdapter(EditQuantityItemAdapter.create());
        SpinnerBindingsKt.setSpinnerSelectionListener(this.secondSpinner, secondSpinnerListener);
        this.removeButton.setOnClickListener(this.removeListener);
        this.thirdSpinner.setAdapter(EditUnitItemAdapter.create());
        SpinnerBindingsKt.setSpinnerSelectionListener(this.thirdSpinner, thirdSpinnerListener);
    }
    // Each write uses the same mask as its read, so a view gets the value just read, or a default
    // only when the view model is null.
    if ((dirtyFlags & 0x40dL) != 0) {
        SpinnerBindingsKt.setSpinnerItems(this.firstSpinner, viewModelCategoriesItems, viewModelSelectedCategoryPosition);
    }
    if ((dirtyFlags & 0x403L) != 0) {
        TextInputViewKt.setTextIfChanged(this.nameInput, viewModelProductName);
    }
    if ((dirtyFlags & 0x411L) != 0) {
        // Both the quantity and unit spinners follow isNotOnOffer, and both are disabled when it
        // is false.
        this.secondSpinner.setEnabled(viewModelIsNotOnOffer);
        this.thirdSpinner.setEnabled(viewModelIsNotOnOffer);
    }
    if ((dirtyFlags & 0x461L) != 0) {
        SpinnerBindingsKt.setSpinnerItems(this.secondSpinner, viewModelQuantityItems, viewModelSelectedQuantityPosition);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        // The remove button, which triggers onSaveClick, is enabled only while hasChanges is true.
        this.removeButton.setEnabled(viewModelHasChanges);
    }
    if ((dirtyFlags & 0x581L) != 0) {
        SpinnerBindingsKt.setSpinnerItems(this.thirdSpinner, viewModelUnitItems, viewModelSelectedUnitPosition);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }
}
