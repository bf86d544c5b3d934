/*
 * Binds a ListViewModel to a screen made of a toolbar, a RecyclerView and a loading view. setModel
 * registers the model as observed local field 0, so later property changes arrive through
 * onFieldChange and onModelChanged. These set one dirty bit per property: 1 for all, 2 for title,
 * 4 for items and 8 for inProgress; invalidateAll uses 16. executeBindings clears the bits under
 * the lock, fetches only the properties whose bit, or bit 1 or 16, is set, and pushes them to the
 * views. The close button goes through a reused CloseAction that calls navigateBack.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BR;
import app.image.ViewBindingsKt;
import app.recycler.RecyclerViewBindingsKt;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import java.util.List;

import ui.list.ListAdapter;
import ui.list.ListViewModel;

public class ListScreenBinding extends ListToolbarBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private ListScreenBinding.CloseAction closeAction;
   private long mDirtyFlags;
   private final BubbleLoadView loadView;

   public ListScreenBinding(DataBindingComponent component, View root) {
      // Four views are mapped: the container at 0, the toolbar at 1, the RecyclerView at 2 and the
      // loading view at 3.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
   }

   // Marks the dirty bit of the bindings that depend on the changed model property.
   private boolean onModelChanged(ListViewModel model, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else if (fieldId == BR.title) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else if (fieldId == BR.items) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else if (fieldId == BR.inProgress) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.model == variableId) {
         this.setModel((ListViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setModel(ListViewModel Model) {
      this.updateRegistration(0, Model);
      this.model = Model;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.model);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ListViewModel model = this.model;
      List modelItems = null;
      ListScreenBinding.CloseAction modelNavigateTo = null;
      String modelTitle = null;
      boolean modelIsInProgress = false;
      // Mask 31 covers every bit. Each property below checks its own bit plus 1 and 16; for
      // example, items uses 21 = 16 + 4 + 1. So a title change (2) refetches only the title.
      long modelDirtyFlags = dirtyFlags & 31L;
      if (modelDirtyFlags != 0L) {
         modelDirtyFlags = dirtyFlags & 17L;
         // With a null model no CloseAction is bound, and the toolbar receives a null close
         // action.
         if (modelDirtyFlags != 0L && model != null) {
            ListScreenBinding.CloseAction action = this.closeAction;
            // The CloseAction is created once and rebound to the current model on later passes.
            if (action == null) {
               action = new ListScreenBinding.CloseAction();
               this.closeAction = action;
            }

            modelNavigateTo = action.bind(model);
         }

         modelDirtyFlags = dirtyFlags & 19L;
         if (modelDirtyFlags != 0L) {
            if (model != null) {
               modelTitle = model.getTitle();
            }
         }

         modelDirtyFlags = dirtyFlags & 21L;
         if (modelDirtyFlags != 0L) {
            if (model != null) {
               modelItems = model.getItems();
            }
         }

         modelDirtyFlags = dirtyFlags & 25L;
         if (modelDirtyFlags != 0L) {
            if (model != null) {
               modelIsInProgress = model.isInProgress();
            }
         }
      }

      if ((dirtyFlags & 25L) != 0L) {
         ViewBindingsKt.setVisibleOrGone(this.loadView, modelIsInProgress);
      }

      // Only invalidateAll sets bit 16, so a new adapter is attached on the first pass and after
      // each full invalidation, not when only items change.
      if ((dirtyFlags & 16L) != 0L) {
         this.recyclerView.setAdapter(ListAdapter.Companion.create());
      }

      if ((dirtyFlags & 21L) != 0L) {
         RecyclerViewBindingsKt.setItems(this.recyclerView, modelItems);
      }

      if ((dirtyFlags & 17L) != 0L) {
         this.toolbar.setOnCloseAction(modelNavigateTo);
      }

      if ((dirtyFlags & 19L) != 0L) {
         this.toolbar.setToolbarTitle(modelTitle);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 16 alone is enough, because every mask checked in executeBindings includes it.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   private ListScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
      // One local field slot is reserved so the model can be observed.
      super(component, root, 1, (RecyclerView)bindings[2], (ConstraintLayout)bindings[0], (ToolbarView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.loadView = (BubbleLoadView)bindings[3];
      this.loadView.setTag(null);
      this.recyclerView.setTag(null);
      this.container.setTag(null);
      this.toolbar.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the model, is observed. Changes from any other slot are ignored.
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onModelChanged((ListViewModel)object, fieldId);
      }
   }

   /**
    * Function0 handed to the toolbar as its close action. invoke calls navigateBack on the bound
    * model.
    */
   public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
      private ListViewModel model;

      @Override
      public kotlin.Unit invoke() {
         // bind hands this object out only when the model is non-null, so the model is set
         // whenever the toolbar holds it.
         this.model.navigateBack();
         return null;
      }

      // Yields null when no model is given.
      public ListScreenBinding.CloseAction bind(ListViewModel value) {
         this.model = value;
         return value == null ? null : this;
      }
   }
}
