/*
 * Abstract data-binding base for the payment options screen. It exposes the screen's views as
 * final fields, including one BaseBinding and four AmountBinding bindings for included layouts:
 * the price row and three other rows. It also has a toolbar, a swipe-to-pay view and info texts,
 * and it holds the PaymentOptionsViewModel that a subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.MoneyTextView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.payment.swipetopay.SwipeToPayView;

import payment.externalselector.PaymentOptionsViewModel;

public abstract class ScreenBinding extends ViewDataBinding {
   public final BaseBinding contentBinding;
   public final ConstraintLayout actionContainer;
   public final MoneyTextView amountView;
   public final FrameLayout frame;
   public final AmountBinding firstRow;
   public final ImageView imageView;
   public final LinearLayout infoContainer;
   public final TextView infoText;
   public final AmountBinding priceRow;
   public final AmountBinding secondRow;
   public final SwipeToPayView swipeToPay;
   public final AmountBinding thirdRow;
   public final TextView titleText;
   public final ToolbarView toolbar;
   protected PaymentOptionsViewModel viewModel;

   /**
    * Types are mixed in layout order, so a subclass must pass the bindings and views in exactly
    * this sequence. The four AmountBinding arguments share one type, so swapping any two of them
    * would compile but bind the wrong rows.
    */
   protected ScreenBinding(Object component, View root, int localFieldCount, BaseBinding contentBinding, MoneyTextView amountView, AmountBinding priceRow, ImageView imageView, AmountBinding firstRow, AmountBinding secondRow, AmountBinding thirdRow, LinearLayout infoContainer, ConstraintLayout actionContainer, TextView infoText, SwipeToPayView swipeToPay, FrameLayout frame, TextView titleText, ToolbarView toolbar) {
      super(component, root, localFieldCount);
      this.contentBinding = contentBinding;
      this.amountView = amountView;
      this.priceRow = priceRow;
      this.imageView = imageView;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.infoContainer = infoContainer;
      this.actionContainer = actionContainer;
      this.infoText = infoText;
      this.swipeToPay = swipeToPay;
      this.frame = frame;
      this.titleText = titleText;
      this.toolbar = toolbar;
   }
}
