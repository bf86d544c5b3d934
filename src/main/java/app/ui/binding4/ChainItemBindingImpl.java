/*
 * Fills one list item from a WeldeTorItem and sends taps on the card and on the favorite button
 * back to it. Bit 1 of dirtyFlags marks a new item and bit 2 the setup pass from invalidateAll.
 * executeBindings takes both under a lock and, if either is set, rewrites every bound view from
 * the item's getters. Nothing observes the item's own properties, so a change inside an item
 * appears only after setViewModel is called again. Two ClickListener instances, with ids 1 and 2,
 * lead into the single onClick.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;
import callback.ClickListener;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.tellenia.TelleNiaDrawables;
import app.tellenia.TelleNiaIds;
import app.tellenia.StampIndicatorsKt;
import app.tellenia.list.WeldeTorItem;
import app.ui.text.TextResource;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainsViewLayout;

import java.util.List;

public class ChainItemBindingImpl extends ChainItemBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card and the separator have ids but no bindings, so they take slots 10 and 11 of the
        // 12-slot array.
        sViewsWithIds.put(TelleNiaIds.card, 10);
        sViewsWithIds.put(TelleNiaIds.separator, 11);
    }

    /**
     * cardClickListener (id 1) goes on the root card and favoriteClickListener (id 2) on the
     * favorite button, matching the cases in onClick.
     */
    private final View.OnClickListener cardClickListener;
    @NonNull
    private final CardView cardRoot;
    /**
     * Overwritten with 2 by the constructor's invalidateAll before any pass.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener favoriteClickListener;
    /**
     * Held only in this subclass; it is slot 4 and gets the item's getSubtitle value as its image
     * source.
     */
    @NonNull
    private final ImageView iconImage;

    public ChainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            handled = true;
            setViewModel((WeldeTorItem) variable);
        }
        return handled;
    }

    /**
     * No updateRegistration call here: the item is stored, bit 1 is set under the lock, listeners
     * are notified and a rebind is scheduled.
     */
    public void setViewModel(@Nullable WeldeTorItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View source) {
        // Source 1 is the card root, source 2 the button.
        switch (viewId) {
            // Each case copies the field to a local before the null check; a tap with no item
            // bound does nothing, and any other id matches no case.
            case 1:
                WeldeTorItem viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onItemClicked();
                }
                break;
            case 2:
                WeldeTorItem viewModel2 = this.viewModel;
                boolean hasViewModel2 = viewModel2 != null;
                if (hasViewModel2) {
                    viewModel2.onActivateClicked();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        WeldeTorItem viewModel = this.viewModel;
        // Mask 3 matches a new item or setup, and either one rebinds every view, so there is no
        // finer mask per property.
        boolean barrierOn = (3L & dirtyBits) != 0L;
        TextResource description = null;
        List<Chain> chains = null;
        String image = null;
        int stampsCollected = 0;
        boolean completed = false;
        String label = null;
        String title = null;
        boolean activatable = false;
        TextResource icon = null;
        TextResource heading = null;
        int stampsRequired = 0;
        // With a null item each value keeps its default: null text and images, 0 stamps and false
        // flags.
        if (barrierOn) {
            if (viewModel != null) {
                image = viewModel.getSubtitle();
                description = viewModel.getDescription();
                chains = viewModel.getChains();
                stampsCollected = viewModel.getStampsCollected();
                completed = viewModel.isCompleted();
                label = viewModel.getLabel();
                title = viewModel.getTitle();
                activatable = viewModel.isActivatable();
                icon = viewModel.getIconText();
                heading = viewModel.getHeading();
                stampsRequired = viewModel.getStampsRequired();
            }
        }
        // Bit 2 comes only from invalidateAll, so the listeners are attached at setup and left
        // alone when the item changes.
        if ((dirtyBits & 0x2L) != 0L) {
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            this.cardRoot.setOnClickListener(this.cardClickListener);
        }
        // The favorite button's visibility follows isCompleted, and the tag row and price follow
        // isActivatable; stamp views are added to the tag row from the collected and required
        // counts.
        if (barrierOn) {
            ViewBindingsKt.setVisibleOrGone(this.favoriteButton, completed);
            // iconView gets TelleNiaDrawables.placeholder as the fourth argument to
            // ImageLoader.load, while iconImage gets null there.
            ImageLoader.load(this.iconView, title, null, androidx.core.content.ContextCompat.getDrawable(this.iconView.getContext(), TelleNiaDrawables.placeholder), 0.0f, 0, false, false, null, null, null);
            ViewBindingsKt.setTextFromModel(this.titleView, heading);
            ViewBindingsKt.setTextFromModel(this.subtitleView, description);
            this.chainsView.setChains(chains);
            ImageLoader.load(this.iconImage, image, null, null, 0.0f, 0, false, false, null, null, null);
            TextBindingAdapters.setTextOrHide(this.infoView, label);
            ViewBindingsKt.setVisibleOrGone(this.tagsLayout, activatable);
            StampIndicatorsKt.addStampViews(this.tagsLayout, stampsCollected, stampsRequired);
            ViewBindingsKt.setTextFromModel(this.priceView, icon);
            ViewBindingsKt.setVisibleOrGone(this.priceView, activatable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ChainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root CardView, kept as cardRoot, and slot 4 is iconImage; the rest go to
        // the base constructor. The 0 means this binding observes nothing, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0,
                (Button) bindings[9],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (ChainsViewLayout) bindings[6],
                (CardView) bindings[10],
                (View) bindings[11],
                (TextView) bindings[3],
                (LinearLayout) bindings[8],
                (TextView) bindings[7]
        );
        this.favoriteButton.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.chainsView.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.infoView.setTag(null);
        this.tagsLayout.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Both listeners are assigned before invalidateAll, so the setup pass that attaches them
        // finds them set.
        this.favoriteClickListener = new ClickListener(this, 2);
        this.cardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so every change report is refused and never causes a rebind.
        return false;
    }
}
