/*
 * Binds one TabItem to a list row: the root's visibility and selection, the label's text,
 * background and visibility, the icon resource and the count text. Setting the item or
 * invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views the bits cover. Clicks on the
 * root go through a ClickListener to onItemClick, which forwards them to the item.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.SizeValues;
import app.image.ViewBindingsKt;
import app.nav.tabs.TabItem;
import app.ui.clicks.ClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ListItemBindingImpl extends ListItemBinding implements ClickListener.OnClickAction {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout root;
  // listeners
  private final View.OnClickListener clickListener;

  public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * The bindings array holds the views in mapBindings order: index 0 is the root, 1 the icon, 2
   * the count and 3 the label; there are zero local fields because nothing on the item is
   * observed.
   */
  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to locate these views.
    this.root.setTag(null);
    this.label.setTag(null);
    this.icon.setTag(null);
    this.count.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with the 0x2 bit alone, which still matches the
        // 0x3 mask, so the next pass both attaches the click listener and reads the item.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only LARGE_SIZE is accepted; any other id returns false, and a value of the wrong type fails
    // the cast.
    if (SizeValues.LARGE_SIZE == variableId) {
      setItem((TabItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(TabItem item) {
    // The item is not registered for change tracking, so changes inside it show only after setItem
    // is called again or the binding is invalidated.
    this.viewModel = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SizeValues.LARGE_SIZE);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setItem arriving during a pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean uiVisible = false;
        boolean uiSelected = false;
        java.lang.String uiLabel = null;
        int uiIcon = 0;
        Drawable uiBackground = null;
        boolean uiAccount = false;
        int uiCount = 0;
    TabItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the defaults stay: root and label gone, not selected, no text, no
        // background, icon 0 and the count cleared.
        if (viewModel != null) {
          // read viewModel.visible
          uiVisible = viewModel.isVisible();
          // read viewModel.selected
          uiSelected = viewModel.isSelected();
          // read viewModel.label
          uiLabel = viewModel.getLabel();
          // read viewModel.icon
          uiIcon = viewModel.getIcon();
          // read viewModel.drawable
          uiBackground = viewModel.getDrawable();
          // read viewModel.enabled
          uiAccount = viewModel.isEnabled();
          // read viewModel.nameRes
          uiCount = viewModel.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

            // Only the full invalidation bit attaches the listener, so setItem, which raises 0x1
            // alone, never sets it again.
            this.root.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.root, uiVisible);
                    this.root.setSelected(uiSelected);
                    ViewBindingAdapter.setBackground(this.label, uiBackground);
                    TextViewBindingAdapter.setText(this.label, uiLabel);
                    ViewBindingsKt.setVisibleOrGone(this.label, uiAccount);
                    ViewBindingsKt.setImageResourceId(this.icon, uiIcon);
                    // The int overload of setText treats the value as a string resource id, so
                    // the default of 0, used when the item is null, clears the text instead.
                    if (uiCount != 0) {
                        this.count.setText(uiCount);
                    } else {
                        this.count.setText((CharSequence) null);
                    }
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    TabItem viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The field was read once into a local, so the check and the call use the same item; both
    // arguments are ignored, and a click with no item does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
