/*
 * Concrete binding for the code view layout, which is built from an array of root views. The
 * constructor maps all roots into a sixteen-slot array, twelve of which are located by view id
 * through sViewsWithIds, and passes the slots to CodeViewBinding. It has no variables, so the
 * dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.searchbar.Ids;

import com.ixtafen.core.ui.codeview.CodeViewContainer;

public class CodeViewBindingImpl extends CodeViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 4 to 15, but not in name order: text_view_1 goes to slot 14, after
    // text_view_11 at 13.
    sViewsWithIds.put(Ids.text_view_2, 4);
    sViewsWithIds.put(Ids.text_view_3, 5);
    sViewsWithIds.put(Ids.text_view_4, 6);
    sViewsWithIds.put(Ids.text_view_5, 7);
    sViewsWithIds.put(Ids.text_view_6, 8);
    sViewsWithIds.put(Ids.text_view_7, 9);
    sViewsWithIds.put(Ids.text_view_8, 10);
    sViewsWithIds.put(Ids.text_view_9, 11);
    sViewsWithIds.put(Ids.text_view_10, 12);
    sViewsWithIds.put(Ids.text_view_11, 13);
    sViewsWithIds.put(Ids.text_view_1, 14);
    sViewsWithIds.put(Ids.image_view, 15);
  }

  /**
   * Starts at -1 so a new binding reports pending work; invalidateAll writes 1 and executeBindings
   * writes 0.
   */
  private long mDirtyFlags = -1L;

  public CodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
  }

  private CodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot to field mapping: 3 gridLayout, 2 codeContainer, 14 textView1, 4 to 12 textView2 to
    // textView10, 15 imageView, 13 textView11, 1 textView12, 0 textView13. Only roots[0] becomes
    // the base class's root view.
    super(bindingComponent, roots[0], 0, (GridLayout) bindings[3], (CodeViewContainer) bindings[2], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[15], (TextView) bindings[13], (TextView) bindings[1], (TextView) bindings[0]
        );
    // These four views, slots 0 to 3, are the ones absent from sViewsWithIds, and their tags are
    // reset to null.
    this.gridLayout.setTag(null);
    this.codeContainer.setTag(null);
    this.textView12.setTag(null);
    this.textView13.setTag(null);

    // Tags every root in the array, although only roots[0] was passed to the base class.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
