/*
 * Data-binding class for a layout whose root is its only bound view. inflate goes through
 * ViewDataBinding.inflateInternal with the default component. The public constructor maps the
 * roots, and the private one tags them and marks the binding dirty. mDirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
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
 * Binding of a wizard step marker (view_wizard_step): only its root; the layout binds no views or variables.
 */
public class ViewWizardStepBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, not 0, so hasPendingBindings is already true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewWizardStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // With sIncludes and sViewsWithIds both null, no view other than the root gets a slot in the
    // mapped array.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }

  private ViewWizardStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // 0 observed local fields, so onFieldChange below has nothing to react to.
    super(bindingComponent, roots[0], 0);
    roots[0].setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @NonNull
  public static ViewWizardStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewWizardStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_step, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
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
    // Called outside the lock, after the flag is set, so the rebind it schedules sees the dirty
    // flag.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
