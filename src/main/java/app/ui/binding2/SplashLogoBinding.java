/*
 * Binds a logo screen with a link button, an action button and a loading view to a LoginViewModel.
 * The view model is observed as local field 0: a whole-object change sets bit 0x1, field 188 sets
 * 0x2 and field 109 sets 0x4. executeBindings rereads featureEnabled for bits 0x1, 0x2 or the
 * full-rebind bit 0x8, and inProgress for 0x1, 0x4 or 0x8. featureEnabled drives the link button's
 * visibility and inProgress the loading view's. Both buttons get their click listeners and fixed
 * styling only on a full rebind. Clicks come back through onItemClick, which sends the link button
 * to onBackPressed and the action button to onActionButtonClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.LinkButton;

import app.clicks.ClickHandlers;
import app.image.ViewBindingsKt;
import app.login.LoginViewModel;
import ro.quarevio.store.R;
import app.styling.ButtonStyler;

public class SplashLogoBinding extends BubbleLoadBinding implements ClickHandlers.ClickListener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits of the pending changes; all set until the first bind
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    static {
        // The logo, animation, title and subtitle are found by id at slots 4 to 7. The base stores
        // them, but this class binds no values to them.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.logo_animation, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
    }

    public SplashLogoBinding(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private SplashLogoBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 local field is the LoginViewModel, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
              , (LinkButton) bindings[1]
              , (BubbleLoadView) bindings[3]
              , (Button) bindings[2]
              , (ImageView) bindings[4]
              , (LottieAnimationView) bindings[5]
              , (TextView) bindings[7]
              , (TextView) bindings[6]
        );
        this.linkButton.setTag(null);
        this.loadingView.setTag(null);
        this.actionButton.setTag(null);
        // The root ConstraintLayout is slot 0 and is kept here only to clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that onItemClick switches on, so they must match its
        // cases.
        this.firstClickListener = new ClickHandlers(this, 1);
        this.secondClickListener = new ClickHandlers(this, 2);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (238 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 8 is bit 0x8. It is contained in 0xf, 0xb and 0xd and is tested alone for the
                // listener and style setup, so a full rebind refreshes everything.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Any source id other than 1 or 2 is ignored, and with no view model set either click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                final LoginViewModel vmViewModel = viewModel;
                // viewModel != null
                boolean vmViewModelJavaLangObjectNull = false;



                vmViewModelJavaLangObjectNull = (vmViewModel) != (null);
                if (vmViewModelJavaLangObjectNull) {


                    vmViewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel
                final LoginViewModel vmViewModel = viewModel;
                // viewModel != null
                boolean vmViewModelJavaLangObjectNull = false;



                vmViewModelJavaLangObjectNull = (vmViewModel) != (null);
                if (vmViewModelJavaLangObjectNull) {


                    vmViewModel.onActionButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(final LoginViewModel ViewModel, final int fieldId) {
        // For example, a notification for field 109 sets 0x4. That bit passes 0xf and 0xd but not
        // 0xb or 0x8, so only inProgress is reread and only the loading view's visibility is
        // updated.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final LoginViewModel ViewModel) {
        // Registering at local field 0 moves the change listener from any previous view model to
        // this one before storing it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during the pass set
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelFeatureEnabled = false;
        boolean viewModelInProgress = false;
        // viewModel
        final LoginViewModel vmViewModel = viewModel;
        // viewModel != null
        boolean vmViewModelJavaLangObjectNull = (vmViewModel) != (null);
        // viewModel.featureEnabled
        boolean vmViewModelFeatureEnabled = false;
        // viewModel.inProgress
        boolean vmViewModelInProgress = false;
        if ((dirtyFlags & 0xfL) != 0) {
            if (vmViewModelJavaLangObjectNull) {
                if ((dirtyFlags & 0xbL) != 0) {
                    // Read only when 0x1, 0x2 or 0x8 is set, so a field 109 notification does not
                    // reread it.
                    vmViewModelFeatureEnabled = vmViewModel.isFeatureEnabled();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // Read only when 0x1, 0x4 or 0x8 is set, so a field 188 notification leaves
                    // the loading view alone.
                    vmViewModelInProgress = vmViewModel.isInProgress();
                }
            }
            // With a null view model both values stay false, so the link button and the loading
            // view are passed false.
            if (vmViewModelJavaLangObjectNull) {
                viewModelFeatureEnabled = vmViewModelFeatureEnabled;
                viewModelInProgress = vmViewModelInProgress;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The link button uses listener 1 and the action button listener 2, matching the cases
            // in onItemClick.
            this.linkButton.setOnClickListener(this.firstClickListener);
            // The boolean arguments are fixed and do not depend on the view model, so styling is
            // applied only on a full rebind.
            ButtonStyler.applyStyle(
                    this.linkButton
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , true
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
            );
            this.actionButton.setOnClickListener(this.secondClickListener);
            ButtonStyler.applyStyle(
                    this.actionButton
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , false
                    , true
                    , false
                    , false
                    , false
                    , false
            );
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is pushed only when featureEnabled was reread. Otherwise the earlier
            // state is kept.
            ViewBindingsKt.setVisibleOrGone(this.linkButton, viewModelFeatureEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelInProgress);
        }
    }
}
