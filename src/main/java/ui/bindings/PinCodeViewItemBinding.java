/*
 * Binds the PIN cell layout, which has no expressions. The only state is a dirty flag:
 * invalidateAll sets it to 1, and executeBindings clears it without applying anything. mapBindings
 * is asked for a single slot, the root, and its result is not kept, so the binding exposes no
 * views. setVariable accepts no ids.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.quarevio.store.R;

/**
 * Binding of one PIN code cell (pin_code_view_item, a TextView root); the layout binds no views or variables.
 */
public class PinCodeViewItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Stays -1 only until the constructor's invalidateAll sets it to 1. The first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public PinCodeViewItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 1 and the null tables make mapBindings walk the root alone; the array it
    // returns is passed on but not read.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PinCodeViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Removes the tag that mapBindings used to find the root, then setRootTag ties the root to
    // this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PinCodeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates pin_code_view_item through data binding with the default component; the cast holds
    // because the mapper returns this class for that layout.
    return (PinCodeViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pin_code_view_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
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
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
