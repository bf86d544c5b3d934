/*
 * Binds one LeafletItem to a card that shows its badge text and item image, and forwards card taps
 * to the item's onClick. The item is not observed: setViewModel does not register it and
 * onFieldChange always returns false, so a changed item shows up only when setViewModel is called
 * again. Bit 0x1 marks a new item and bit 0x2 a full rebind from invalidateAll. When either bit is
 * set, executeBindings reads and pushes everything.
 */
package app.ui.chain;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.leaflet2.LeafletCatalog;
import app.image.ImageLoader;
import app.tallerio.LeafletItem;
import app.databinding.BR;
import app.ui.taps.TapListener;

public class CardClickBinding extends CardItemBinding implements TapListener.OnTapAction {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  /**
   * Created once in the constructor with index 1, and attached to the card on each pass where bit
   * 0x2 is set.
   */
  private final View.OnClickListener clickListener;
  private final ImageView iconView;

  public CardClickBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Four views: the root layout at 0, title at 1, card at 2 and icon at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private CardClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (TextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[3];
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new TapListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LeafletItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(LeafletItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LeafletItem viewModel = this.viewModel;
    String viewModelItemImageUrl = null;
    String viewModelBadgeText = null;
    LeafletCatalog viewModelItem = null;

    // Bit 0x1 or 0x2 leads here. With a null item, or a null getItem result, the badge text and
    // image URL stay null and are still passed on to the views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getBadgeText()
        viewModelBadgeText = viewModel.getBadgeText();
        // read viewModel.getItem()
        viewModelItem = viewModel.getItem();
      }
      if(viewModelItem != null) {
        // read viewModel.item.getImageUrl()
        viewModelItemImageUrl = viewModelItem.getImageUrl();
      }
    }
    // The listener only needs attaching on a full rebind because onItemTap reads the current item
    // at tap time rather than capturing it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cardView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelBadgeText);
      ImageLoader.load(this.iconView, viewModelItemImageUrl, null, null, 0f, 0, false, false, null, null, null);
    }
  }
  // callbacks
  @Override
  public final void onItemTap(int index, View view) {
    // Reads the field at tap time, so a tap after a new setViewModel reaches the new item. A tap
    // while no item is set does nothing, and the index is not consulted.
    LeafletItem viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onClick();
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
