/*
 * Concrete header binding built over an array of root views rather than a single root. It binds no
 * data: executeBindings only clears the flags, setVariable accepts any id, and onFieldChange
 * ignores every change. The views therefore keep whatever the layout or outside code gives them.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.stores.ui.ChainImageView;

public class ChainHeaderBindingImpl extends ChainHeaderBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ChainHeaderBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    // mapBindings gathers 3 views across all roots. roots[0] becomes the binding's root, while
    // setRootTag receives the whole array.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ChainHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (ChainImageView) bindings[1]
        , (TextView) bindings[0]
        , (TextView) bindings[2]
        );
    this.chainLogo.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int index, Object obj) {
    // Returns true for every id without storing the value. Callers see success even though nothing
    // is bound.
    return true;
  }
}
