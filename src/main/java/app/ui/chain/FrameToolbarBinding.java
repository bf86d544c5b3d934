/*
 * Abstract base holding the frame, title and toolbar views and the LeafletDetailsPresenter for
 * FrameToolbarActionsBinding. That subclass fills the views from its bindings array and writes
 * viewModel in setViewModel.
 */
package app.ui.chain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.leaflet.LeafletDetailsPresenter;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final TextView titleView;

  public final ToolbarView toolbar;

  protected LeafletDetailsPresenter viewModel;

  protected FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}
