package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.widgets2.Illustration;

/**
 * Base binding for wizard_illustration_lottie, exposing the Lottie illustration variable that subclasses bind.
 */
public abstract class LottieLayoutBinding extends ViewDataBinding {
  protected Illustration.Lottie viewModel;

  protected LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be wizard_illustration_lottie so the cast to this binding type holds.
    return ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.ArchViewIds.wizardIllustrationLottie, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable Illustration.Lottie viewModel);
}
