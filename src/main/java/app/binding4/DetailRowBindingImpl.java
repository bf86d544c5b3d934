/*
 * Concrete detail-row binding that maps eight tagged views, keeps an OverlayConfig model and
 * copies its text, colour, visibility and icon values into those views. setViewModel and
 * invalidateAll set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the instance lock and, if any relevant bit is set, pushes every value
 * through ViewBindingsKt. Nothing inside the model is observed, so its later changes appear only
 * after another setViewModel or invalidateAll.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.di2.OverlayConfig;
import app.ui.text.ColorResource;
import app.ui.text.TextResource;

public class DetailRowBindingImpl extends DetailRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView card;

    // variables
    private long dirtyFlags = -1;

    public DetailRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 views into an array indexed by binding tag, and the private
        // constructor reads that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the overlayConfig id is accepted; any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (BR.overlayConfig == variableId) {
            setViewModel((OverlayConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OverlayConfig item) {
        // Bit 0x1 marks a model change; the view update is deferred to the requested rebind, so
        // several setter calls can be handled by a single binding pass.
        viewModel = item; synchronized (this) { dirtyFlags |= 0x1L; } notifyPropertyChanged(BR.overlayConfig); super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and resetting under the lock keeps any bit a setter adds during binding for the
        // next pass instead of losing it.
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0; }
        // models
        OverlayConfig config = viewModel;
        // fields
        TextResource primaryText = null;
        TextResource tertiaryText = null;
        ColorResource primaryColor = null;
        ColorResource tertiaryColor = null;
        boolean bothActive = false;
        ColorResource secondaryColor = null;
        TextResource secondaryText = null;
        Integer integer = null;
        int iconRes = 0;
        boolean tertiaryOnly = false;
        boolean captionVisible = false;
        // 0x3 covers the model bit 0x1 and the invalidateAll bit 0x2. With a null model every
        // local keeps its default, so views get null text and colour models, false visibility and
        // icon resource 0.
        long mask = flags & 0x3L;
        if (mask != 0 && config != null) {
            bothActive = config.isBothActive();
            primaryText = config.getPrimaryState();
            secondaryColor = config.getSecondaryAnimation();
            tertiaryColor = config.getTertiaryAnimation();
            tertiaryOnly = config.isTertiaryOnly();
            tertiaryText = config.getTertiaryState();
            primaryColor = config.getPrimaryAnimation();
            secondaryText = config.getSecondaryState();
            integer = config.getPriority();
            // A null priority unboxes to 0 and also makes captionVisible false, so the icon is
            // shown only when getPriority is non-null, and that value becomes its image resource.
            iconRes = safeUnbox(integer);
            captionVisible = (integer) != null;
        }
        // changes
        if (mask != 0) {
            ViewBindingsKt.setTextColorModel(titleText, tertiaryColor);
            ViewBindingsKt.bindTextModel(titleText, secondaryText);
            ViewBindingsKt.setTextColorModel(subtitleText, tertiaryColor);
            ViewBindingsKt.bindTextModel(subtitleText, tertiaryText);
            ViewBindingsKt.setTextFromModel(valueText, tertiaryText);
            ViewBindingsKt.setTextColorModel(valueText, tertiaryColor);
            ViewBindingsKt.setVisibleOrGone(valueText, tertiaryOnly);
            ViewBindingsKt.setBackgroundColorModel(container, primaryColor);
            ViewBindingsKt.setVisibleOrGone(icon, captionVisible);
            ViewBindingsKt.setImageResourceId(icon, iconRes);
            ViewBindingsKt.setTextFromModel(caption, primaryText);
            ViewBindingsKt.setTextColorModel(caption, secondaryColor);
            ViewBindingsKt.setVisibleOrGone(actions, bothActive);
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

    private DetailRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the CardView root; 1 to 7 are container, icon, caption, valueText, actions,
        // titleText and subtitleText.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[5]);
        // bind
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        container.setTag(null);
        icon.setTag(null);
        card = (CardView) bindings[0];
        card.setTag(null);
        caption.setTag(null);
        actions.setTag(null);

        setRootTag(root);
        // Setting 0x2 here makes the first pass bind default values even before any model is
        // assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }
}
