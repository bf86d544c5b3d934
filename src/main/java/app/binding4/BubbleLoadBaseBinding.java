/*
 * Base binding for the bubble loading layout. It holds the one BubbleLoadView from that layout and
 * offers static inflate helpers that build the concrete binding through the data-binding runtime.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;

public abstract class BubbleLoadBaseBinding extends ViewDataBinding {
    public final BubbleLoadView bubbleView;

    protected BubbleLoadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    BubbleLoadView bubbleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
    }

    /**
     * Uses the data-binding default component and hands off to the four-argument overload below.
     */
    public static BubbleLoadBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BubbleLoadBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates bubble_load_layout and returns the binding created for it; the
        // cast fails at runtime if that binding does not extend this class.
        return (BubbleLoadBaseBinding) ViewDataBinding.inflateInternal(inflater, com.ixtafen.core.arch.LayoutIds.bubble_load_layout, root, attachToRoot, component);
    }

}
