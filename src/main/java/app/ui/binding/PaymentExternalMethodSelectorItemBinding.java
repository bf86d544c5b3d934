/*
 * Binds one MethodItem to a selectable list row. The row shows an icon, a title, an optional
 * subtitle and a trailing icon that is visible only when the item is selected, and it drops to
 * half alpha when disabled. The item is stored but not observed, so changes show only after
 * setItemModel runs again. A tap on the row goes to the item's onClick, and dirty bits decide
 * which parts executeBindings refreshes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import payment.externalselector.ExternalMethodSelectorFragment.MethodItem;

public class PaymentExternalMethodSelectorItemBinding extends ListItemBinding implements ClickListener.ViewClickCallback {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewsWithIds = null;
   private final View.OnClickListener clickListener;
   // Bit 1: item changed, bit 2: click listener not yet attached.
   private long dirtyFlags;
   private final ConstraintLayout root;

   public PaymentExternalMethodSelectorItemBinding(DataBindingComponent component, View root) {
      // All five views are mapped by tag, with no id lookups: 0 root, 1 leading icon, 2 title, 3
      // subtitle, 4 trailing icon.
      this(component, root, mapBindings(component, root, 5, includedLayouts, viewsWithIds));
   }

   private PaymentExternalMethodSelectorItemBinding(DataBindingComponent component, View root, Object[] views) {
      // The local field count is 0 because nothing is observed, which is why onFieldChange always
      // returns false.
      super(component, root, 0, (ImageView)views[1], (ImageView)views[4], (TextView)views[2], (TextView)views[3]);
      this.dirtyFlags = -1L;
      this.leadingIcon.setTag(null);
      this.trailingIcon.setTag(null);
      this.root = (ConstraintLayout)views[0];
      this.root.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.item == variableId) {
         this.setItemModel((MethodItem)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * There is no updateRegistration call here, so changes made inside the item are not observed.
    * Only calling this setter again schedules a refresh.
    */
   public void setItemModel(MethodItem item) {
      this.viewState = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.item);
      super.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The item is taken once into a local, so the null check and onClick use the same item. With
      // no item set, taps are ignored.
      MethodItem item = this.viewState;
      boolean hasItem;
      if (item != null) {
         hasItem = true;
      } else {
         hasItem = false;
      }

      if (hasItem) {
         item.onClick();
      }

   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MethodItem item = this.viewState;
      float alpha = 0.0F;
      // Mask 3 covers bit 1 (item set) and bit 2 (first pass). So the very first binding also
      // reads the item and fills every view, using the defaults above when the item is null.
      long itemDirty = dirty & 3L;
      String description = null;
      String name = null;
      int imageResId = 0;
      boolean selected = false;
      boolean enabled = false;
      boolean hasDescription = false;
      if (itemDirty != 0L) {
         if (item != null) {
            enabled = item.isEnabled();
            selected = item.isSelected();
            name = item.getName();
            imageResId = item.getImageResId();
            description = item.getDescription();
         }

         if (itemDirty != 0L) {
            if (enabled) {
               dirty |= 8L;
            } else {
               dirty |= 4L;
            }
         }

         // Example: a disabled item gives alpha 0.5 and root.setEnabled(false); an enabled item
         // gives 1.0 and true.
         if (enabled) {
            alpha = 1.0F;
         } else {
            alpha = 0.5F;
         }

         // A null description both clears the subtitle text and hides the subtitle through
         // setVisibleOrGone.
         if (description != null) {
            hasDescription = true;
         }
      }

      if ((dirty & 3L) != 0L) {
         ViewBindingsKt.setImageResourceId(this.leadingIcon, imageResId);
         ViewBindingsKt.setVisibleOrGone(this.trailingIcon, selected);
         this.root.setEnabled(enabled);
         this.root.setSelected(selected);
         TextViewBindingAdapter.setText(this.titleText, name);
         TextViewBindingAdapter.setText(this.subtitleText, description);
         ViewBindingsKt.setVisibleOrGone(this.subtitleText, hasDescription);
         // Alpha is applied only when the build SDK reports 11 or higher.
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.root.setAlpha(alpha);
         }
      }

      // The listener is set only on the first pass, and the same listener object serves every
      // later tap.
      if ((dirty & 2L) != 0L) {
         this.root.setOnClickListener(this.clickListener);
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
