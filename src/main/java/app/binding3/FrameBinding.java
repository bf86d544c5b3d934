/*
 * Abstract binding base that exposes the single FrameLayout of its layout as the public container
 * field, which the generated subclass constructor sets once.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }
}
