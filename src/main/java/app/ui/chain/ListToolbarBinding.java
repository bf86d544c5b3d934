/*
 * Abstract base whose constructor only stores the three views it is given. BubbleListBinding
 * supplies them from its bindings array, assigns viewModel in setViewModel and reads it back
 * during its binding pass.
 */
package app.ui.chain;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.tallerio.TallerioOverviewViewModel;

/**
 * Holds the title, list and toolbar views of the tallerio overview and its
 * TallerioOverviewViewModel.
 */
public abstract class ListToolbarBinding extends ViewDataBinding {
  public final TextView titleView;

  public final RecyclerView itemList;

  public final ToolbarView toolbar;

  /**
   * Protected so the subclass can write it in setViewModel.
   */
  protected TallerioOverviewViewModel viewModel;

  protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView itemList, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }
}
