/*
 * Concrete binding for the icon-and-text layout, with no variables. The constructor maps the root
 * views into three slots without any id map, since sViewsWithIds is null, and hands the slots to
 * IconTextBinding. It then resets each view's tag, tags the roots and marks the binding dirty. The
 * dirty flag only says whether a rebind is pending.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconTextBindingImpl extends IconTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 marks a new binding as pending; invalidateAll later writes 1 and executeBindings writes 0.
   */
  private long mDirtyFlags = -1L;

  public IconTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 2 becomes titleView, slot 0 iconView and slot 1 subtitleView; the constructor's
    // parameter order is title, icon, subtitle.
    super(bindingComponent, roots[0], 0, (TextView) bindings[2], (ImageView) bindings[0], (TextView) bindings[1]
        );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);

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
