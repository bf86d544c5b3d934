/*
 * Binds a RichFeedItem to a store row with text views, a logo, a second image, a text view, a
 * button and three click targets. setItem records the item, sets bit 1 of mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the flags, reads all values from the item, writes
 * texts and visibilities and loads the logo. On a full rebind it attaches three ClickHandlers
 * listeners whose ids onItemClick uses to pick the item callback.
 */
package ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.RichFeedItem;
import app.image.ImageLoader;
import app.image.ViewBindingsKt;
import app.resources.ResourceDimens;
import app.resources.ResourceDrawableIds;
import app.clicks.ClickHandlers;
import androidx.core.content.ContextCompat;

public class StoreBindingImpl extends StoreBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    // 1 = item changed, 2 = full rebind
    private long mDirtyFlags;
    private final Button mboundView8;
    private final ImageView mboundView4;
    private final TextView mboundView6;
    private final ConstraintLayout rootLayout;

    public StoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the length of the bindings array, matching slots 0 through 8 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int i1, Object obj) {
        // Other variable ids return false, and a value that is not a RichFeedItem fails the cast.
        if (ResourceDimens.dimenValue != i1) {
            return false;
        }
        setItem((RichFeedItem) obj);
        return true;
    }

    public void setItem(RichFeedItem richFeedItem) {
        // The item is stored before bit 1 is OR-ed in, so the rebind reads it and a pending bit 2
        // survives.
        this.item = richFeedItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ResourceDimens.dimenValue);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i1, View view) {
        // Ids 1 (logoView) and 2 (mboundView4) both call onVideoClick, and id 3 (the mboundView8
        // button) calls onItemClick. Unknown ids and a null item do nothing.
        if (i1 != 1) {
            if (i1 != 2) {
                if (i1 == 3) {
                    RichFeedItem richFeedItem = this.item;
                    if (richFeedItem != null) {
                        richFeedItem.onItemClick();
                    }
                }
                return;
            }
            RichFeedItem richFeedItem = this.item;
            if (richFeedItem != null) {
                richFeedItem.onVideoClick();
            }
            return;
        }
        RichFeedItem richFeedItem = this.item;
        if (richFeedItem != null) {
            richFeedItem.onVideoClick();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        String opublishedLabel;
        Spanned ogetSubtitle;
        boolean ohasBody;
        boolean ohasTitle;
        boolean ohidesVideo;
        Spanned ogetTitle;
        Spanned ogetBody_2;
        boolean oisVideoEnabled;
        Spanned ogetBody;
        String ogetUrl;
        boolean ohasSubtitle;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setItem racing with this
            // pass leaves its bit for the next.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RichFeedItem richFeedItem = this.item;
        long j2 = 3 & j;
        // A null item and the no-change case share this fallback. With a null item and j & 3
        // non-zero, every text is cleared and every visibility flag is false.
        if (j2 != 0 && richFeedItem != null) {
            ogetUrl = richFeedItem.getUrl();
            ohidesVideo = richFeedItem.getHidesVideo();
            ohasSubtitle = richFeedItem.getHasSubtitle();
            ogetTitle = richFeedItem.getTitle();
            opublishedLabel = richFeedItem.getPublishedLabel();
            ohasBody = richFeedItem.getHasBody();
            ohasTitle = richFeedItem.getHasTitle();
            ogetBody = richFeedItem.getContent();
            ogetBody_2 = richFeedItem.getBody();
            ogetSubtitle = richFeedItem.getSubtitle();
            oisVideoEnabled = richFeedItem.isVideoEnabled();
        } else {
            ohasBody = false;
            ohasTitle = false;
            ohidesVideo = false;
            ogetSubtitle = null;
            opublishedLabel = null;
            ohasSubtitle = false;
            ogetTitle = null;
            ogetBody = null;
            ogetBody_2 = null;
            ogetUrl = null;
            oisVideoEnabled = false;
        }
        if (j2 != 0) {
            // Pairings are subtitle to titleView (shown per getHasSubtitle), published label to
            // subtitleView, content to addressView, and title to distanceView (shown per
            // getHasTitle).
            TextViewBindingAdapter.setText(this.titleView, ogetSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.titleView, ohasSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, opublishedLabel);
            // mboundView4 follows isVideoEnabled and mboundView6 follows getHidesVideo, so the two
            // can be set independently of each other.
            ViewBindingsKt.setVisibleOrGone(this.mboundView4, oisVideoEnabled);
            ViewBindingsKt.setVisibleOrGone(this.mboundView6, ohidesVideo);
            TextViewBindingAdapter.setText(this.mboundView8, ogetBody_2);
            ViewBindingsKt.setVisibleOrGone(this.mboundView8, ohasBody);
            // The same drawable id is resolved twice, once for each of the two drawable arguments;
            // a null item passes a null URL.
            ImageLoader.load(this.logoView, ogetUrl, ContextCompat.getDrawable(this.logoView.getContext(), ResourceDrawableIds.drawableId), ContextCompat.getDrawable(this.logoView.getContext(), ResourceDrawableIds.drawableId), 0.0f, 0, false, false, null, null, null);
            TextViewBindingAdapter.setText(this.addressView, ogetBody);
            TextViewBindingAdapter.setText(this.distanceView, ogetTitle);
            ViewBindingsKt.setVisibleOrGone(this.distanceView, ohasTitle);
        }
        if ((j & 2) != 0) {
            // Each view gets the listener whose id onItemClick maps to its callback; this happens
            // only on a full rebind, since the listeners never change.
            this.mboundView4.setOnClickListener(this.clickListener3);
            this.mboundView8.setOnClickListener(this.clickListener);
            this.logoView.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the constructor's -1, means a rebind is pending.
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
        // The super call registers 0 observable fields, so field changes never trigger a rebind.
        return false;
    }

    private StoreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base view fields come from slots 7, 1, 4, 2 and 3, and the private ones below come
        // from 0, 5, 6 and 8. mboundView4 sits in slot 5 and logoView in slot 4, so go by index
        // rather than by name.
        super(bindingComponent, view, 0, (TextView) objArr[7], (TextView) objArr[1], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[3]);
        // -1 marks every bit dirty until the final invalidateAll replaces it with 2.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[5];
        this.mboundView4 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[6];
        this.mboundView6 = textView;
        textView.setTag(null);
        Button button = (Button) objArr[8];
        this.mboundView8 = button;
        button.setTag(null);
        this.logoView.setTag(null);
        this.addressView.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(view);
        // These ids are what onItemClick switches on, so a change here must be
        // matched in that method.
        this.clickListener = new ClickHandlers(this, 3);
        this.clickListener2 = new ClickHandlers(this, 1);
        this.clickListener3 = new ClickHandlers(this, 2);
        // This runs last, so the first rebind is requested only after all views and the three
        // listeners exist.
        invalidateAll();
    }
}
