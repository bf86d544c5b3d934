/*
 * Abstract data-binding base for a payment method row. It exposes the row's amount, icon, image,
 * title, subtitle and root views as final fields. It also holds the PaymentMethodViewModel that a
 * concrete subclass binds into those views through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;

import payment.externalselector.PaymentOptionsViewModel.PaymentMethodViewModel;

public abstract class AmountBinding extends ViewDataBinding {
   public final MoneyTextView amountView;
   public final AppCompatImageView iconView;
   public final ImageView imageView;
   public final ConstraintLayout root;
   public final TextView subtitleText;
   public final TextView titleText;
   protected PaymentMethodViewModel viewModel;

   /**
    * Views must be passed in exactly this order: amount, icon, title, image, subtitle, root. A
    * subclass that swaps the two TextView arguments would put text into the wrong view with no
    * error.
    */
   protected AmountBinding(Object component, View rootView, int localFieldCount, MoneyTextView amountView, AppCompatImageView iconView, TextView titleText, ImageView imageView, TextView subtitleText, ConstraintLayout root) {
      super(component, rootView, localFieldCount);
      this.amountView = amountView;
      this.iconView = iconView;
      this.titleText = titleText;
      this.imageView = imageView;
      this.subtitleText = subtitleText;
      this.root = root;
   }

   public abstract void setViewModel(PaymentMethodViewModel viewModel);
}
