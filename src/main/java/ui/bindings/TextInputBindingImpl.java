/*
 * Concrete binding for the text input layout, with no variables. The constructor maps the root
 * views into three slots with no id map and passes them to TextInputBinding. It resets the tags of
 * the label, hint and input views, tags the roots and marks the binding dirty. The dirty flag only
 * tracks whether a rebind is pending.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.inputview.TextInputView;

public class TextInputBindingImpl extends TextInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 makes a new binding report pending work; invalidateAll writes 1 and executeBindings writes
   * 0.
   */
  private long mDirtyFlags = -1L;

  public TextInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 1 becomes labelView, slot 0 hintView and slot 2 inputView. The cast to TextInputView
    // throws ClassCastException if slot 2 holds another view type.
    super(bindingComponent, roots[0], 0, (TextView) bindings[1], (TextView) bindings[0], (TextInputView) bindings[2]
        );
    this.labelView.setTag(null);
    this.hintView.setTag(null);
    this.inputView.setTag(null);

    setRootTag(roots);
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
