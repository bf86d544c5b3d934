/*
 * Base data-binding class for a layout with a barrier, a button, a frame and a recycler view. Each
 * is exposed as a public final field, and the concrete binding keeps its MockFeatureListModel in
 * the protected viewModel field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dortara.MockFeatureListModel;

public abstract class AbstractBarrierListBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final Button button;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    protected MockFeatureListModel viewModel;

    /**
     * The views arrive in barrier, recycler, button, frame order, which is not the field order.
     * Subclasses must pass them in exactly this sequence.
     */
    protected AbstractBarrierListBinding(Object obj, View view, int i, Barrier barrier, RecyclerView recyclerView, Button button, FrameLayout frameLayout) {
        super(obj, view, i);
        this.barrier = barrier;
        this.recyclerView = recyclerView;
        this.button = button;
        this.frameLayout = frameLayout;
    }
}
