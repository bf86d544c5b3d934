/*
 * Base data-binding class for a screen with a logo, title texts, a list between two dividers, an
 * empty layout with its own texts, add and share buttons, and a toolbar. Only the constructor
 * writes the twelve public final view fields. The ChainDetailViewModel reference stays null until
 * a subclass assigns it. No inflate helpers are declared, so instances come only from a subclass
 * that inflates the layout itself.
 */
package app.stores.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.stores.detail.ChainDetailViewModel;
import com.ixtafen.core.ui.DividerView;
import com.ixtafen.core.ui.toolbars.ToolbarView;
import com.ixtafen.stores.ui.ChainImageView;

public abstract class ShoppingListsOverviewBinding extends ViewDataBinding {
  public final Button addButton;

  public final LinearLayout emptyLayout;

  public final ChainImageView chainLogo;

  public final Button shareButton;

  public final RecyclerView listsRecycler;

  public final DividerView topDivider;

  public final DividerView bottomDivider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyTitleText;

  public final TextView emptySubtitleText;

  public final ToolbarView toolbar;

  protected ChainDetailViewModel viewModel;

  /**
   * The parameters map one to one onto the fields in declaration order. A subclass must pass views
   * of exactly the declared types, or its casts fail before this constructor runs.
   */
  protected ShoppingListsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, LinearLayout emptyLayout, ChainImageView chainLogo, Button shareButton,
      RecyclerView listsRecycler, DividerView topDivider, DividerView bottomDivider,
      TextView titleText, TextView subtitleText, TextView emptyTitleText,
      TextView emptySubtitleText, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.chainLogo = chainLogo;
    this.shareButton = shareButton;
    this.listsRecycler = listsRecycler;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.toolbar = toolbar;
  }
}
