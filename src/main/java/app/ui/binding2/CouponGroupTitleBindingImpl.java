/*
 * Shows one CouponGroupTitleViewModel's title in the layout's only text view. setGroupTitle stores
 * the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies getTitle into
 * the text when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import offers.coupons.CouponGroupTitleViewModel;

public class CouponGroupTitleBindingImpl extends CouponGroupTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public CouponGroupTitleBindingImpl(@NonNull DataBindingComponent ebrComponent, @NonNull final View root) {
        // One slot: the root view itself is the title text view.
        this(ebrComponent, root, mapBindings(ebrComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CouponGroupTitleBindingImpl(@NonNull DataBindingComponent ebrComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The field count is 0, so changes inside the model do not trigger a rebind; only
        // setGroupTitle or invalidateAll do.
        super(ebrComponent, root, 0
        );
        this.titleText = (android.widget.TextView) bindings[0];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 238 is handled; any other id returns false.
        if (238 == variableId) {
            setGroupTitle((offers.coupons.CouponGroupTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupTitle(@Nullable final offers.coupons.CouponGroupTitleViewModel GroupTitle) {
        this.groupTitle = GroupTitle;
        synchronized (this) {
            // Set under the same lock executeBindings uses, so a model set during a pass is picked
            // up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponGroupTitleViewModel groupTitle = this.groupTitle;
        String groupTitleTitle = null;
        long groupTitleDirtyFlags = dirtyFlags & 0x3L;

        // Example: the flags are 0x2 after construction, and setGroupTitle makes them 0x3. Since
        // 0x3 & 0x3 is non-zero, the title is read and set. With a null model the text view is
        // given null.
        if (groupTitleDirtyFlags != 0 && groupTitle != null) {
            groupTitleTitle = groupTitle.getTitle();
        }
        if (groupTitleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, groupTitleTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own is enough, because the only mask used is 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
