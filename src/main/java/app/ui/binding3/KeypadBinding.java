/*
 * Binds a layout of one LinearLayout and nine Buttons to a SandboxAlertViewModel, turning each
 * button press into one view-model call. The public constructor maps the ten views, creates one
 * ViewClickListener for each source id from 1 to 9, and calls invalidateAll. That makes the first
 * executeBindings pass style the root and attach the listeners. setViewModel stores the model in
 * the inherited toolbar field and observes it in slot 0, and later notifications only mark the
 * binding dirty. Clicks arrive in onItemClick, which reads toolbar at click time, so swapping the
 * model never requires reattaching listeners.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.di.alerts.SandboxAlertViewModel;
import ui.listeners.ViewClickListener;
import app.databinding.BR;
import app.styling.ButtonStyler;

public class KeypadBinding extends ScreenBinding implements ViewClickListener.ItemClickCallback {

    /**
     * Passed to mapBindings as null, since the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 0x1: view model changed, bit 0x2: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Root view at bindings index 0 and the only view handed to ButtonStyler.
     */
    private final LinearLayout mRootLayout;

    /**
     * Buttons 1 to 9 come from bindings indices 1 to 9. Button N ends up wired to the listener
     * whose source id is N.
     */
    private final Button mKeyButton1;

    private final Button mKeyButton2;

    private final Button mKeyButton3;

    private final Button mKeyButton4;

    private final Button mKeyButton5;

    private final Button mKeyButton6;

    private final Button mKeyButton7;

    private final Button mKeyButton8;

    private final Button mKeyButton9;

    /**
     * Listener fields are numbered by creation order, not by source id. For example, mListener3
     * carries source id 8 and is attached to mKeyButton8.
     */
    private final android.view.View.OnClickListener mListener1;

    private final android.view.View.OnClickListener mListener2;

    private final android.view.View.OnClickListener mListener3;

    private final android.view.View.OnClickListener mListener4;

    private final android.view.View.OnClickListener mListener5;

    private final android.view.View.OnClickListener mListener6;

    private final android.view.View.OnClickListener mListener7;

    private final android.view.View.OnClickListener mListener8;

    private final android.view.View.OnClickListener mListener9;

    public KeypadBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the number of bound views the layout must supply, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, which setViewModel uses as slot 0.
        super(bindingComponent, root, 1
            );
        final LinearLayout _boundView0 = (LinearLayout) bindings[0];
        mRootLayout = _boundView0;
        // Clearing the tag drops the binding marker that mapBindings used to find this view. All
        // ten bound views get the same treatment.
        mRootLayout.setTag(null);
        final Button _boundView1 = (Button) bindings[1];
        mKeyButton1 = _boundView1;
        mKeyButton1.setTag(null);
        final Button _boundView2 = (Button) bindings[2];
        mKeyButton2 = _boundView2;
        mKeyButton2.setTag(null);
        final Button _boundView3 = (Button) bindings[3];
        mKeyButton3 = _boundView3;
        mKeyButton3.setTag(null);
        final Button _boundView4 = (Button) bindings[4];
        mKeyButton4 = _boundView4;
        mKeyButton4.setTag(null);
        final Button _boundView5 = (Button) bindings[5];
        mKeyButton5 = _boundView5;
        mKeyButton5.setTag(null);
        final Button _boundView6 = (Button) bindings[6];
        mKeyButton6 = _boundView6;
        mKeyButton6.setTag(null);
        final Button _boundView7 = (Button) bindings[7];
        mKeyButton7 = _boundView7;
        mKeyButton7.setTag(null);
        final Button _boundView8 = (Button) bindings[8];
        mKeyButton8 = _boundView8;
        mKeyButton8.setTag(null);
        final Button _boundView9 = (Button) bindings[9];
        mKeyButton9 = _boundView9;
        mKeyButton9.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mListener1 = new ViewClickListener(this, 1);
        // Each listener hands its fixed source id to onItemClick, which picks the view-model
        // method from that id alone.
        mListener2 = new ViewClickListener(this, 2);
        mListener3 = new ViewClickListener(this, 8);
        mListener4 = new ViewClickListener(this, 9);
        mListener5 = new ViewClickListener(this, 6);
        mListener6 = new ViewClickListener(this, 7);
        mListener7 = new ViewClickListener(this, 4);
        mListener8 = new ViewClickListener(this, 5);
        mListener9 = new ViewClickListener(this, 3);
        // Replaces the initial all-ones dirty value with the initial-binding bit and schedules the
        // first pass. The listeners must already exist here so that pass can attach them.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, dropping a pending model bit, because the
     * initial-binding pass is the only one that does view work in this class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction or a model change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false so the caller knows this
     * layout lacks that variable. A value that is not a SandboxAlertViewModel fails the cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SandboxAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 0 replaces the previous registration, so only the newest model reaches
     * onFieldChange. A null model makes every button click do nothing.
     */
    public void setViewModel(SandboxAlertViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.toolbar = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable. Returning true asks the framework to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SandboxAlertViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the binding dirty. Single-property notifications
     * return false and cause no rebind, since no view here reads a model property.
     */
    private boolean onChangeViewModel(SandboxAlertViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source ids 1 to 9 map to onInfoAlertClick, onErrorAlertClick, onConfirmationAlertClick,
     * onActionsAlertClick, onInputAlertClick, onIllustrationAlertClick, onWizardAlertClick,
     * onWizardAlertWithOnePageClick and navigateToNext. A null model or any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onInfoAlertClick();
                }
                break;
            }
            case 2: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onErrorAlertClick();
                }
                break;
            }
            case 3: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onConfirmationAlertClick();
                }
                break;
            }
            case 4: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onActionsAlertClick();
                }
                break;
            }
            case 5: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onInputAlertClick();
                }
                break;
            }
            case 6: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onIllustrationAlertClick();
                }
                break;
            }
            case 7: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onWizardAlertClick();
                }
                break;
            }
            case 8: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onWizardAlertWithOnePageClick();
                }
                break;
            }
            case 9: {
                SandboxAlertViewModel ViewModel = this.toolbar;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.navigateToNext();
                }
                break;
            }
        }
    }
    /**
     * Takes and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost. A pass caused only by bit 0x1
     * clears the flag and touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean initialBinding = (dirtyFlags & 0x2L) != 0;

        // styling and click listeners are bound only on the initial binding
        if (initialBinding) {
            ButtonStyler.applyStyle(this.mRootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.mKeyButton1.setOnClickListener(mListener1);
            this.mKeyButton2.setOnClickListener(mListener2);
            // Buttons 3 to 9 take listeners out of field order. For example, mKeyButton3 gets
            // mListener9, whose source id 3 leads to onConfirmationAlertClick.
            this.mKeyButton3.setOnClickListener(mListener9);
            this.mKeyButton4.setOnClickListener(mListener7);
            this.mKeyButton5.setOnClickListener(mListener8);
            this.mKeyButton6.setOnClickListener(mListener5);
            this.mKeyButton7.setOnClickListener(mListener6);
            this.mKeyButton8.setOnClickListener(mListener3);
            this.mKeyButton9.setOnClickListener(mListener4);
        }
    }
}
