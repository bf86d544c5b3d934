/*
 * Abstract data-binding base for a card layout that displays a Blob. It keeps typed references to
 * the layout's views and to the Blob currently bound. A concrete subclass receives those views
 * already located, stores the model in setBlob and schedules a rebind; getBlob reads back whatever
 * was stored. The static inflate methods create an instance by inflating the layout through
 * ViewDataBinding. The three-argument form forwards to the four-argument one with the globally set
 * default binding component.
 */
package ui.blob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.blobs.Blob;
import com.ixtafen.core.ui.MoneyTextView;

import app.resources2.ColorIds;

public abstract class BlobFragmentBinding extends ViewDataBinding {
  public final CardView cardHeader;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final LottieAnimationView animationView;

  public final CardView cardBody;

  public final ImageView iconImage;

  public final MoneyTextView amountText;

  public final CardView cardFooter;

  public final ConstraintLayout footerLayout;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final Guideline guidelineTop;

  public final Guideline guidelineBottom;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView subtitleText;

  /**
   * Bound model, null until setBlob runs; the implementation's binding pass treats null as
   * all-default values.
   */
  protected Blob mBlob;

  protected BlobFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHeader, ConstraintLayout contentLayout, TextView titleText,
      LottieAnimationView animationView, CardView cardBody, ImageView iconImage,
      MoneyTextView amountText, CardView cardFooter, ConstraintLayout footerLayout,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      Guideline guidelineBottom, TextView labelText, TextView valueText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeader = cardHeader;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.animationView = animationView;
    this.cardBody = cardBody;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.cardFooter = cardFooter;
    this.footerLayout = footerLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  /**
   * The implementation stores the Blob and marks the binding dirty; views change on the next
   * binding pass, not during this call.
   */
  public abstract void setBlob(Blob blob);

  public Blob getBlob() {
    return mBlob;
  }

  public static BlobFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlobFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // ColorIds.colorResId is what gets passed as the layout resource to inflate; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, ColorIds.colorResId, root, attachToRoot, component);
  }

}
