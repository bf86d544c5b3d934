/*
 * Binds a PaymentMethodViewModel to a payment option row. The row shows an amount, an expandable
 * or default icon, an image whose alpha follows state, two texts, enabled and selected state, and
 * a debounced click. The model is observed, and each tracked property sets its own dirty bit.
 * executeBindings recomputes only the values whose mask meets a set bit: 13 for the amount, 9 for
 * the fixed row content and click, 11 for the selected state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ViewBindingsKt;

import app.databinding.BR;
import app.payment2.PaymentDrawables;

import com.ixtafen.core.ui.MoneyTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payment.externalselector.PaymentOptionsViewModel.PaymentMethodViewModel;

public class PaymentOptionsMethodItemBinding extends AmountBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewsWithIds = null;
   private PaymentOptionsMethodItemBinding.CallbackHolder callbackHolder;
   // Bit 1: view model changed, bit 2: checked changed, bit 4: amount changed, bit 8: initial binding.
   private long dirtyFlags;

   public PaymentOptionsMethodItemBinding(DataBindingComponent component, View root) {
      // All six views are mapped by tag: 0 root, 1 image, 2 subtitle, 3 title, 4 amount, 5 icon.
      this(component, root, mapBindings(component, root, 6, includedLayouts, viewsWithIds));
   }

   private PaymentOptionsMethodItemBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 1, (MoneyTextView)views[4], (AppCompatImageView)views[5], (TextView)views[3], (ImageView)views[1], (TextView)views[2], (ConstraintLayout)views[0]);
      this.dirtyFlags = -1L;
      this.amountView.setTag(null);
      this.iconView.setTag(null);
      this.titleText.setTag(null);
      this.imageView.setTag(null);
      this.subtitleText.setTag(null);
      this.root.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only the selected and payableAmount properties get bits of their own. Any other
    * single-property change returns false and is not rebound.
    */
   private boolean onViewModelChange(PaymentMethodViewModel model, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == BR.selected) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == BR.payableAmount) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.viewModel == variableId) {
         this.setViewModel((PaymentMethodViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onViewModelChange((PaymentMethodViewModel)object, fieldId);
      }
   }

   @Override
   public void setViewModel(PaymentMethodViewModel model) {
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

      float amount = 0.0F;
      PaymentMethodViewModel model = this.viewModel;
      String description = null;
      PaymentOptionsMethodItemBinding.CallbackHolder onClick;
      boolean checked;
      int imageResId;
      boolean expandable;
      boolean hasDescription;
      String name;
      boolean enabled;
      if ((dirty & 15L) != 0L) {
         // 13 is bits 1, 4 and 8: a new model, a payableAmount change, or the first pass. Example:
         // a payableAmount change alone gives dirty 4, so only the amount is read and set.
         if ((dirty & 13L) != 0L && model != null) {
            amount = model.getPayableAmount();
         }

         // 9 is bits 1 and 8, so these values refresh only for a new model or the first pass. With
         // no model they fall back to null, 0 and false.
         if ((dirty & 9L) != 0L && model != null) {
            imageResId = model.getImageResId();
            expandable = model.isExpandable();
            // The holder is created once and rebound to each new model, so the same listener
            // object is reused across rebinds.
            PaymentOptionsMethodItemBinding.CallbackHolder holder = this.callbackHolder;
            if (holder == null) {
               holder = new PaymentOptionsMethodItemBinding.CallbackHolder();
               this.callbackHolder = holder;
            }

            onClick = holder.bind(model);
            hasDescription = model.getHasDescription();
            description = model.getDescription();
            name = model.getName();
            enabled = model.isEnabled();
         } else {
            onClick = null;
            description = null;
            name = null;
            imageResId = 0;
            expandable = false;
            hasDescription = false;
            enabled = false;
         }

         // 11 is bits 1, 2 and 8. The selected state comes from hasPayableAmount and is recomputed
         // when the selected property fires.
         if ((dirty & 11L) != 0L && model != null) {
            checked = model.hasPayableAmount();
         } else {
            checked = false;
         }
      } else {
         name = null;
         onClick = null;
         expandable = false;
         hasDescription = false;
         imageResId = 0;
         enabled = false;
         checked = false;
      }

      if ((dirty & 13L) != 0L) {
         this.amountView.setAmount(amount);
      }

      if ((dirty & 9L) != 0L) {
         ImageView icon = this.iconView;
         // expandable chooses between the expandable and default drawables, and both drawables are
         // loaded on every pass through this branch.
         ViewBindingsKt.setImageDrawableByState(icon, expandable, AppCompatResources.getDrawable(icon.getContext(), PaymentDrawables.expandableIcon), AppCompatResources.getDrawable(this.iconView.getContext(), PaymentDrawables.defaultIcon));
         TextViewBindingAdapter.setText(this.titleText, description);
         ViewBindingsKt.setVisibleOrGone(this.titleText, hasDescription);
         ViewBindingsKt.setImageResourceId(this.imageView, imageResId);
         ViewBindingsKt.setAlphaByState(this.imageView, enabled, 1.0F, 0.5F);
         TextViewBindingAdapter.setText(this.subtitleText, name);
         this.root.setEnabled(enabled);
         // The 300 ms window debounces repeated taps. When there is no model, onClick is null and
         // is passed through as is.
         ViewBindingsKt.setOnSingleClickListener(this.root, 300L, onClick);
      }

      if ((dirty & 11L) != 0L) {
         this.root.setSelected(checked);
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
         // Bit 8 alone marks the first pass. Every mask includes it, so all three branches run
         // once.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   // Click callback bound to the current view model; bind returns null when there is none.
   public static class CallbackHolder implements Function0<Unit> {
      /**
       * This holds the model given to the most recent bind call, and invoke reads it from here.
       */
      private PaymentMethodViewModel viewModel;

      @Override
      public Unit invoke() {
         // Calls onClick on the model last given to bind, then returns null as the Unit result.
         this.viewModel.onClick();
         return null;
      }

      public PaymentOptionsMethodItemBinding.CallbackHolder bind(PaymentMethodViewModel model) {
         this.viewModel = model;
         PaymentOptionsMethodItemBinding.CallbackHolder holder;
         // Example: bind(null) stores null and returns null, so the row gets no click action;
         // bind(model) returns this same holder.
         if (model == null) {
            holder = null;
         } else {
            holder = this;
         }

         return holder;
      }
   }
}
