package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.searchbar.Ids;

/**
 * Variant whose layout wraps the text in a ScrollView held privately in slot 1.
 */
public class TwoTextScrollBindingImpl extends TwoTextBinding {
  @Nullable
  private static final ViewDataBinding.i_2 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // first_text is found by id into slot 2. Slots 0 and 1 come from tags.
    sViewsWithIds.put(Ids.first_text, 2);
  }

  @NonNull
  private final ScrollView mboundView1;

  private long mDirtyFlags = -1L;

  public TwoTextScrollBindingImpl(@Nullable androidx.databinding.e_2 bindingComponent,
      @NonNull View[] roots) {
    // The three slots are secondText 0, the ScrollView 1 and firstText 2.
    this(bindingComponent, roots, ViewDataBinding.B0(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private TwoTextScrollBindingImpl(androidx.databinding.e_2 bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0, (TextView) bindings[2], (TextView) bindings[0]
        );
    // Tags are cleared only on the views taken from tagged slots. firstText was found by id.
    this.secondText.setTag(null);
    this.mboundView1 = (ScrollView) bindings[1];
    this.mboundView1.setTag(null);

    // The roots are registered before marking dirty, so the rebind sees every root.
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
