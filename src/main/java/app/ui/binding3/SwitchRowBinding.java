/*
 * Holds the views of a switch-row layout: a constraint Barrier, a TextInputView, a label, three
 * Buttons and a SwitchCompat. It also holds a MockFeatureItem variable. The static inflate methods
 * create the binding from the LayoutIds.switchRow layout. The three-argument form fills in
 * DataBindingUtil's default component. The four-argument form, marked deprecated, takes an
 * explicit component and casts the result of ViewDataBinding.inflateInternal.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.inputview.TextInputView;

import app.sandbox.LayoutIds;
import dortara.MockFeatureItem;

public abstract class SwitchRowBinding extends ViewDataBinding {
  /**
   * Protected so a binding subclass can use it; this class never assigns it.
   */
  protected MockFeatureItem viewModel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputView inputView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * The three leading arguments go to ViewDataBinding; the rest are stored in the matching final
   * view fields.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextInputView inputView, TextView labelText, Button firstButton,
      Button secondButton, Button thirdButton, SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.inputView = inputView;
    this.labelText = labelText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the switchRow layout producing a SwitchRowBinding subclass. attachToRoot
    // and root behave as they do in LayoutInflater.inflate.
    return (SwitchRowBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.switchRow, root, attachToRoot, component);
  }

}
