/*
 * Binds an ActionItem to a clickable card. Visibility of the primary and overlay images, the
 * secondary icon and its tint, and the label text all come from the item, and a click on the root
 * runs the item's action. Model-dependent views update when the model or invalidateAll bit is set.
 * The click listener and the label's start drawable are installed only on full invalidation. The
 * ClickHandlers listener calls back into onItemClick.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.clicks.ClickHandlers;
import com.ixtafen.core.arch.ArchDrawables;
import app.databinding.BR;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.items.ActionItem;

public class ThumbnailCardBindingImpl extends ThumbnailCardBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout root;

    /**
     * Created once in the constructor with callback id 1 and attached to the root during the first
     * full binding.
     */
    private final View.OnClickListener clickListener;

    // variables
    private long dirtyFlags = -1;

    public ThumbnailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five tagged views: index 0 is the root, 1 the secondary image, 2 the primary image, 3
        // the label and 4 the overlay image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActionItem item) {
        viewModel = item; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(BR.viewModel); super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The model is read at click time, so a click after setViewModel(null) does nothing and
        // replacing the model needs no new listener.
        ActionItem item = viewModel;
        if ((item != null)) {
            item.runAction();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        // models
        ActionItem item = viewModel;
        // fields
        boolean visible = false;
        boolean enabled = false;
        Integer iconTint = null;
        int labelResId = 0;
        int key = 0;
        // With a null item the defaults apply: false hides the primary and overlay images, and the
        // secondary image gets resource 0 and a null tint.
        long mask = flags & 0x3L;
        if (mask != 0 && item != null) {
            key = item.getId();
            visible = item.isVisible();
            enabled = item.isEnabled();
            iconTint = item.getIconTint();
            labelResId = item.getPriority();
        }
        // changes
        if (mask != 0) {
            ViewBindingsKt.setVisibleOrGone(primaryImage, enabled);
            ViewBindingsKt.setImageResourceId(secondaryImage, key);
            ViewBindingsKt.setImageTint(secondaryImage, iconTint);
            label.setText(labelResId);
            ViewBindingsKt.setVisibleOrGone(overlayImage, visible);
        }
        // Bit 0x2 comes only from invalidateAll, so the listener and start drawable are applied at
        // construction and on explicit invalidation, never on a plain model change.
        if ((flags & 0x2L) != 0) {
            root.setOnClickListener(clickListener);
            TextView textview = label;
            TextViewBindingAdapter.setDrawableStart(textview, ContextCompat.getDrawable(textview.getContext(), ArchDrawables.labelIcon));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ThumbnailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[4]);
        // bind
        primaryImage.setTag(null);
        secondaryImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        label.setTag(null);
        overlayImage.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickHandlers(this, 1);
        // Runs after clickListener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
