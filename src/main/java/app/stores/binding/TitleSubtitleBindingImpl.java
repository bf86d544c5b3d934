/*
 * Copies a TitleSubtitleItem's title and subtitle into two text views. setItem marks bit 0x1 and
 * invalidateAll marks 0x2. executeBindings takes a snapshot of the flags under the lock, clears
 * them, and on either bit reads both strings and sets them. The initial pass from the constructor
 * runs with no item, so both views receive null. The root is kept as a ConstraintLayoutImageTarget
 * but gets no bindings.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.stores.detail.TitleSubtitleItem;
import com.ixtafen.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;
import app.databinding.BR;
public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayoutImageTarget mboundView0;

  private long mDirtyFlags = -1L;

  public TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at index 0 and the two text views at indices 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (ConstraintLayoutImageTarget) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((TitleSubtitleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TitleSubtitleItem Item) {
    this.item = Item;
    // The bit is set under the lock that executeBindings uses, so a change racing a rebind stays
    // pending instead of being lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.title
    String ItemTitle = null;
    // item
    TitleSubtitleItem Item = item;
    // item.subtitle
    String ItemSubtitle = null;



    // Both getters run only for a non-null item. Otherwise both texts stay null, and any earlier
    // text is replaced with nothing.
    if ((dirtyFlags & 0x3L) != 0 && Item != null) {
      // read item.subtitle
      ItemSubtitle = Item.getSubtitle();
      // read item.title
      ItemTitle = Item.getTitle();
    }


    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, ItemTitle);
      TextViewBindingAdapter.setText(this.subtitleText, ItemSubtitle);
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
      // Assigns rather than ORs. Since 0x2 lies within the 0x3 mask, the text still refreshes from
      // the current item.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The item is not registered as an observable. Changes inside it reach the views only when
    // setItem is called again.
    return false;
  }
}
