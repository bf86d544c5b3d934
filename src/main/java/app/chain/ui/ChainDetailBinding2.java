/*
 * Binds one StoreItem view model to a detail layout of text views, a chain image, a logo and a
 * clickable action button, and redraws only what changed. setViewModel, or a property event routed
 * through onFieldChange to onChangeViewModel, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. invalidateAll sets the separate 0x800 bit, which forces every read and also runs one-time
 * setup of the click listener and root styling. Clicks on actionButton arrive in onClick, which
 * asks the view model to refresh.
 */
package app.chain.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.coupon2.R;

import callback.ClickHandlers;

public class ChainDetailBinding2 extends ViewBindingBase implements ClickHandlers.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions get fixed slots 9–11 of the bindings array,
        // after slots 0–8, which hold the bound views.
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.animationView, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mClickCallback;
    // status bit managers
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, registered by setViewModel through
        // updateRegistration(0, ...); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.store2.StoreItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observable property to its own dirty bit: 0x1 for the whole object (BR._all), 0x2
     * color, 0x4 key, 0x8 imageUrl, 0x10 subtitleText, 0x20 titleText, 0x40 titleColor, 0x80
     * labelText, 0x100 code, 0x200 chain and 0x400 actionButtonText. Returning true marks the
     * binding dirty; unknown ids return false and leave the flags unchanged.
     */
    private boolean onChangeViewModel(app.store2.StoreItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.color) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.key) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.subtitleText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.titleColor) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.labelText) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.code) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.chain) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.actionButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public ChainDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 12 slots for the views found under root, so the indices 0–11 used below must
        // match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChainDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (com.ixtafen.stores.ui.ChainImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.chainImage.setTag(null);
        this.codeText.setTag(null);
        this.labelText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleButton.setTag(null);
        this.imageUrlText.setTag(null);
        this.keyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener must exist before the first full pass, which attaches it to actionButton
        // under the 0x800 bit; onClick ignores the id 1 it carries.
        mClickCallback = new ClickHandlers(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x800; since every read
                // mask includes 0x800, the next pass rereads all properties and repeats the
                // one-time setup.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is between a change and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.store2.StoreItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.store2.StoreItem ViewModel) {
        // Moves the property listener from the previous model to the new one (or to none when
        // null) before storing it, so later property events land in onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so replacing the model refreshes all views but
            // skips the one-time setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleText = null;
        java.lang.String viewModelTitleText = null;
        java.lang.Integer viewModelTitleColor = null;
        java.lang.String viewModelLabelText = null;
        java.lang.String viewModelCode = null;
        com.ixtafen.stores.domain.Chain viewModelChain = null;
        java.lang.String viewModelActionButtonText = null;
        // The model is read once into a local; if it is null every value keeps its default (null
        // or 0), so texts are cleared and the background gets color 0.
        app.store2.StoreItem viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        int viewModelColor = 0;
        java.lang.String viewModelKey = null;

        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask joins a property bit with 0x1 and 0x800; e.g. a subtitleText change sets
            // 0x10, and 0x10 & 0x811 is nonzero while 0x10 & 0x803 is zero, so only the subtitle
            // is read and set.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitleText()
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
            }
            // titleText and titleColor share mask 0x861 because both feed the same logo load, so a
            // change to either reloads the logo.
            if ((dirtyFlags & 0x861L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleText()
                        viewModelTitleText = viewModel.getTitleText();
                        // read viewModel.getTitleColor()
                        viewModelTitleColor = viewModel.getTitleColor();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLabelText()
                        viewModelLabelText = viewModel.getLabelText();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCode()
                        viewModelCode = viewModel.getCode();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChain()
                        viewModelChain = viewModel.getChain();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionButtonText()
                        viewModelActionButtonText = viewModel.getActionButtonText();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageUrl()
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKey()
                        viewModelKey = viewModel.getKey();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColor()
                        viewModelColor = viewModel.getColor();
                    }
            }
        }
        // Runs only after invalidateAll, so the click listener and root styling are applied once
        // per full invalidation, not on each property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.actionButton.setOnClickListener(mClickCallback);
            styling.ButtonStyler.apply(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            adapters.TextBindingAdapters.setText(this.actionButton, viewModelActionButtonText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // The chain goes both to the bindChain adapter and directly to setChain on the view.
            app.image.ViewBindingsKt.bindChain(this.chainImage, viewModelChain);
            this.chainImage.setChain(viewModelChain);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            adapters.TextBindingAdapters.setText(this.codeText, viewModelCode);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            adapters.TextBindingAdapters.setText(this.labelText, viewModelLabelText);
        }
        if ((dirtyFlags & 0x861L) != 0) {

            // Passes titleText and a drawable made from titleColor to ImageLoader.loadImage, with
            // fixed values for the remaining arguments; with no model both are null.
            app.image.ImageLoader.loadImage(this.logoImage, viewModelTitleText, null, adapters.ColorBindingAdapter.toDrawable(viewModelTitleColor), 0.0f, 0, false, false, null, null, null);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            adapters.TextBindingAdapters.setText(this.subtitleButton, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            adapters.TextBindingAdapters.setText(this.imageUrlText, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            adapters.TextBindingAdapters.setText(this.keyText, viewModelKey);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // The root layout's background comes from the int color converted to a drawable; with
            // no model the color is 0.
            adapters.TintBindingAdapter.setBackground(this.rootLayout, adapters.ColorBindingAdapter.toDrawable(viewModelColor));
        }
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        app.store2.StoreItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once, so the null check and the call use the same model; a click with
        // no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
