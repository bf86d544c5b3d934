/*
 * Concrete title row binding that renders a CollapsibleTitleItem: its title as HTML text, and its
 * arrow rotation, optionally animated, on the icon. setViewModel and four observed properties set
 * dirty bits. executeBindings consumes them under the instance lock and redoes only the text, the
 * icon, or both, depending on which bits are set. Taps on the row or the title text both call
 * toggle, and the listeners are attached on the invalidateAll pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.binding.SpinnerBindingsKt;

import app.image.ViewBindingsKt;

import callback.ClickListener;

import shoppinglist.content.CollapsibleTitleItem;

public class TitleBindingImpl extends TitleBinding implements ClickListener.ViewClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    @Nullable
    private final android.view.View.OnClickListener titleClickListener;

    private long mDirtyFlags = -1L;
    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 root LinearLayout, 1 title text, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The two listeners carry different source ids (title 2, row 1), but onClick treats both
        // the same.
        this.titleClickListener = new ClickListener(this,2);
        this.rootClickListener = new ClickListener(this,1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CollapsibleTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CollapsibleTitleItem ViewModel) {
        // Observation slot 0 is switched to the new model first. Bit 0x1 lies in both the 0x1d and
        // 0x13 masks, so the text and the icon are both refreshed.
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
                return onChangeViewModel((CollapsibleTitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CollapsibleTitleItem ViewModel, int fieldId) {
        // Each recognised property sets one bit, and state shares its bit with replacing the
        // model. Unknown ids return false.
        if (fieldId == BR.state) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.arrowRotation) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.animated) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Either source id toggles the model. A null model, or any other id, makes the tap do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CollapsibleTitleItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CollapsibleTitleItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggle();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field arrowRotation
        float viewModelArrowRotation = 0f;
        // field viewModelTitle
        java.lang.String viewModelTitle = null;
        // field viewModelAnimated
        boolean viewModelAnimated = false;
        // field viewModel
        CollapsibleTitleItem viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers state, arrowRotation, animated and invalidateAll, not title (0x2).
            if ((dirtyFlags & 0x1dL) != 0) {
                    // With a null model the icon gets rotation 0 and no animation.
                    if (viewModel != null) {
                        // read viewModel.arrowRotation
                        viewModelArrowRotation = viewModel.getArrowRotation();
                        // read viewModel.animated
                        viewModelAnimated = viewModel.getAnimated();
                    }
            }
            // 0x13 covers state, title and invalidateAll; arrowRotation or animated leave the text
            // untouched.
            if ((dirtyFlags & 0x13L) != 0) {

                    // With a null model the title text is given null.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        // 0x10 comes only from invalidateAll, so listeners are set once per full invalidation,
        // including the first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(titleClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingsKt.setHtmlText(this.titleText, viewModelTitle, true);
        }
        // Example: only animated changed, so the flags are 0x8. 0x8 & 0x1d is 0x8, so the icon is
        // redrawn; 0x8 & 0x13 is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x1dL) != 0) {
            SpinnerBindingsKt.animateRotation(this.iconView, viewModelArrowRotation, viewModelAnimated);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.arrowRotation
        flag 3 (0x8L): viewModel.animated
        flag 4 (0x10L): invalidateAll
      flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 discards pending model bits, but nothing is lost, since 0x10 lies
                // inside both the 0x13 and 0x1d masks.
                mDirtyFlags = 0x10L;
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
