/*
 * Declares the bound views of the blob screen layout as public final fields and holds the view
 * model that a subclass stores and reads while binding.
 */
package app.ui.blobs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.BaseHomeViewModel;

import com.ixtafen.blobs.BlobLayout;
import com.ixtafen.blobs.SnapScrollView;

public abstract class SnapBlobsBinding extends ViewDataBinding {
    public final BlobLayout blobLayout;
    public final View clickableView;
    public final LinearLayout container;
    /**
     * Not set by this constructor; it stays null until setViewModel in the subclass assigns it.
     */
    protected BaseHomeViewModel viewModel;
    public final RecyclerView recyclerView;
    public final SnapScrollView scrollView;

    /**
     * _localFieldCount is the number of observables the subclass may register.
     */
    protected SnapBlobsBinding(Object _bindingComponent, View _root, int _localFieldCount, BlobLayout blobLayout, LinearLayout container, View clickableView, RecyclerView recyclerView, SnapScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blobLayout = blobLayout;
        this.container = container;
        this.clickableView = clickableView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
