/*
 * Declares the base data binding for the coupon detail screen: seven view references and the
 * BaseCouponDetailsViewModel they show. A subclass constructor hands in the views it found in the
 * layout, and these final fields keep them for the binding's whole life, while the view model is
 * assigned later by the subclass setter.
 */
package app.chain.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import coupon.details.BaseCouponDetailsViewModel;

public abstract class ChainDetailBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.Barrier barrier;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final android.widget.FrameLayout topFrame;
  public final android.widget.FrameLayout bottomFrame;
  public final BubbleLoadView loadView;
  public final android.widget.ScrollView scrollView;
  public final ToolbarView toolbar;

  /**
   * Set by ChainDetailBindingImpl.setViewModel and null until then; executeBindings reads it on
   * each pass.
   */
  protected BaseCouponDetailsViewModel mViewModel;

  /**
   * The view arguments are matched by position to slots of the subclass's bindings array, so their
   * order must stay in step with it.
   */
  protected ChainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.FrameLayout topFrame,
      android.widget.FrameLayout bottomFrame,
      BubbleLoadView loadView,
      android.widget.ScrollView scrollView,
      ToolbarView toolbar
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.loadView = loadView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

}
