/*
 * Holds the five views of a chain card as public fields so callers can reach them directly. A
 * subclass looks the views up and passes them in, and localFieldCount is forwarded to
 * ViewDataBinding to size its set of observable slots.
 */
package app.stores.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.LinkButton;
import com.ixtafen.stores.ui.ChainImageView;

public abstract class ChainCardBaseBinding extends ViewDataBinding {

    // fields
    public final ChainImageView chainImage;
    public final LinkButton linkButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected ChainCardBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ChainImageView chainImage,
            LinkButton linkButton,
            TextView titleText,
            TextView subtitleText,
            TextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.chainImage = chainImage;
        this.linkButton = linkButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
