/*
 * Binds a ListItem to a money summary row and reloads the item when the row is clicked. setModel
 * stores the item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings copies the
 * title, subtitle, description, progress, id and enabled state into the views. The container's
 * click listener is built once in the constructor around this binding and attached on full passes.
 * onItemClick, the ClickListener callback, calls reload on the current model.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickHandlers;
import app.clicks.ClickHandlers.ClickListener;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.listing.ListItem;
import com.ixtafen.core.ui.MoneyTextView;

public class MoneySummaryRowBinding extends MoneySummaryBinding implements ClickListener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final View.OnClickListener clickListener;
   private long mDirtyFlags;

   public MoneySummaryRowBinding(DataBindingComponent component, View root) {
      // Six views are mapped: the container at 0, the title at 1, the amount at 2, the label at 3,
      // the detail at 4 and the separator at 5.
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.model == variableId) {
         this.setModel((ListItem)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setModel(ListItem Model) {
      this.model = Model;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.model);
      super.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      ListItem model = this.model;
      boolean hasModel;
      if (model != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         model.reload();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean modelHasDescription = false;
      boolean modelIsEnabled = false;
      String modelId = null;
      String modelSubtitle = null;
      String modelTitle = null;
      String modelDescription = null;
      float modelProgress = 0.0F;
      ListItem model = this.model;
      // Mask 3 covers both a model change and a full pass. With a null model, the strings stay
      // null, the progress stays 0 and both flags stay false, so the separator and the detail view
      // are hidden.
      long modelDirtyFlags = dirtyFlags & 3L;
      if (modelDirtyFlags != 0L) {
         if (model != null) {
            modelId = model.getId();
            modelSubtitle = model.getSubtitle();
            modelTitle = model.getTitle();
            modelHasDescription = model.hasDescription();
            modelIsEnabled = model.isEnabled();
            modelProgress = model.getProgress();
            modelDescription = model.getDescription();
         }
      }

      if (modelDirtyFlags != 0L) {
         ViewBindingsKt.setVisibleOrGone(this.separator, modelIsEnabled);
         // The container's tag carries the item id. The constructor cleared the tag after mapping,
         // so it can be reused this way.
         this.container.setTag(modelId);
         this.amountView.setAmount(modelProgress);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modelSubtitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, modelDescription);
         ViewBindingsKt.setVisibleOrGone(this.detailView, modelHasDescription);
      }

      // Only invalidateAll sets bit 2, so the listener is attached on each full pass, not on every
      // model change.
      if ((dirtyFlags & 2L) != 0L) {
         this.container.setOnClickListener(this.clickListener);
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

   private MoneySummaryRowBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Views are passed in the base constructor's order, so the mapped indices are reordered:
      // separator 5, container 0, amount 2, label 3, title 1, detail 4.
      super(component, root, 0, (View)bindings[5], (ConstraintLayout)bindings[0], (MoneyTextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.separator.setTag(null);
      this.container.setTag(null);
      this.amountView.setTag(null);
      this.labelView.setTag(null);
      this.titleView.setTag(null);
      this.detailView.setTag(null);
      this.setRootTag(root);
      // Created before invalidateAll, so the listener already exists when the full pass attaches
      // it to the container.
      this.clickListener = new ClickHandlers(this, 1);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
