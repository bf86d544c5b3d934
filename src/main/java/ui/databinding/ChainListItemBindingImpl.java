/*
 * Binds a LinkFeedItem to the chain list row. setItem stores the item, sets bit 1 in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the flags under the object lock,
 * copies the item's values into locals and writes them to the views, attaching the button listener
 * only on a full rebind. Button taps come back through ClickHandlers to onItemClick, which
 * forwards them to whichever item is current at click time.
 */
package ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.LinkFeedItem;
import app.image.ViewBindingsKt;
import app.resources.ResourceDimens;
import app.resources.ResourceViewIds;
import app.clicks.ClickHandlers;
import com.ixtafen.stores.domain.Chain;
import com.ixtafen.stores.ui.ChainImageView;

public class ChainListItemBindingImpl extends ChainListItemBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    // 1 = item changed, 2 = full rebind
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps ResourceViewIds.viewId to slot 7 of the array that mapBindings fills; the private
        // constructor reads that slot as the info LinearLayout.
        sparseIntArray.put(ResourceViewIds.viewId, 7);
    }

    public ChainListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 is the length of the bindings array, covering slots 0 through 7 that the private
        // constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i1, Object obj) {
        // Only the variable id in ResourceDimens.dimenValue is accepted, and other ids return
        // false. A value that is not a LinkFeedItem fails the cast with ClassCastException.
        if (ResourceDimens.dimenValue != i1) {
            return false;
        }
        setItem((LinkFeedItem) obj);
        return true;
    }

    public void setItem(LinkFeedItem linkFeedItem) {
        // The item is stored before the flag so that the requested rebind reads the new item.
        // OR-ing in bit 1 keeps a pending full-rebind bit 2.
        this.item = linkFeedItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ResourceDimens.dimenValue);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i1, View view) {
        LinkFeedItem linkFeedItem = this.item;
        // A tap that arrives while no item is set is dropped. The id is not examined because this
        // row has only one listener.
        if (!(linkFeedItem != null)) {
            return;
        }
        linkFeedItem.onClick();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean ohasTitle;
        Chain ogetChain;
        Spanned ogetTitle;
        String opublishedLabel;
        Spanned ogetBody;
        String olabel;
        Spanned ogetBody_2;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setItem that runs after the
            // clear leaves its bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LinkFeedItem linkFeedItem = this.item;
        // j & 3 is non-zero after an item change (1) or a full rebind (2). For example, after only
        // setItem j is 1, so the views are refilled but j & 2 is 0 and the listener is not set
        // again.
        long j2 = j & 3;
        if (j2 != 0) {
            // A null item turns every text into null and the discount flag into false, so the
            // views are cleared rather than kept.
            if (linkFeedItem != null) {
                ogetChain = linkFeedItem.getChain();
                ogetTitle = linkFeedItem.getTitle();
                opublishedLabel = linkFeedItem.getPublishedLabel();
                ohasTitle = linkFeedItem.getHasTitle();
                ogetBody = linkFeedItem.getContent();
                olabel = linkFeedItem.getLabel();
                // The action button text comes from getBody (the button text).
                ogetBody_2 = linkFeedItem.getBody();
            } else {
                ogetChain = null;
                ogetTitle = null;
                opublishedLabel = null;
                ohasTitle = false;
                ogetBody = null;
                olabel = null;
                ogetBody_2 = null;
            }
        } else {
            // This branch runs only when neither bit is set, and the j2 check below then skips the
            // views, so these defaults are never written.
            olabel = null;
            ohasTitle = false;
            ogetChain = null;
            ogetTitle = null;
            opublishedLabel = null;
            ogetBody = null;
            ogetBody_2 = null;
        }
        if ((j & 2) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            // Getters and views do not pair by name: published label goes to titleView, label to
            // subtitleView, content to priceView, and title to discountView, whose visibility
            // follows getHasTitle.
            TextViewBindingAdapter.setText(this.actionButton, ogetBody_2);
            this.chainView.setChain(ogetChain);
            TextViewBindingAdapter.setText(this.titleView, opublishedLabel);
            TextViewBindingAdapter.setText(this.subtitleView, olabel);
            TextViewBindingAdapter.setText(this.priceView, ogetBody);
            TextViewBindingAdapter.setText(this.discountView, ogetTitle);
            ViewBindingsKt.setVisibleOrGone(this.discountView, ohasTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set in the constructor.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, because 2 alone already makes j & 3
            // non-zero and so covers a pending item change.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i1, Object obj, int i2) {
        // The super call registers 0 observable fields, so no field change needs a rebind here.
        return false;
    }

    private ChainListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots map as 6 button, 4 chain image, 1 title, 7 info layout, 5 subtitle, 2 price, 3
        // discount, with 0 as the root. These indexes must match the order in which the layout's
        // views are mapped.
        super(bindingComponent, view, 0, (Button) objArr[6], (ChainImageView) objArr[4], (TextView) objArr[1], (LinearLayout) objArr[7], (TextView) objArr[5], (TextView) objArr[2], (TextView) objArr[3]);
        // -1 marks every bit dirty; the final invalidateAll then replaces it with 2.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.chainView.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        setRootTag(view);
        // onItemClick receives click id 1 but does not check it.
        this.clickListener = new ClickHandlers(this, 1);
        // This call comes last, so the first rebind is requested only after every view field and
        // the listener are assigned.
        invalidateAll();
    }
}
