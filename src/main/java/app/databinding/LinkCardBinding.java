/*
 * Base type for a card layout binding. It exposes a background view, an icon, title and
 * description texts, three LinkButton views and their ConstraintLayout container, plus a
 * CreditCardViewModel field that subclasses set through setViewModel. It only stores view
 * references and holds no rebinding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.LinkButton;

import payment.ui.CreditCardViewModel;

public abstract class LinkCardBinding extends ViewDataBinding {

  public final View backgroundView;

  public final LinkButton primaryLinkButton;

  public final ImageView iconView;

  public final LinkButton secondaryLinkButton;

  public final ConstraintLayout contentLayout;

  public final TextView titleTextView;

  public final LinkButton tertiaryLinkButton;

  public final TextView descriptionTextView;

  protected CreditCardViewModel viewModel;

  /**
   * Assigns each view exactly as passed; three LinkButton and two TextView parameters share a
   * type, so a caller that swaps two of them still compiles but wires the wrong views.
   */
  protected LinkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LinkButton primaryLinkButton, ImageView iconView,
      LinkButton secondaryLinkButton, ConstraintLayout contentLayout, TextView titleTextView,
      LinkButton tertiaryLinkButton, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.primaryLinkButton = primaryLinkButton;
    this.iconView = iconView;
    this.secondaryLinkButton = secondaryLinkButton;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.tertiaryLinkButton = tertiaryLinkButton;
    this.descriptionTextView = descriptionTextView;
  }

  public abstract void setViewModel(CreditCardViewModel viewModel);
}
