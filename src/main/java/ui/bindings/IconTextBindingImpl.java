package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding over several root views. All three views come from tagged slots, since there is no id
 * map.
 */
public class IconTextBindingImpl extends IconTextBinding {
  @Nullable
  private static final ViewDataBinding.i_2 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public IconTextBindingImpl(@Nullable androidx.databinding.e_2 bindingComponent,
      @NonNull View[] roots) {
    // The slot count of 3 matches the three views passed to super.
    this(bindingComponent, roots, ViewDataBinding.B0(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBindingImpl(androidx.databinding.e_2 bindingComponent, View[] roots,
      Object[] bindings) {
    // The slot order is icon 0, subtitle 1, title 2, and roots[0] becomes the binding root.
    super(bindingComponent, roots[0], 0, (TextView) bindings[2], (ImageView) bindings[0], (TextView) bindings[1]
        );
    // Tags are cleared after the views are claimed into slots.
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);

    L0(roots);
    x0();
  }

  @Override
  protected void l0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean v0() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void x0() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    G0();
  }

  @Override
  public boolean M0(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean C0(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
