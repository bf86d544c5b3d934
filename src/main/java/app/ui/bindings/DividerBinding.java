/*
 * Binds a DividerItem to a single DividerView that is also the root view. setModel stores the item
 * and sets dirty bit 1, and invalidateAll sets bit 2. Once either bit is set, executeBindings
 * shows the divider or makes it invisible according to getShowDivider(). The flags are swapped out
 * under the object's lock, so an update that races with a rebind is kept for the next pass.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import com.ixtafen.core.ui.DividerView;
import ui.list.DividerItem;

public class DividerBinding extends ModelBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final DividerView dividerView;

   public DividerBinding(DataBindingComponent component, View root) {
      // mapBindings is asked for one view: the root DividerView at index 0.
      this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.model == variableId) {
         this.setModel((DividerItem)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setModel(DividerItem Model) {
      this.model = Model;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.model);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean modelShowDivider = false;
      DividerItem model = this.model;
      // Mask 3 catches both model changes and full invalidation. With a null model, showDivider
      // stays false, so the divider is made invisible.
      long modelDirtyFlags = dirtyFlags & 3L;
      if (modelDirtyFlags != 0L) {
         if (model != null) {
            modelShowDivider = model.getShowDivider();
         }
      }

      if (modelDirtyFlags != 0L) {
         ViewBindingsKt.setVisibleOrInvisible(this.dividerView, modelShowDivider);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   private DividerBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0);
      this.mDirtyFlags = -1L;
      this.dividerView = (DividerView)bindings[0];
      // Clears the view's tag once it has been mapped.
      this.dividerView.setTag(null);
      this.setRootTag(root);
      // Overwrites the -1 set above with bit 2, so the first pass applies the divider state.
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
