/*
 * Abstract data-binding type for the thumbnail card layout, exposing two images, a label, an
 * overlay image and an ActionItem model. The subclass constructor hands in the views so the fields
 * can be final. Both inflate overloads go through inflateInternal with ArchViewIds.thumbnailCard.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.arch.ArchViewIds;

import ui.items.ActionItem;

public abstract class ThumbnailCardBinding extends ViewDataBinding {

    protected ActionItem viewModel;

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView label;
    public final ImageView overlayImage;

    /**
     * The subclass passes the views in its own index order, which is not the order of these
     * parameters.
     */
    protected ThumbnailCardBinding(Object component, View root, int localFieldCount, ImageView primaryImage, ImageView secondaryImage, TextView label, ImageView overlayImage) {
        super(component, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.label = label;
        this.overlayImage = overlayImage;
    }

    // inflate

    public static ThumbnailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThumbnailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        // The cast holds only if the binding registered for this layout id extends
        // ThumbnailCardBinding.
        return (ThumbnailCardBinding) inflateInternal(inflater, ArchViewIds.thumbnailCard, root, attach, component);
    }
}
