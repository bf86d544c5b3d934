/*
 * Declares the views of the vouchers list screen as final fields: loading view, message text,
 * guideline, toolbar and recycler. The protected constructor fills them once, alongside the list
 * view model a subclass binds.
 */
package app.stores.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import voucher.overview.VouchersListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLoadView loadView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass binds a view model; the subclass reads it when it runs its bindings.
   */
  protected VouchersListViewModel mViewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, TextView messageText, Guideline guideline, ToolbarView toolbar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.messageText = messageText;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
