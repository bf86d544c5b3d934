/*
 * Binds a root LinearLayout, a TextInputView and a Button to an EditableLinkItem model in both
 * directions. setViewModel and the model's change notifications set bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and pushes only the
 * affected values into the views. Edits in the input flow back through textChangeListener into
 * setEditableLink, and a button click reaches onItemClick, which calls notifyLinkClicked. The
 * constructor ends with invalidateAll, so the first pass also attaches both listeners.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.inputview.TextInputView;

import app.deeplinks.EditableLinkItem;
import ui.listeners.ViewClickListener;
import app.databinding.BR;
import app.textinput.TextInputViewKt;

public class LabeledInputBinding extends TextInputBinding implements ViewClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final Button actionButton;
    private final View.OnClickListener buttonListener;
    /**
     * Inverse listener attached in executeBindings: it reads the current text and writes it to
     * whatever model is set at that moment, and does nothing while no model is set.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextInputViewKt.getTextValue(inputView);
            EditableLinkItem target = viewModel;
            if ((target) != null) {
                target.setEditableLink(value);
            }
        }
    };

    // bit set of bindings that still have to be applied
    private long dirtyFlags = -1;

    public LabeledInputBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped from the layout: index 0 is the root LinearLayout, 1 is the
        // TextInputView handed to the superclass, and 2 is the Button, as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private LabeledInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.ixtafen.core.ui.inputview.TextInputView) bindings[1]
        );
        this.inputView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        buttonListener = new ViewClickListener(this, 1);
        // Sets the full-bind bit 0x4, so the first executeBindings reads the model and also
        // attaches the text and click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((EditableLinkItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(EditableLinkItem ViewModel) {
        // Registers the new model in local field slot 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the model object itself changed; both masks in executeBindings (0x5
            // and 0x7) include it, so the label and the text are both read again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((EditableLinkItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(EditableLinkItem ViewModel, int fieldId) {
        // BR._all is treated like a new model (0x1), so the label and the text are both refreshed.
        // An editableLink change sets only 0x2, which refreshes the text but leaves the label
        // alone. Any other id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.editableLink) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        EditableLinkItem viewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.notifyLinkClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEditableLink2 = null;
        java.lang.String viewModelLabel = null;
        EditableLinkItem viewModel = this.viewModel;

        // Bit layout: 0x1 is model replaced or _all, 0x2 is editableLink, 0x4 is full bind. The
        // label is read only under 0x5, so a lone editableLink change (dirtyFlags 0x2) reads just
        // the text. A null model yields null for both values.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {

                        // read ViewModel.getLabel()
                        viewModelLabel = viewModel != null? viewModel.getLabel(): null;
                }
                // read ViewModel.getEditableLink()
                viewModelEditableLink2 = viewModel != null? viewModel.getEditableLink(): null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.inputView.setLabel(viewModelLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextInputViewKt.setTextIfChanged(this.inputView, viewModelEditableLink2);
        }
        // Listeners are attached only on a full bind, meaning the pass after construction or after
        // invalidateAll, and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextInputViewKt.bindTextChanges(this.inputView, textChangeListener);
            this.actionButton.setOnClickListener(buttonListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the full-bind bit 0x4 is in every mask used by
            // executeBindings, so any pending bits it discards are still covered.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
