/*
 * Binds a Blob onto the card layout. The constructor locates the views; setBlob or invalidateAll
 * marks work as pending in a bit mask. executeBindings, run later by the data-binding framework,
 * copies the Blob's values onto the views. Bit 0x1 means the Blob changed and 0x2 means everything
 * was invalidated, and either bit triggers the same full update. The mask is shared between the
 * setters and the binding pass under the object's lock.
 */
package ui.blob;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.blobs.Blob;
import com.ixtafen.core.ui.MoneyTextView;

import app.image.ViewBindingsKt;
import ro.quarevio.store.R;
import app.resources2.BlobLayoutKt;
import app.resources2.GeneralConstants;
import app.ui.text.ColorResource;
import app.ui.text.TextResource;

public class BlobFragmentBindingImpl extends BlobFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 13 to 17 of the bindings array to views that have an id but no bound expression;
     * mapBindings fills the lower slots from the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 13);
        sViewsWithIds.put(R.id.guidelineBottom, 14);
        sViewsWithIds.put(R.id.guidelineStart, 15);
        sViewsWithIds.put(R.id.guidelineTop, 16);
        sViewsWithIds.put(R.id.guidelineEnd, 17);
    }

    private final View backgroundView;
    private final ImageView iconView;
    /**
     * -1 marks every bit as pending; the constructor's invalidateAll call immediately replaces it
     * with 0x2.
     */
    private long dirtyFlags = -1L;

    public BlobFragmentBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BlobFragmentBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Views are taken by slot index, so a slot that no longer matches the layout hands the
        // wrong view to a field or throws ClassCastException.
        super(bindingComponent, root[0], 0, (CardView) bindings[0], (ConstraintLayout) bindings[13], (TextView) bindings[2], (LottieAnimationView) bindings[7], (CardView) bindings[3], (ImageView) bindings[1], (MoneyTextView) bindings[9], (CardView) bindings[5], (ConstraintLayout) bindings[8], (Guideline) bindings[15], (Guideline) bindings[17], (Guideline) bindings[16], (Guideline) bindings[14], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10]);
        // Clears the tags that mapBindings used to find each bound view, now that the lookup is
        // done.
        this.cardHeader.setTag(null);
        this.titleText.setTag(null);
        this.animationView.setTag(null);
        this.cardBody.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.cardFooter.setTag(null);
        this.footerLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.backgroundView = (View) bindings[4];
        this.backgroundView.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        // Tags the root with this binding, and invalidateAll queues a first full pass even before
        // any Blob is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, which is harmless because 0x2 alone
            // triggers the same full update.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the Blob variable id is accepted; false for any other id tells the caller nothing
        // was set, and a non-Blob value throws ClassCastException.
        if (GeneralConstants.defaultCount == variableId) {
            setBlob((Blob) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlob(Blob Blob) {
        this.mBlob = Blob;
        synchronized (this) {
            // OR keeps any 0x2 bit already pending; this lock pairs with the read-and-clear in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneralConstants.defaultCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the base
        // constructor, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setBlob arriving during this pass sets a fresh
        // bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean blobHasTitle = false;
        boolean blobHasSmallTitle = false;
        ColorResource blobColorResource = null;
        boolean blobHasSubtitle = false;
        TextResource blobSubtitle = null;
        boolean blobIsInteractive = false;
        TextResource blobTitle = null;
        Blob Blob = this.mBlob;
        boolean blobHasTitleJavaLangBooleanBlobHasSmallTitle = false;
        boolean blobIsBadgeVisible = false;
        Drawable blobBadgeDrawable = null;
        int blobBadgeCount = 0;
        Integer blobBottomPadding = null;
        TextResource blobSmallTitle = null;
        ColorResource blobColorForSize = null;
        Drawable blobBackgroundImage = null;
        String blobBadgeText = null;
        // With a null Blob every local keeps its default of false, null or 0, and those defaults
        // are still written to the views below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Blob != null) {
                blobColorResource = Blob.getColorOrDefault();
                blobSubtitle = Blob.getSubtitle();
                blobTitle = Blob.getTitle();
                blobBadgeDrawable = Blob.getBadgeDrawable();
                blobBottomPadding = Blob.getBottomPadding();
                blobHasTitle = Blob.hasTitle();
                blobIsInteractive = Blob.isInteractive();
                blobBadgeCount = Blob.getBadgeCount();
                blobIsBadgeVisible = Blob.isBadgeVisible();
                blobBackgroundImage = Blob.getBackgroundImage();
                blobSmallTitle = Blob.getSmallTitle();
                blobHasSubtitle = Blob.hasSubtitle();
                blobColorForSize = Blob.getColorForSize();
                blobHasSmallTitle = Blob.hasSmallTitle();
                blobBadgeText = Blob.getBadgeText();
            }
            // the small title is shown only while there is no title
            blobHasTitleJavaLangBooleanBlobHasSmallTitle = blobHasSmallTitle & !blobHasTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.cardHeader, blobIsBadgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, blobBadgeText);
            // The badge count goes through Converters.convertColorToDrawable as a colour int; the
            // badge drawable is then applied to the same view, so it runs last.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, androidx.databinding.adapters.Converters.convertColorToDrawable(blobBadgeCount));
            ViewBindingsKt.setImageDrawableSafe(this.iconImage, blobBadgeDrawable);
            ViewBindingsKt.setVisibleOrGone(this.amountText, blobIsInteractive);
            ViewBindingsKt.setTextFromModel(this.labelText, blobSmallTitle);
            // Example: a small title present together with a title gives true & !true = false, so
            // labelText is toggled off while subtitleText gets the title.
            ViewBindingsKt.setVisibleOrGone(this.labelText, blobHasTitleJavaLangBooleanBlobHasSmallTitle);
            ViewBindingsKt.setTextFromModel(this.valueText, blobSubtitle);
            ViewBindingsKt.setVisibleOrGone(this.valueText, blobHasSubtitle);
            BlobLayoutKt.setBottomMargin(this.valueText, blobBottomPadding);
            ViewBindingsKt.setTextFromModel(this.subtitleText, blobTitle);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, blobHasTitle);
            setBackgroundColor(this.backgroundView, blobColorForSize);
            setBackgroundColor(this.iconView, blobColorResource);
            ViewBindingsKt.setImageDrawableSafe(this.iconView, blobBackgroundImage);
        }
    }

    /** The view's background in the blob's colour; none without one. */
    private static void setBackgroundColor(View view, ColorResource color) {
        // An ARGB value of 0 is fully transparent, so a null colour clears any background colour
        // left from an earlier pass.
        view.setBackgroundColor(color == null ? 0 : color.resolve(view.getContext()));
    }
}
