/*
 * Abstract base for the list screen binding. It holds the container, RecyclerView and toolbar
 * views together with the ListViewModel that subclasses bind. The constructor passes the local
 * field count up and stores the views.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import ui.list.ListViewModel;

public abstract class ListToolbarBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   protected ListViewModel model;
   public final RecyclerView recyclerView;
   public final ToolbarView toolbar;

   protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ConstraintLayout container, ToolbarView toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.container = container;
      this.toolbar = toolbar;
   }
}
