/*
 * Binds a CreditCardModel to a card with an icon, a title, a subtitle and three link buttons, and
 * sends taps on those links back to the model. setModel and observed model changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes the model's values into the views. Bit 0x1 marks a model change and bit 0x2
 * marks a full invalidation; only a full invalidation also installs the click listeners. Taps
 * reach onClick through ViewClickListener with one id per link, and onClick reads whichever model
 * is current at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.LinkButton;

import adapters.TextBindingAdapters;

import app.image.ViewBindingsKt;

import callback.ViewClickListener;

import models.CreditCardModel;

import paymentsettings.R;

public class ActionLinksBinding extends LinkCardBinding  implements ViewClickListener.ClickHandler {

    /**
     * With no included layouts, mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root view has an id but no expression, so it is mapped to slot 7 of the eight-slot
     * array; the constructor passes that slot as the first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills eight slots from the view tree, and each slot's index decides the cast it
     * gets in the private constructor.
     */
    public ActionLinksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }
    private ActionLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the model, at local id 0.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (LinkButton) bindings[6]
            , (ImageView) bindings[2]
            , (LinkButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinkButton) bindings[5]
            , (TextView) bindings[1]
            );
        // These tags held the slot markers that mapBindings read, and they are cleared once the
        // views are resolved.
        this.primaryLink.setTag(null);
        this.iconView.setTag(null);
        this.secondaryLink.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.tertiaryLink.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        // The first pass runs with bit 0x2, which passes both masks in executeBindings, so
        // listeners and model values are applied together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the -1L start value, leaving only the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value that is not a CreditCardModel fails the
        // cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((CreditCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CreditCardModel Model) {
        // The new model takes the observer at local field 0, so its notifications come back
        // through onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CreditCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CreditCardModel Model, int fieldId) {
        // Only a whole-object notification sets bit 0x1; any other property id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Each case reads mModel at tap time and does nothing when no model is set.
        switch(sourceId) {
            case 1: {
                // model
                CreditCardModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSecondaryClicked();
                }
                break;
            }
            case 2: {
                // model
                CreditCardModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onTertiaryClicked();
                }
                break;
            }
            case 3: {
                // model
                CreditCardModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onPrimaryClicked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        CreditCardModel model = mModel;
        // model.title
        String modelTitle = null;
        // model.isContainerVisible
        boolean modelIsContainerVisible = false;
        // model.isPrimaryVisible
        boolean modelIsPrimaryVisible = false;
        // model.subtitle
        String modelSubtitle = null;
        // !model.isPrimaryVisible
        boolean modelIsPrimaryVisibleIsPrimaryVisibleFalseTrue = false;
        // model.iconRes
        int modelIconRes = 0;

        // Mask 0x3 is either a model change or a full invalidation. With a null model the defaults
        // stay: null texts, hidden flags and icon 0. Because the inverted flag becomes true, the
        // primary link and the container go gone and the tertiary link shows.
        if ((dirtyFlags & 0x3L) != 0) {

            if(model != null) {
                // read model.title
                modelTitle = model.title();
                // read model.isContainerVisible
                modelIsContainerVisible = model.isContainerVisible();
                // read model.isPrimaryVisible
                modelIsPrimaryVisible = model.isPrimaryVisible();
                // read model.subtitle
                modelSubtitle = model.subtitle();
                // read model.iconRes
                modelIconRes = model.iconRes();
            }
            // invert isPrimaryVisible
            modelIsPrimaryVisibleIsPrimaryVisibleFalseTrue = !modelIsPrimaryVisible;
        }
        // The callbacks are final, so installing them once on full invalidation is enough; a plain
        // setModel (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryLink.setOnClickListener(mCallback3);
            this.secondaryLink.setOnClickListener(mCallback1);
            this.tertiaryLink.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.primaryLink, modelIsPrimaryVisible);
            ViewBindingsKt.setImageResourceId(this.iconView, modelIconRes);
            ViewBindingsKt.setVisibleOrGone(this.container, modelIsContainerVisible);
            TextBindingAdapters.setText(this.titleView, modelTitle);
            // The tertiary link shows exactly when the primary link is hidden. For example,
            // isPrimaryVisible true shows the primary link and hides the tertiary one.
            ViewBindingsKt.setVisibleOrGone(this.tertiaryLink, modelIsPrimaryVisibleIsPrimaryVisibleFalseTrue);
            TextBindingAdapters.setText(this.subtitleView, modelSubtitle);
        }
    }
}
