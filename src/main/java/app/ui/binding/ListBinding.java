/*
 * Abstract data-binding base for a list screen: a frame, a RecyclerView, a LinearLayout container
 * and an empty-state text. It also holds an ExternalMethodSelectorFragment reference that
 * subclasses set and read while binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.externalselector.ExternalMethodSelectorFragment;

public abstract class ListBinding extends ViewDataBinding {
   public final LinearLayout container;
   public final TextView emptyText;
   public final FrameLayout frame;
   public final RecyclerView recyclerView;
   protected ExternalMethodSelectorFragment viewModel;

   /**
    * No setter is declared at this level, so subclasses assign viewModel themselves.
    */
   protected ListBinding(Object component, View root, int localFieldCount, FrameLayout frame, RecyclerView recyclerView, LinearLayout container, TextView emptyText) {
      super(component, root, localFieldCount);
      this.frame = frame;
      this.recyclerView = recyclerView;
      this.container = container;
      this.emptyText = emptyText;
   }
}
