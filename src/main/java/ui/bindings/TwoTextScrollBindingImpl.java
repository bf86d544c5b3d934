/*
 * Binds the two-text layout in a variant that also holds a ScrollView privately. The constructor
 * maps the roots into three slots, with first_text located by id into slot 2. It passes slot 2 as
 * firstText and slot 0 as secondText to TwoTextBinding, and keeps slot 1 as the ScrollView. There
 * are no variables, so the dirty flag only tracks a pending rebind.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchbar.Ids;

public class TwoTextScrollBindingImpl extends TwoTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(Ids.first_text, 2);
  }

  /**
   * Declared only here, not in TwoTextBinding, so code holding the base type cannot reach it.
   */
  @NonNull
  private final ScrollView mboundView1;

  private long mDirtyFlags = -1L;

  public TwoTextScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private TwoTextScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0, (TextView) bindings[2], (TextView) bindings[0]
        );
    // firstText comes through the id map and keeps its tag; only secondText and the ScrollView are
    // reset.
    this.secondText.setTag(null);
    // Assigned after super() because Java allows no field assignment before the base constructor
    // call.
    this.mboundView1 = (ScrollView) bindings[1];
    this.mboundView1.setTag(null);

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
