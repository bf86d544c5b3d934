/*
 * Abstract data-binding base for a layout with an image, a title and a ConstraintLayout container.
 * It holds the PaymentOptionsViewModel that a subclass receives through setViewModel and binds to
 * those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import payment.externalselector.PaymentOptionsViewModel;

public abstract class BaseBinding extends ViewDataBinding {
   public final ImageView imageView;
   protected PaymentOptionsViewModel viewModel;
   public final ConstraintLayout container;
   public final TextView titleView;

   /**
    * Only the three views are set here, so viewModel stays null until setViewModel runs.
    */
   protected BaseBinding(Object component, View root, int localFieldCount, ImageView imageView, TextView titleView, ConstraintLayout container) {
      super(component, root, localFieldCount);
      this.imageView = imageView;
      this.titleView = titleView;
      this.container = container;
   }

   public abstract void setViewModel(PaymentOptionsViewModel viewModel);
}
