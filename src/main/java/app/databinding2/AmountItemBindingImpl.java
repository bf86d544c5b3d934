/*
 * Concrete row binding that mirrors a ShoppingListItemViewModel onto the row's views and routes
 * three click targets back to it. setViewModel and the model's state, amount and isExpanded
 * property changes set dirty bits. executeBindings takes and clears those bits under the instance
 * lock, reads the model only for the groups of views whose bits are set, then writes those views.
 * Click listeners are attached only on an invalidateAll pass, and each click calls one model
 * method after a null check.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.AmountSwitcherBindingsKt;
import app.databinding.BR;

import com.ixtafen.shoppinglist.AmountSwitcherView;

import app.image.ViewBindingsKt;

import callback.ClickListener;

import shoppinglist.content.ShoppingListItemViewModel;

public class AmountItemBindingImpl extends AmountItemBinding implements ClickListener.ViewClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout taken from binding index 0; the base class has no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each listener is a ClickListener carrying a source id (container 1, check box 2, quantity
     * text 3), and onClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener checkBoxClickListener;
    @Nullable
    private final android.view.View.OnClickListener quantityClickListener;
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;

    /**
     * Bits follow the flag mapping below. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    public AmountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AmountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven views were mapped: 0 root, 1 amount switcher, 2 container, 3 name, 4 price, 5
        // check box, 6 quantity. The local field count is 1 because slot 0 holds the observed view
        // model.
        super(bindingComponent, root, 1
            , (AmountSwitcherView) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.amountSwitcher.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll schedules the first pass, which is the pass
        // that attaches them.
        this.checkBoxClickListener = new ClickListener(this,2);
        this.quantityClickListener = new ClickListener(this,3);
        this.containerClickListener = new ClickListener(this,1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShoppingListItemViewModel ViewModel) {
        // Observation slot 0 is moved to the new model before the model is stored, so that model's
        // property changes reach onFieldChange. Bit 0x1 lies inside both the 0x9 and 0xf masks, so
        // replacing the model refreshes every view group.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShoppingListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the three recognised property ids, each setting its own bit. Any other
     * id returns false and marks nothing.
     */
    private boolean onChangeViewModel(ShoppingListItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR.state) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isExpanded) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ShoppingListItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model bound, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ShoppingListItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkItem();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ShoppingListItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.undoItem();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock, so a bit set after this point
            // is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        java.lang.String viewModelName = null;
        // field viewModel
        ShoppingListItemViewModel viewModel = this.viewModel;
        // field viewModelAmount
        int viewModelAmount = 0;
        // field countedColor
        int countedColor = 0;
        // field viewModelGetHasNote
        boolean viewModelGetHasNote = false;
        // field viewModelHasQuantityAndUnit
        boolean viewModelHasQuantityAndUnit = false;
        // field viewModelChecked
        boolean viewModelChecked = false;
        // field viewModelIsNoNote
        boolean viewModelIsNoNote = false;
        // field viewModelIsLimitReached
        boolean viewModelIsLimitReached = false;
        // field viewModelIsMinReached
        boolean viewModelIsMinReached = false;
        // field viewModelSummary
        java.lang.String viewModelSummary = null;

        // When the model is null these locals keep their defaults (null, 0, false). The views then
        // receive empty text, an unchecked box and false for every visibility call.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is the state bit plus the invalidateAll bit, so a change to amount or isExpanded
            // alone skips these reads.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChecked
                        viewModelChecked = viewModel.isChecked();
                        // read viewModel.colorRes
                        countedColor = viewModel.getColorRes();
                        // read viewModel.hasQuantityAndUnit
                        viewModelHasQuantityAndUnit = viewModel.getHasQuantityAndUnit();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.hasNote
                        viewModelGetHasNote = viewModel.isUndoable();
                        // read viewModel.isNoNote
                        viewModelIsNoNote = viewModel.isNoNote();
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
            }
            // This inner mask equals the outer one, so the switcher inputs are read on every pass
            // that has any bit set.
            if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLimitReached
                        viewModelIsLimitReached = viewModel.isExpanded();
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                        // read viewModel.isMinReached
                        viewModelIsMinReached = viewModel.isExpandedFlag();
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The switcher receives the model itself as well as the three values read from it.
            // Example: an amount change sets only 0x2. 0x2 & 0xf is nonzero, so the switcher
            // updates, but 0x2 & 0x9 and 0x2 & 0x8 are zero, so the name, check box and listeners
            // stay as they were.
            AmountSwitcherBindingsKt.setupAmountSwitcher(this.amountSwitcher, viewModel, viewModelAmount, viewModelIsLimitReached, viewModelIsMinReached);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // One checked value both ticks the box and strikes through the name.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            ViewBindingsKt.setVisibleOrGone(this.checkBox, viewModelIsNoNote);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            ViewBindingsKt.setStrikeThrough(this.nameText, viewModelChecked);
            ViewBindingsKt.setTextColorRes(this.nameText, countedColor);
            TextViewBindingAdapter.setText(this.priceText, viewModelSummary);
            ViewBindingsKt.setVisibleOrGone(this.priceText, viewModelHasQuantityAndUnit);
            ViewBindingsKt.setVisibleOrGone(this.quantityText, viewModelGetHasNote);
        }
        // 0x8 comes only from invalidateAll. Listeners are therefore attached, and the quantity
        // text given null HTML, once per full invalidation and never on model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.checkBox.setOnClickListener(checkBoxClickListener);
            this.container.setOnClickListener(containerClickListener);
            this.quantityText.setOnClickListener(quantityClickListener);
            ViewBindingsKt.setHtmlText(this.quantityText, null, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel.quantity
        flag 3 (0x8L): invalidateAll
      flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so pending model bits are replaced.
                // Nothing is lost, because 0x8 falls inside the 0xf, 0x9 and 0x8 masks and every
                // group is redone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
