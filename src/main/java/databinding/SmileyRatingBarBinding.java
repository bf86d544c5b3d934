/*
 * Binds five ImageView smileys to an integer rating and sends taps back to a rating-state object.
 * Each smiley gets an IndexedClickListener that carries its position, 1 to 5. A tap arrives in
 * onItemClick, which calls select(n) on the current ratingState if one is set. The two setters
 * each set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * flags under the lock and marks as selected only the smiley whose position equals ratingValue.
 * The full-rebind bit set by invalidateAll is what makes the first pass attach the click
 * listeners.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.ViewIds;
import app.ui.listeners.IndexedClickListener;
import com.ixtafen.customerfeedback.view.SmileyRatingBar;

public class SmileyRatingBarBinding extends RatingBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * No included layouts and no id-only views are declared, so both values go to mapBindings as
     * null.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener listener5;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener4;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    /**
     * Bit 1 means ratingState changed, bit 2 means ratingValue changed and bit 4 means full
     * rebind. Reads and writes happen under the instance lock.
     */
    private long dirtyFlags;
    private final ImageView smiley1;
    private final ImageView smiley2;
    private final ImageView smiley3;
    private final ImageView smiley4;
    private final ImageView smiley5;

    public SmileyRatingBarBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Five slots, one per smiley; the constructor reads them as bindings[0] to bindings[4] in
        // order.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private SmileyRatingBarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        // Starts with every bit set, until invalidateAll at the end of construction replaces it
        // with 4.
        this.dirtyFlags = -1;
        this.smiley1 = (ImageView) bindings[0];
        // Clears the tag the layout used to locate this view, now that the view is mapped. The
        // same is done for each smiley.
        this.smiley1.setTag((Object) null);
        this.smiley2 = (ImageView) bindings[1];
        this.smiley2.setTag((Object) null);
        this.smiley3 = (ImageView) bindings[2];
        this.smiley3.setTag((Object) null);
        this.smiley4 = (ImageView) bindings[3];
        this.smiley4.setTag((Object) null);
        this.smiley5 = (ImageView) bindings[4];
        this.smiley5.setTag((Object) null);
        setRootTag(roots);
        // The number passed here comes back as sourceId in onItemClick, so listenerN must be the
        // one attached to smileyN.
        this.listener5 = new IndexedClickListener(this, 5);
        this.listener3 = new IndexedClickListener(this, 3);
        this.listener4 = new IndexedClickListener(this, 4);
        this.listener1 = new IndexedClickListener(this, 1);
        this.listener2 = new IndexedClickListener(this, 2);
        // Queues the first full bind, which attaches the listeners and applies the initial
        // selection.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every pending change bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Bit 4 alone is enough, because the selection block tests
            // mask 6, which includes 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable was not taken. A value of the
        // wrong type fails on the cast.
        if (ViewIds.ratingState == variableId) {
            setRatingState((SmileyRatingBar.RatingState) variable);
        } else {
            if (ViewIds.ratingValue != variableId) {
                return false;
            }
            setRatingValue((Integer) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean smiley1Id;
        boolean smiley3Id;
        boolean smiley2Id;
        boolean smiley5Id;
        boolean smiley4Id;
        synchronized (this) {
            // Snapshot and clear under one lock, so a setter that runs during binding sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer ratingValue = this.ratingValue;
        // Mask 6 is 2 or 4: a ratingValue change or a full rebind. A ratingState-only change (bit
        // 1) leaves the selection alone.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null rating into 0, which matches no smiley, so all five end up
            // unselected. Likewise a rating of 7 selects none. A rating of 3 sets only smiley3Id.
            int ratingValueJavaLangObjectNullSafe = safeUnbox(ratingValue);
            smiley1Id = ratingValueJavaLangObjectNullSafe == 1;
            smiley3Id = ratingValueJavaLangObjectNullSafe == 3;
            smiley2Id = ratingValueJavaLangObjectNullSafe == 2;
            smiley5Id = ratingValueJavaLangObjectNullSafe == 5;
            smiley4Id = ratingValueJavaLangObjectNullSafe == 4;
        } else {
            smiley1Id = false;
            smiley3Id = false;
            smiley2Id = false;
            smiley5Id = false;
            smiley4Id = false;
        }
        // Listeners are attached only on a full rebind. Later rating changes keep the same
        // listener objects.
        if ((dirtyFlags & 4) != 0) {
            this.smiley1.setOnClickListener(this.listener1);
            this.smiley2.setOnClickListener(this.listener2);
            this.smiley3.setOnClickListener(this.listener3);
            this.smiley4.setOnClickListener(this.listener4);
            this.smiley5.setOnClickListener(this.listener5);
        }
        if ((dirtyFlags & 6) != 0) {
            // Exactly one smiley is selected when the rating is 1 to 5, otherwise none.
            this.smiley1.setSelected(smiley1Id);
            this.smiley2.setSelected(smiley2Id);
            this.smiley3.setSelected(smiley3Id);
            this.smiley4.setSelected(smiley4Id);
            this.smiley5.setSelected(smiley5Id);
        }
    }

    @Override
    public void setRatingValue(Integer ratingValue) {
        this.ratingValue = ratingValue;
        synchronized (this) {
            // The field is written before the lock is taken; only the flag update is synchronized.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewIds.ratingValue);
        super.requestRebind();
    }

    @Override
    public void setRatingState(SmileyRatingBar.RatingState ratingState) {
        this.ratingState = ratingState;
        synchronized (this) {
            // The state is not pushed to any view. It is read when a smiley is tapped.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewIds.ratingState);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // sourceId is the index given to IndexedClickListener: tapping the third smiley calls
        // select(3). A null ratingState makes the tap do nothing, and unknown ids are ignored.
        switch (sourceId) {
            case 1:
                SmileyRatingBar.RatingState javaLangObjectnullcur0 = this.ratingState;
                // True when no rating state has been set yet.
                if (!(javaLangObjectnullcur0 == null ? false : true)) {
                    return;
                }
                javaLangObjectnullcur0.select(1);
                return;
            case 2:
                javaLangObjectnullcur0 = this.ratingState;
                if (!(javaLangObjectnullcur0 == null ? false : true)) {
                    return;
                }
                javaLangObjectnullcur0.select(2);
                return;
            case 3:
                javaLangObjectnullcur0 = this.ratingState;
                if (!(javaLangObjectnullcur0 == null ? false : true)) {
                    return;
                }
                javaLangObjectnullcur0.select(3);
                return;
            case 4:
                javaLangObjectnullcur0 = this.ratingState;
                if (!(javaLangObjectnullcur0 == null ? false : true)) {
                    return;
                }
                javaLangObjectnullcur0.select(4);
                return;
            case 5:
                javaLangObjectnullcur0 = this.ratingState;
                if (!(javaLangObjectnullcur0 == null ? false : true)) {
                    return;
                }
                javaLangObjectnullcur0.select(5);
                return;
            default:
                return;
        }
    }
}
