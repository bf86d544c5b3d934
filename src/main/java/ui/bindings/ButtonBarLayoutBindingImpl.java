/*
 * Concrete binding for the button bar layout, with no variables or expressions. The constructor
 * maps the root view into a four-slot array, placing three views by id through sViewsWithIds, and
 * hands the slots to the base class. It then tags the root and marks the binding dirty. The dirty
 * flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchbar.Ids;

public class ButtonBarLayoutBindingImpl extends ButtonBarLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 3; slot 0 is not listed here.
    sViewsWithIds.put(Ids.left_container, 1);
    sViewsWithIds.put(Ids.left_button, 2);
    sViewsWithIds.put(Ids.right_button, 3);
  }

  /**
   * Starts at -1, with all bits set, so a new binding reports pending work; after that only 1 and
   * 0 are written.
   */
  private long mDirtyFlags = -1L;

  public ButtonBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow parameter order: slot 1 becomes leftContainer, slot 0
    // rightContainer, slot 2 leftButton and slot 3 rightButton.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[0], (Button) bindings[2], (Button) bindings[3]
        );
    // rightContainer is the only view not found through sViewsWithIds, and the only one whose tag
    // is reset to null.
    this.rightContainer.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
