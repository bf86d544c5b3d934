/*
 * Binds a VideoFeedItem to a row of text views, an image and a button. setItem records the item,
 * sets bit 1 of mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags,
 * reads every value from the item in one pass, writes the texts and visibilities and loads the
 * image from the item's URL. Only on a full rebind does it attach the button listener, which
 * routes taps through ClickHandlers to the item's onClick.
 */
package ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.VideoFeedItem;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.resources.ResourceDimens;
import app.clicks.ClickHandlers;

public class ProductItemBindingImpl extends ProductItemBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup, so mapBindings receives no id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    // 1 = item changed, 2 = full rebind
    private long mDirtyFlags;
    private final Button actionButton;
    private final TextView mboundView6;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final LinearLayout rootLayout;
    private final TextView titleView;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the length of the bindings array, matching slots 0 through 6 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i1, Object obj) {
        // Only the ResourceDimens.dimenValue variable id is handled; a value of another type fails
        // the VideoFeedItem cast.
        if (ResourceDimens.dimenValue != i1) {
            return false;
        }
        setItem((VideoFeedItem) obj);
        return true;
    }

    public void setItem(VideoFeedItem videoFeedItem) {
        // The item is stored before bit 1 is OR-ed in, so the rebind reads the new item and a
        // pending bit 2 survives.
        this.item = videoFeedItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ResourceDimens.dimenValue);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i1, View view) {
        VideoFeedItem videoFeedItem = this.item;
        // A tap made while no item is bound is ignored.
        if (!(videoFeedItem != null)) {
            return;
        }
        videoFeedItem.onClick();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean ohasSubtitle;
        boolean ohasTitle;
        boolean ohasBody;
        String opublishedLabel;
        String ogetUrl;
        Spanned ogetTitle;
        Spanned ogetBody;
        Spanned ogetSubtitle;
        Spanned ogetBody_2;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a concurrent setItem either lands in
            // this pass or stays set for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoFeedItem videoFeedItem = this.item;
        long j2 = j & 3;
        // A null item and an unchanged row share one fallback branch here. Both yield nulls and
        // falses, but views are written only when j & 3 is non-zero, so a null item clears the
        // row.
        if (j2 != 0 && videoFeedItem != null) {
            ogetUrl = videoFeedItem.getUrl();
            ohasSubtitle = videoFeedItem.getHasSubtitle();
            ogetTitle = videoFeedItem.getTitle();
            opublishedLabel = videoFeedItem.getPublishedLabel();
            ohasBody = videoFeedItem.getHasBody();
            ohasTitle = videoFeedItem.getHasTitle();
            ogetBody = videoFeedItem.getContent();
            ogetBody_2 = videoFeedItem.getBody();
            ogetSubtitle = videoFeedItem.getSubtitle();
        } else {
            ogetUrl = null;
            ohasSubtitle = false;
            ogetTitle = null;
            opublishedLabel = null;
            ohasBody = false;
            ohasTitle = false;
            ogetBody = null;
            ogetBody_2 = null;
            ogetSubtitle = null;
        }
        if (j2 != 0) {
            // Values pair with views as follows: published label to titleView, content to
            // mboundView5, title to mboundView7, subtitle to mboundView6 and body to the button.
            // Each optional view's visibility follows the matching has-flag.
            TextViewBindingAdapter.setText(this.titleView, opublishedLabel);
            TextViewBindingAdapter.setText(this.mboundView5, ogetBody);
            TextViewBindingAdapter.setText(this.mboundView7, ogetTitle);
            ViewBindingsKt.setVisibleOrGone(this.mboundView7, ohasTitle);
            // Only the URL changes between calls, and a null item passes a null URL; every other
            // argument is a fixed null, 0.0f, 0 or false.
            ImageLoader.load(this.mboundView4, ogetUrl, null, null, 0.0f, 0, false, false, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, ogetSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.mboundView6, ohasSubtitle);
            TextViewBindingAdapter.setText(this.actionButton, ogetBody_2);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, ohasBody);
        }
        // The listener reads the item only when clicked, so attaching it after the views are
        // filled changes nothing, and it is attached only on a full rebind.
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flags, including the constructor's -1, mean a rebind is still owed.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, which is harmless because 2 alone makes j &
            // 3 non-zero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i1, Object obj, int i2) {
        // The super call registers 0 observable fields, so there is nothing to react to.
        return false;
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // -1 marks everything dirty until the final invalidateAll sets 2.
        this.mDirtyFlags = -1L;
        // Slots are 0 root, 1 titleView, 2 mboundView5, 3 mboundView7, 4 image, 5 mboundView6 and
        // 6 button. Field numbers differ from slot numbers, so go by the index when the layout
        // changes.
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView5 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[3];
        this.mboundView7 = textView3;
        textView3.setTag(null);
        ImageView imageView = (ImageView) objArr[4];
        this.mboundView4 = imageView;
        imageView.setTag(null);
        TextView textView4 = (TextView) objArr[5];
        this.mboundView6 = textView4;
        textView4.setTag(null);
        Button button = (Button) objArr[6];
        this.actionButton = button;
        button.setTag(null);
        setRootTag(view);
        // Id 1 is passed back to onItemClick, which ignores the id here.
        this.clickListener = new ClickHandlers(this, 1);
        // This runs last, so the first rebind is requested only once every view and the listener
        // are assigned.
        invalidateAll();
    }
}
