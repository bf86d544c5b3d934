/*
 * Binds a ChainItem to a chain row and forwards row clicks to that item. mDirtyFlags records
 * pending work: bit 0x1 for a new item and 0x2 for a full rebind. executeBindings takes a snapshot
 * of the flags under the instance lock and clears them. It then reads the item's selection, chain,
 * chain id and name and pushes them into the four views. The click listener is attached only when
 * the 0x2 bit is set. The listener reads the current item when the click happens, so it does not
 * need rebinding when the item changes.
 */
package app.stores.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.stores.ui.ChainItem;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainImageView;
import app.databinding.BR;
public class ChainCellBindingImpl extends ChainCellBinding implements ClickListener.ViewClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener mCallback1;

  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
   * pass reads it.
   */
  private long mDirtyFlags = -1L;

  public ChainCellBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 4 views into an array. The private constructor casts indices 0 to 3, so
    // the count has to cover all of them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChainCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ChainImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.checkIcon.setTag(null);
    this.rowContainer.setTag(null);
    this.chainLogo.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Built with this binding as the callback and source id 1. onClick ignores the id because this
    // is the only callback.
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted. Any other id returns false and stores nothing.
    if (BR.item == variableId) {
      setItem((ChainItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ChainItem Item) {
    this.item = Item;
    // The bit is set under the same lock executeBindings uses to read and clear the flags. An
    // update racing a rebind either lands before the snapshot or stays set for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // item
    ChainItem Item = item;
    // Item != null
    boolean ItemJavaLangObjectNull = false;



    // Uses the item captured at click time. If no item is set, the click does nothing.
    ItemJavaLangObjectNull = (Item) != (null);
    if (ItemJavaLangObjectNull) {




      Item.onClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared atomically. The steps below use only the local copy, so
    // bits set during this pass stay pending for a later one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.selected
    boolean ItemSelected = false;
    // item
    ChainItem Item = item;
    // item.chain
    Chain ItemChain = null;
    // item.chain.name
    String ItemChainName = null;
    // item.chainId
    String ItemChainId = null;

    // Mask 0x3 matches either bit. After the constructor's invalidateAll (flags 0x2), values are
    // still pushed: with no item yet, selection is false and the tag, chain and name are null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
          // read item.chain
          ItemChain = Item.getChain();
          // read item.chainId
          ItemChainId = Item.getChainId();
          // read item.selected
          ItemSelected = Item.isSelected();
        }
        // The chain is null both when there is no item and when the item returns none. In both
        // cases the name stays null.
        if (ItemChain != null) {
          // read item.chain.name
          ItemChainName = ItemChain.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.checkIcon.setSelected(ItemSelected);
      this.rowContainer.setTag(ItemChainId);
      this.chainLogo.setChain(ItemChain);
      TextViewBindingAdapter.setText(this.nameText, ItemChainName);
    }
    // Example: setItem alone gives 0x1, which fails this 0x2 test, so the listener is not
    // reattached. It is set only after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rowContainer.setOnClickListener(mCallback1);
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
      // Assigns rather than ORs, which drops a pending 0x1. The 0x3 test still passes on 0x2, so
      // the current item is bound regardless.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observables are registered and there is nothing to react
    // to.
    return false;
  }
}
