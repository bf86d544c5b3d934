/*
 * Holds the views of the wizard step item layout and the two view models that subclasses such as
 * ScrollDetailBinding bind onto them. The static inflate methods inflate that layout and return
 * the binding the data binding library attaches to it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.widgets2.WizardScroller;
import ui.widgets2.WizardStep;

/**
 * Base binding for wizard_step_item, holding its views and two view-model variables.
 */
public abstract class DetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitleView;

  /**
   * Set by the subclass's setSummaryViewModel; ScrollDetailBinding reads it only when it passes
   * both view models to the scroll view.
   */
  protected WizardScroller summaryViewModel;

  protected WizardStep detailViewModel;

  /**
   * Subclasses pass in the views they found in the inflated layout; this base only stores them,
   * and clearing tags and binding values is left to the subclass.
   */
  protected DetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Guideline guidelineLeft, Guideline guidelineRight, FrameLayout container,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.container = container;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default binding component, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be wizard_step_item so the cast to this binding type holds.
    return ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.ArchViewIds.wizardStepItem, root, attachToRoot, component);
  }
}
