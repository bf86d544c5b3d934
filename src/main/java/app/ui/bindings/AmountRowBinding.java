/*
 * Binds a TextItem to a row with two texts. setVariable and setModel store the item and set dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings then reads and clears the bits under the
 * object's lock and writes the item's label and value into the title and amount views.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import ui.list.TextItem;

public class AmountRowBinding extends AmountTextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final LinearLayout rootLayout;

   public AmountRowBinding(DataBindingComponent component, View root) {
      // mapBindings collects three views by index: the root LinearLayout at 0, the title at 1 and
      // the amount at 2.
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only the model variable is accepted. Any other id returns false, so the caller knows
      // nothing was set.
      if (BR.model == variableId) {
         this.setModel((TextItem)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setModel(TextItem Model) {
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
         // Reading and clearing happen in one locked step. A setModel on another thread after this
         // point therefore sets a fresh bit for the next pass instead of being lost.
         this.mDirtyFlags = 0L;
      }

      int modelLabel = 0;
      CharSequence modelValue = null;
      TextItem model = this.model;
      // Mask 3 covers both bits, so a model change (1) and a full pass (2) both rewrite the two
      // views. With a null model, the label stays 0 and the value stays null.
      long modelDirtyFlags = dirtyFlags & 3L;
      if (modelDirtyFlags != 0L) {
         if (model != null) {
            modelLabel = model.getLabel();
            modelValue = model.getValue();
         }
      }

      if (modelDirtyFlags != 0L) {
         // modelLabel is a string resource id; 0 (no model) clears the text.
         this.titleView.setText(modelLabel != 0 ? this.titleView.getContext().getText(modelLabel) : null);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, modelValue);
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

   private AmountRowBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.amountView.setTag(null);
      this.setRootTag(root);
      // Replaces the -1 set above with bit 2, so the first pass fills both views.
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
