/*
 * Declares the base data binding for a store item layout: twelve view references, among them two
 * buttons, text views, images, a Lottie animation, two guidelines and a MotionLayout, together
 * with the StoreItem they display. The constructor only stores the views a subclass finds in the
 * layout, in the order it passes them, into final fields. The view model field starts null and is
 * meant to be assigned by a subclass setter before a binding pass reads it.
 */
package app.chain.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.store2.StoreItem;

public abstract class ViewBindingBase extends ViewDataBinding {
      public final android.widget.Button button;
      public final com.ixtafen.stores.ui.ChainImageView chainImage;
      public final android.widget.TextView titleText;
      public final android.widget.TextView subtitleText;
      public final de.hdodenhof.circleimageview.CircleImageView circleImage;
      public final com.airbnb.lottie.LottieAnimationView lottieView;
      public final android.widget.Button secondaryButton;
      public final android.widget.TextView label;
      public final android.widget.TextView valueText;
      public final androidx.constraintlayout.widget.Guideline startGuideline;
      public final androidx.constraintlayout.widget.Guideline endGuideline;
      public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  /**
   * Null until a subclass assigns it; subclasses read it from here.
   */
  protected StoreItem mViewModel;

  /**
   * The views must be passed in this parameter order, since each one is stored by position into
   * the field of the same name.
   */
  protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , com.ixtafen.stores.ui.ChainImageView chainImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , de.hdodenhof.circleimageview.CircleImageView circleImage
        , com.airbnb.lottie.LottieAnimationView lottieView
        , android.widget.Button secondaryButton
        , android.widget.TextView label
        , android.widget.TextView valueText
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        ) {
    // The local field count is passed through unchanged and sets how many observable slots the
    // base binding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chainImage = chainImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.circleImage = circleImage;
    this.lottieView = lottieView;
    this.secondaryButton = secondaryButton;
    this.label = label;
    this.valueText = valueText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.motionLayout = motionLayout;
  }
}
