/*
 * Binds the info banner from a layout that may have several root views. mapBindings fills three
 * slots, and the constructor keeps only slots 1 and 2, the message and close views listed in
 * sViewsWithIds. Slot 0 is the first root and is not stored in a field. A dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.quarevio.store.R;

/**
 * Binding of the info banner's layout (view_info_banner): the message text and the close button,
 * found by id. The layout binds no variables.
 */
public class ViewInfoBannerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values are slot indexes read by the constructor: 1 is the message and 2 is the close
    // button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_banner_message, 1);
    sViewsWithIds.put(R.id.info_banner_close, 2);
  }

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageView;

  private long mDirtyFlags = -1L;

  public ViewInfoBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // A count of 3 means slot 0 for the first root plus the two ids in the table.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ViewInfoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0);
    // Both fields are cast from the slot whose index matches the table entry for that id.
    this.messageView = (TextView) bindings[1];
    this.closeButton = (ImageView) bindings[2];
    // The first root's binding tag is cleared before setRootTag ties every root to this binding.
    roots[0].setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @NonNull
  public static ViewInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates view_info_banner with the default component, and the result is cast to this class.
    return (ViewInfoBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_info_banner, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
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
