/*
 * Binds the hint bubble from a layout that may have several root views. mapBindings fills five
 * slots: slot 0 holds the container found by its binding tag, and slots 1 to 4 hold the views
 * listed in sViewsWithIds. The constructor copies each slot into a typed final field. As in the
 * other view bindings, a dirty flag that invalidateAll sets and executeBindings clears is the only
 * state.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.quarevio.store.R;

/**
 * Binding of the hint bubble's layout (view_hint): the bubble container, its title and body, and
 * the left and right buttons, found by id. The layout binds no variables.
 */
public class ViewHintBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are slot indexes in the bindings array, so each must match the index the
    // constructor reads and stay below the count of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint_title, 1);
    sViewsWithIds.put(R.id.hint_body, 2);
    sViewsWithIds.put(R.id.left_hint_button, 3);
    sViewsWithIds.put(R.id.right_hint_button, 4);
  }

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TextView hintBody;

  @NonNull
  public final Button leftHintButton;

  @NonNull
  public final Button rightHintButton;

  private long mDirtyFlags = -1L;

  public ViewHintBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The count of 5 covers slot 0 plus the four ids in the table; adding a view means raising it
    // and adding a table entry.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private ViewHintBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // The first root is what the base class treats as the binding's root.
    super(bindingComponent, roots[0], 0);
    // Slot 0 is not in the id table; mapBindings fills it with the tagged container view.
    this.bubbleContainer = (LinearLayout) bindings[0];
    this.hintTitle = (TextView) bindings[1];
    this.hintBody = (TextView) bindings[2];
    this.leftHintButton = (Button) bindings[3];
    this.rightHintButton = (Button) bindings[4];
    // Only the container carried a binding tag, so only its tag is cleared.
    this.bubbleContainer.setTag(null);
    // Every root is tied to this binding, not only the first.
    setRootTag(roots);
    invalidateAll();
  }

  @NonNull
  public static ViewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates view_hint with the default component; the data binding mapper creates this class
    // for it.
    return (ViewHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_hint, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a pass only clears the flag.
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
    // No variable ids are accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
