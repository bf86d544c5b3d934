/*
 * Abstract data-binding type for the detail-row layout that exposes seven typed view references
 * and an OverlayConfig model whose setter subclasses implement. The subclass resolves the views
 * and hands them to the constructor. Both inflate overloads route through inflateInternal with the
 * ArchViewIds.detailRow layout id.
 */
package app.binding4;

import app.databinding.BR;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.arch.ArchViewIds;

import app.di2.OverlayConfig;

public abstract class DetailRowBinding extends ViewDataBinding {

    protected OverlayConfig viewModel;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView caption;
    public final LinearLayout actions;

    /**
     * The views are passed in rather than looked up here, so the fields can be final; the subclass
     * takes them from its mapped bindings array.
     */
    protected DetailRowBinding(Object component, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, ConstraintLayout container, ImageView icon, TextView caption, LinearLayout actions) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
        this.icon = icon;
        this.caption = caption;
        this.actions = actions;
    }

    // inflate

    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        return (DetailRowBinding) inflateInternal(inflater, ArchViewIds.detailRow, root, attach, component);
    }

    /**
     * In DetailRowBindingImpl this stores the model, marks it dirty and requests a rebind rather
     * than touching the views directly.
     */
    public abstract void setViewModel(OverlayConfig item);
}
