/*
 * Binds the external payment method selector screen to an ExternalMethodSelectorFragment. It
 * observes the fragment, pushes its payment method list into the RecyclerView, and turns a tap on
 * the outer frame into navigateBack. Dirty bits track a new model (1), a change to the
 * paymentMethods property (2) and the pending click listener (4). executeBindings consumes all of
 * them in one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.databinding.BR;
import app.payment2.PaymentIds;

import app.recycler.RecyclerViewBindingsKt;

import java.util.List;

import payment.externalselector.ExternalMethodSelectorFragment;

public class PaymentExternalMethodSelectorScreenBinding extends ListBinding implements ClickListener.ViewClickCallback {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private final View.OnClickListener clickListener;
   // Bit 1: view model changed, bit 2: method items changed, bit 4: click listener not yet attached.
   private long dirtyFlags;
   private static final SparseIntArray viewsWithIds;

   static {
      // The container and the empty text are found by id into slots 2 and 3. Slots 0 (the frame)
      // and 1 (the recycler) are mapped by tag.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(PaymentIds.selectorContainer, 2);
      viewsWithIds.put(PaymentIds.selectorEmptyText, 3);
   }

   public PaymentExternalMethodSelectorScreenBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 4, includedLayouts, viewsWithIds));
   }

   private PaymentExternalMethodSelectorScreenBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 1, (FrameLayout)views[0], (RecyclerView)views[1], (LinearLayout)views[2], (TextView)views[3]);
      this.dirtyFlags = -1L;
      this.frame.setTag(null);
      this.recyclerView.setTag(null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * BR._all marks everything through bit 1, and paymentMethods sets only bit 2. Any other
    * property returns false, so no rebind is scheduled.
    */
   private boolean onViewModelChange(ExternalMethodSelectorFragment model, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == BR.paymentMethods) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.viewModel == variableId) {
         this.setListModel((ExternalMethodSelectorFragment)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The model is read once into a local, so the check and the navigateBack call see the same
      // model. Without one, a tap does nothing.
      ExternalMethodSelectorFragment model = this.viewModel;
      boolean hasModel;
      if (model != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         model.navigateBack();
      }

   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onViewModelChange((ExternalMethodSelectorFragment)object, fieldId);
      }
   }

   public void setListModel(ExternalMethodSelectorFragment model) {
      // Registering in slot 0 is what makes the fragment's property changes arrive in
      // onFieldChange, and from there in onViewModelChange.
      this.updateRegistration(0, model);
      this.viewModel = model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      List<ExternalMethodSelectorFragment.MethodItem> items = null;
      ExternalMethodSelectorFragment model = this.viewModel;
      // Mask 7 means any set bit, including the first-pass bit 4, re-reads getPaymentMethods.
      // Example: a paymentMethods change gives dirty 2, so the items are fetched and pushed while
      // the listener is left alone.
      long itemsDirty = dirty & 7L;
      if (itemsDirty != 0L && model != null) {
         items = model.getPaymentMethods();
      }

      if ((dirty & 4L) != 0L) {
         this.frame.setOnClickListener(this.clickListener);
      }

      // A null list, or no model at all, leaves the RecyclerView's current items in place. The
      // container and emptyText views are never changed here.
      if (itemsDirty != 0L && items != null) {
         RecyclerViewBindingsKt.setItems(this.recyclerView, items);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Starting with bit 4 alone makes the first pass attach the frame listener. Through mask
         // 7, that pass also loads the items if a model is already set.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
