/*
 * Binds a TextFeedItem to a row of three text views and a button. setItem records the item, sets
 * bit 1 of mDirtyFlags and requests a rebind. executeBindings takes and clears the flags, copies
 * the item's values, and writes the texts and the button's visibility; on a full rebind only, it
 * attaches the listener that sends taps through ClickHandlers to the item's onClick.
 */
package ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.TextFeedItem;
import app.resources.ResourceDimens;
import app.image.ViewBindingsKt;
import app.clicks.ClickHandlers;

public class SimpleItemBindingImpl extends SimpleItemBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    // 1 = item changed, 2 = full rebind
    private long mDirtyFlags;
    private final Button mboundView5;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout rootLayout;
    private final TextView titleView;

    public SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the length of the bindings array, matching slots 0 through 4 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i1, Object obj) {
        // Other variable ids return false; a value that is not a TextFeedItem fails the cast.
        if (ResourceDimens.dimenValue != i1) {
            return false;
        }
        setItem((TextFeedItem) obj);
        return true;
    }

    public void setItem(TextFeedItem textFeedItem) {
        // The item is written before the flag so that the requested rebind sees it. OR-ing keeps a
        // pending bit 2.
        this.item = textFeedItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ResourceDimens.dimenValue);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i1, View view) {
        TextFeedItem textFeedItem = this.item;
        // Taps made while no item is set are dropped, and the id is not checked because the row
        // has one listener.
        if (!(textFeedItem != null)) {
            return;
        }
        textFeedItem.onClick();
    }

    @Override
    protected void executeBindings() {
        boolean ohasSubtitle;
        long j;
        String opublishedLabel;
        Spanned ogetTitle;
        Spanned ogetBody;
        Spanned ogetSubtitle;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setItem from
            // being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextFeedItem textFeedItem = this.item;
        // e.g. after setItem alone, j is 1: j & 3 is 1, so the texts are refreshed, while j & 2 is
        // 0 and the listener is left as is.
        long j2 = 3 & j;
        if (j2 != 0) {
            // A null item clears every text and passes false for the button's visibility.
            if (textFeedItem != null) {
                ogetTitle = textFeedItem.getTitle();
                opublishedLabel = textFeedItem.getPublishedLabel();
                ohasSubtitle = textFeedItem.getHasSubtitle();
                ogetBody = textFeedItem.getContent();
                ogetSubtitle = textFeedItem.getSubtitle();
            } else {
                ohasSubtitle = false;
                ogetTitle = null;
                opublishedLabel = null;
                ogetBody = null;
                ogetSubtitle = null;
            }
        } else {
            // These defaults are never written, because this branch runs only when j & 3 is 0,
            // which also skips the view updates.
            ohasSubtitle = false;
            ogetTitle = null;
            opublishedLabel = null;
            ogetBody = null;
            ogetSubtitle = null;
        }
        if (j2 != 0) {
            // Pairings are published label to titleView, content to mboundView3 and title to
            // mboundView4. The button mboundView5 shows the subtitle, and its visibility follows
            // getHasSubtitle.
            TextViewBindingAdapter.setText(this.titleView, opublishedLabel);
            TextViewBindingAdapter.setText(this.mboundView3, ogetBody);
            TextViewBindingAdapter.setText(this.mboundView4, ogetTitle);
            TextViewBindingAdapter.setText(this.mboundView5, ogetSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.mboundView5, ohasSubtitle);
        }
        if ((j & 2) != 0) {
            this.mboundView5.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flags, the constructor's -1 included, count as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 covers a pending bit 1, since j & 3 is non-zero either way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i1, Object obj, int i2) {
        // Nothing is observed, because the super call registers 0 fields.
        return false;
    }

    private SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // -1 marks everything dirty until the final invalidateAll sets 2.
        this.mDirtyFlags = -1L;
        // Slots are 0 root, 1 titleView, 2 mboundView3, 3 mboundView4 and 4 the button. Names do
        // not follow slot numbers, so go by the index.
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView3 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[3];
        this.mboundView4 = textView3;
        textView3.setTag(null);
        Button button = (Button) objArr[4];
        this.mboundView5 = button;
        button.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandlers(this, 1);
        // This runs last so that the first rebind is requested only after the views and the
        // listener are assigned.
        invalidateAll();
    }
}
