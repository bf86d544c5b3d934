/*
 * Binds a ToolbarViewModel to a screen made of an animation view, a toolbar, title and subtitle
 * texts and an action button. setViewModel sets flag 1 and invalidateAll sets flag 2.
 * executeBindings then reads every model value once and pushes the animation, texts, visibility,
 * close action and toolbar title into the views; on flag 2 it also attaches the button's click
 * handler. A tap on the action button comes back through ClickHandlers into onItemClick, which
 * calls the model's onClose. The dirty bits are touched only under this object's lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.clicks.ClickHandlers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.text.TextResource;
import viewmodel.ToolbarViewModel;
import app.image.ViewBindingsKt;
import app.databinding.BR;
public class ToolbarAnimationBindingImpl extends ToolbarAnimationBinding implements ClickHandlers.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * Click handler for the action button, created once and attached on a flag 2 pass.
     */
    private final View.OnClickListener callback;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean b;
        // Only viewModel is recognised; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ToolbarViewModel) value);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(ToolbarViewModel toolbarViewModel) {
        this.viewModel = toolbarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        ToolbarViewModel toolbarViewModel = this.viewModel;
        boolean viewModelIsNotNull = toolbarViewModel != null;
        if (viewModelIsNotNull) {
            toolbarViewModel.onClose();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextResource buttonText;
        TextResource subTitle = null;
        boolean isSubTitlePresent = false;
        boolean showButton = false;
        boolean isTitlePresent = false;
        TextResource title = null;
        synchronized (this) {
            // Read and cleared together, so a setViewModel during this pass requests another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Flag 1: view model changed; flag 2: first binding after invalidateAll.
        ToolbarViewModel toolbarViewModel = this.viewModel;
        long dirtyFlagSet = dirtyFlags & 3L;
        int animationRes = 0;
        TextResource title2 = null;
        TextResource actionText = null;
        int animationRes2 = 0;
        Function0<Unit> closeAction = null;
        int repeatCount = 0;
        if (dirtyFlagSet != 0L) {
            // Two different titles are read: getTitleText feeds the title TextView and getTitle
            // feeds the ToolbarView.
            if (toolbarViewModel != null) {
                TextResource title3 = toolbarViewModel.getTitleText();
                TextResource subTitle3 = toolbarViewModel.getSubtitleText();
                TextResource title4 = toolbarViewModel.getTitle();
                TextResource buttonText2 = toolbarViewModel.getButtonText();
                Function0<Unit> closeAction2 = toolbarViewModel.getCloseAction();
                int animationRes3 = toolbarViewModel.getAnimationRes();
                buttonText = buttonText2;
                title2 = title4;
                subTitle = subTitle3;
                title = title3;
                repeatCount = toolbarViewModel.getRepeatCount();
                closeAction = closeAction2;
                animationRes = animationRes3;
            } else {
                buttonText = null;
                subTitle = null;
                title = null;
                title2 = null;
            }

            // A text view is shown only when its resource is non-null and isNotEmpty; for example,
            // a null subtitle gives false and hides subtitleText.
            boolean isTitlePresent2 = title != null;
            isTitlePresent = isTitlePresent2 ? title.isNotEmpty() : false;
            boolean isSubTitlePresent2 = subTitle != null;
            isSubTitlePresent = isSubTitlePresent2 ? subTitle.isNotEmpty() : false;
            boolean isButtonTextPresent = buttonText != null;
            showButton = isButtonTextPresent ? buttonText.isNotEmpty() : false;

            actionText = buttonText;
            animationRes2 = animationRes;
        }
        if (dirtyFlagSet != 0L) {
            // The views are written only when bit 1 or bit 2 was set.
            this.animationView.setAnimation(animationRes2);
            this.animationView.setRepeatCount(repeatCount);
            ViewBindingsKt.setTextFromModel(this.actionButton, actionText);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, showButton);
            ViewBindingsKt.setTextFromModel(this.titleText, title);
            ViewBindingsKt.setVisibleOrGone(this.titleText, isTitlePresent);
            ViewBindingsKt.setTextFromModel(this.subtitleText, subTitle);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, isSubTitlePresent);
            // The toolbar's close action comes from getCloseAction and is separate from the action
            // button, which calls onClose.
            this.toolbar.setOnCloseAction(closeAction);
            this.toolbar.setToolbarTitle(title2);
        }
        // The click listener is set only on a full rebind; a new view model reuses it, because
        // onItemClick reads the model at click time.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which replaces a pending bit 1; bit 2 refreshes every view that bit 1
            // does, and also the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ToolbarAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: the root layout plus the five public views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order from mapBindings: 0 is the root ConstraintLayout, 1 the toolbar, 2 the
        // animation view, 3 the subtitle text, 4 the title text and 5 the action button.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (Button) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ToolbarView) bindings[1]);
        this.dirtyFlags = -1L;
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        // The root is kept only to clear its tag; no values are bound to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 is the value onItemClick receives as sourceId.
        this.callback = new ClickHandlers(this, 1);
        invalidateAll();
    }
}
