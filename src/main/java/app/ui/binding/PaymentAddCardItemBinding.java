/*
 * Binding for an add-card row. It observes a PaymentOptionsViewModel and, when the row container
 * is tapped, calls confirmPayment on it. A long of dirty flags records what has changed: setters
 * and observer callbacks set bits and request a rebind. executeBindings then takes and clears the
 * flags under the lock and attaches the click listener when bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.databinding.BR;
import app.payment2.PaymentIds;

import payment.externalselector.PaymentOptionsViewModel;

public class PaymentAddCardItemBinding extends BaseBinding implements ClickListener.ViewClickCallback {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewsWithIds;
   private final View.OnClickListener clickListener;
   // Bit 1: view model changed, bit 2: click listener not yet attached.
   private long dirtyFlags;

   static {
      // The image and title are found by id into slots 1 and 2. Slot 0 holds the root container.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(PaymentIds.addCardImage, 1);
      viewsWithIds.put(PaymentIds.addCardTitle, 2);
   }

   public PaymentAddCardItemBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 3, includedLayouts, viewsWithIds));
   }

   private PaymentAddCardItemBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 1, (ImageView)views[1], (TextView)views[2], (ConstraintLayout)views[0]);
      // All bits are set first, but invalidateAll below replaces them with bit 2 alone. That is
      // what makes the first executeBindings attach the click listener.
      this.dirtyFlags = -1L;
      this.container.setTag(null);
      this.setRootTag(root);
      // Source id 1 is the value handed back to onClick. This row has one clickable view, so
      // onClick ignores the id.
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   private boolean onViewModelChange(PaymentOptionsViewModel model, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.viewModel == variableId) {
         this.setViewModel((PaymentOptionsViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(PaymentOptionsViewModel model) {
      // Registering the model in local field slot 0 is what routes its property changes to
      // onFieldChange.
      this.updateRegistration(0, model);
      this.viewModel = model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The model is read once into a local, so the null check and the confirmPayment call use the
      // same reference. With no model set, a tap does nothing.
      PaymentOptionsViewModel model = this.viewModel;
      boolean hasModel;
      if (model != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         model.confirmPayment();
      }

   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onViewModelChange((PaymentOptionsViewModel)object, fieldId);
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only bit 2 leads to view work here. A dirty value of 1 from setViewModel clears the flags
      // without touching any view.
      if ((dirty & 2L) != 0L) {
         this.container.setOnClickListener(this.clickListener);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
