/*
 * Binds a ChainGroup to a row that shows the chain's image and a nested list of its leaflet items.
 * The group is not observed, so only setViewModel (bit 0x1) or invalidateAll (bit 0x2) triggers a
 * pass. Every pass rereads both getters and updates both views, and a null group passes null to
 * setChain and bindItems.
 */
package app.ui.chain;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tallerio.ChainGroup;
import app.tallerio.LeafletItem;
import app.databinding.BR;
import app.jalsaria.RecyclerViewKt;

import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainImageView;

import java.util.List;

public class ChainItemBinding extends ChainHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;
  // views
  private final ConstraintLayout chainLayout;

  public ChainItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Three views: the row layout at 0, chain image at 1 and nested list at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private ChainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ChainImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.chainImage.setTag(null);
    this.chainList.setTag(null);
    this.chainLayout = (ConstraintLayout) bindings[0];
    this.chainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones start value. 0x2 alone satisfies the 0x3
      // masks, so the first pass binds both views.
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
      setViewModel((ChainGroup) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ChainGroup viewModel) {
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
      // Flags are copied and cleared under the lock, so a setViewModel during this pass schedules
      // another one instead of being lost.
      this.dirtyFlags = 0;
    }
    ChainGroup viewModel = this.viewModel;
    Chain viewModelChain = null;
    List<LeafletItem> viewModelItems = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getChain()
        viewModelChain = viewModel.getChain();
        // read viewModel.getItems()
        viewModelItems = viewModel.getItems();
      }
    }
    // Both masks are 0x3, so there is no partial update: any dirty bit rebinds the image and the
    // item list together.
    if ((dirtyFlags & 0x3L) != 0) {
      this.chainImage.setChain(viewModelChain);
      RecyclerViewKt.bindItems(this.chainList, viewModelItems);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
