/*
 * Declares the data-binding holder for the code view layout. It holds a GridLayout, a
 * CodeViewContainer, an ImageView and thirteen TextViews, all assigned once by the constructor and
 * exposed as final fields. The inflate methods inflate Layouts.code_view into the given parent,
 * attaching it only when attachToRoot is true. They return the binding that
 * ViewDataBinding.inflateInternal produces. The three-argument form supplies DataBindingUtil's
 * default component.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.searchbar.Layouts;

import com.ixtafen.core.ui.codeview.CodeViewContainer;

public abstract class CodeViewBinding extends ViewDataBinding {
  /**
   * The only view of the custom CodeViewContainer type; CodeViewBindingImpl does not list it in
   * its id map.
   */
  @NonNull
  public final CodeViewContainer codeContainer;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The names textView1 to textView13 carry no role; CodeViewBindingImpl shows which view id feeds
   * each one.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameter order differs from field order: imageView sits between textView10 and textView11,
   * and gridLayout comes first. Because the thirteen TextViews share one type, passing two of them
   * in swapped positions compiles and runs without error but fills the wrong fields.
   */
  protected CodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout, CodeViewContainer codeContainer, TextView textView1, TextView textView2
      , TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView
      imageView, TextView textView11, TextView textView12, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.codeContainer = codeContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.imageView = imageView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent View that the returned View will be attached to.
   * @param attachToRoot Whether to attach the inflated View to the supplied
   *     parent View.
   * @param component The DataBindingComponent or null.
   * @return The CodeViewBinding for the View.
   */
  @Deprecated
  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With root null, no parent layout
    // parameters can be applied to the inflated view.
    return (CodeViewBinding) ViewDataBinding.inflateInternal(inflater, Layouts.code_view, root, attachToRoot, component);
  }
}
