/*
 * Binds a ContactFormViewModel to a scrolling form of text inputs and a submit button in both
 * directions. From model to view, property notifications from the registered view model set bits
 * in dirtyFlags, and executeBindings reads only the getters whose bits are set and pushes text and
 * error messages into the inputs. From view to model, the InverseBindingListener fields are
 * attached to the inputs on a full pass and copy each input's text back through a view-model
 * setter. A click on the submit button runs validateInputTextPhone through onItemClick. The
 * constructor ends with invalidateAll so that the first pass attaches the listeners and fills
 * every view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.sandbox.ViewIds;
import app.textinput.TextInputViewKt;
import com.ixtafen.core.ui.inputview.TextInputView;
import sandbox.ContactFormViewModel;
import app.styling.ButtonStyler;
import ui.listeners.ViewClickListener;

/**
 * The view fields and the viewModel field come from FormInputsBinding. Implementing
 * ItemClickCallback lets the ViewClickListener built in the constructor call back into
 * onItemClick.
 */
public class FormBinding extends FormInputsBinding implements ViewClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id rather
     * than by binding tag. It is filled once in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * The single click listener, used for the submit button. It is built with id 1, but
     * onItemClick does not look at the id.
     */
    private final View.OnClickListener clickListener;

    /**
     * Inverse listener for nameInput. On a text change it reads the input's text and stores it
     * with setInputName, and it does nothing while no view model is set.
     */
    private InverseBindingListener watcherB = new InverseBindingListener() {
        @Override
        public void onChange() {
            String StringValue=null;
            StringValue= TextInputViewKt.getTextValue(FormBinding.this.nameInput);
            ContactFormViewModel viewModel = FormBinding.this.viewModel;
            boolean variable = viewModel != null;
            if (variable) {
                viewModel.setInputName(StringValue);
            }
        }
    };
    /**
     * Inverse listener for emailInput. Its text goes to setInputPhone, which executeBindings reads
     * back into emailInput under bit 128.
     */
    private InverseBindingListener watcherC = new InverseBindingListener() {
        @Override
        public void onChange() {
            String StringValue=null;
            StringValue= TextInputViewKt.getTextValue(FormBinding.this.emailInput);
            ContactFormViewModel viewModel = FormBinding.this.viewModel;
            boolean variable = viewModel != null;
            if (variable) {
                viewModel.setInputPhone(StringValue);
            }
        }
    };
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    /**
     * Inverse listener for ratingInput. Its text goes to setInputTextPhone, which executeBindings
     * reads back into ratingInput under bit 8.
     */
    private InverseBindingListener watcherG = new InverseBindingListener() {
        @Override
        public void onChange() {
            String StringValue=null;
            StringValue= TextInputViewKt.getTextValue(FormBinding.this.ratingInput);
            ContactFormViewModel viewModel = FormBinding.this.viewModel;
            boolean variable = viewModel != null;
            if (variable) {
                viewModel.setInputTextPhone(StringValue);
            }
        }
    };
    /**
     * Inverse listener for commentInput. It writes setInputTextPhonePredefined, the property that
     * executeBindings also pushes into attachmentInput.
     */
    private InverseBindingListener watcherH = new InverseBindingListener() {
        @Override
        public void onChange() {
            String StringValue=null;
            StringValue= TextInputViewKt.getTextValue(FormBinding.this.commentInput);
            ContactFormViewModel viewModel = FormBinding.this.viewModel;
            boolean variable = viewModel != null;
            if (variable) {
                viewModel.setInputTextPhonePredefined(StringValue);
            }
        }
    };
    /**
     * Inverse listener for attachmentInput. It calls the same setInputTextPhonePredefined as the
     * commentInput watcher, so when the model notifies that property (bit 2), both inputs are set
     * to whichever text was typed last.
     */
    private InverseBindingListener watcherI = new InverseBindingListener() {
        @Override
        public void onChange() {
            String StringValue=null;
            StringValue= TextInputViewKt.getTextValue(FormBinding.this.attachmentInput);
            ContactFormViewModel viewModel = FormBinding.this.viewModel;
            boolean variable = viewModel != null;
            if (variable) {
                viewModel.setInputTextPhonePredefined(StringValue);
            }
        }
    };
    /**
     * Bits of pending work: 1 whole view model, 2 inputTextPhonePredefined, 4 inputErrorPhone, 8
     * inputTextPhone, 16 inputErrorName, 32 inputName, 64 inputErrorNameCustomWidth, 128
     * inputPhone, and 256 full invalidation. It starts at -1 with every bit set, and the
     * constructor's invalidateAll then replaces it with 256. Each read and write of the field
     * happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 8, 9 and 10 are the indices where mapBindings stores these views. The private
        // constructor passes bindings[8], [9] and [10] to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.PHONE_INPUT, 8);
        viewsWithIds.put(ViewIds.MESSAGE_INPUT, 9);
        viewsWithIds.put(ViewIds.SUBJECT_INPUT, 10);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array (slots 0 to 10), matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * Turns a property notification from the view model into a dirty bit. It returns true for a
     * known field id so that a rebind is scheduled, and false for any other id so the notification
     * is ignored. BR._all, the id for a whole-object change, sets bit 1, and bit 1 is part of
     * every read mask in executeBindings.
     */
    private boolean onChangeViewModel(ContactFormViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.inputTextPhonePredefined) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.inputErrorPhone) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.inputTextPhone) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.inputErrorName) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.inputName) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.inputErrorNameCustomWidth) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.inputPhone) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id. Any other id returns false and leaves the binding
     * unchanged, so the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContactFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new view model as observable field 0, so its property notifications reach
     * onFieldChange and onChangeViewModel. It then sets bit 1 so the next pass rereads every
     * getter. A null model unregisters slot 0, and each input then receives null text and a null
     * error.
     */
    public void setViewModel(@Nullable ContactFormViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers of this binding are told that viewModel changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles a submit-button click. The position is not consulted, and the click does nothing
     * when no view model is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ContactFormViewModel viewModel = this.viewModel;
        boolean variable = viewModel != null;
        if (variable) {
            viewModel.validateInputTextPhone();
        }
    }

    /**
     * Runs one binding pass. The pending bits are copied and cleared under the lock, so
     * notifications that arrive during the pass set new bits and schedule another pass instead of
     * being lost. Each getter is read only if its mask overlaps the snapshot, and each view is
     * written under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelInputErrorPhone2 = null;
        String viewModelInputPhone = null;
        String viewModelInputErrorNameCustomWidth2 = null;
        String viewModelInputTextPhone2 = null;
        String viewModelInputErrorName2 = null;
        String viewModelInputTextPhonePredefined2 = null;
        String viewModelInputName = null;
        ContactFormViewModel viewModel = this.viewModel;

        // 511 covers bits 1 through 256. If none of them is set, no getter needs reading.
        if ((dirtyFlags & 511) != 0) {


            // Each read mask is the field's own bit plus 1 (whole model) plus 256 (full
            // invalidation). For example, 261 = 256 + 4 + 1: a snapshot of 4 from an
            // inputErrorPhone notification gives 4 & 261 = 4, so only this getter and the
            // ratingInput error are refreshed.
            if ((dirtyFlags & 261) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputErrorPhone
                    viewModelInputErrorPhone2 = viewModel.getInputErrorPhone();
                }
            }
            if ((dirtyFlags & 385) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputPhone
                    viewModelInputPhone = viewModel.getInputPhone();
                }
            }
            if ((dirtyFlags & 321) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputErrorNameCustomWidth
                    viewModelInputErrorNameCustomWidth2 = viewModel.getInputErrorNameCustomWidth();
                }
            }
            if ((dirtyFlags & 265) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputTextPhone
                    viewModelInputTextPhone2 = viewModel.getInputTextPhone();
                }
            }
            if ((dirtyFlags & 273) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputErrorName
                    viewModelInputErrorName2 = viewModel.getInputErrorName();
                }
            }
            if ((dirtyFlags & 259) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputTextPhonePredefined
                    viewModelInputTextPhonePredefined2 = viewModel.getInputTextPhonePredefined();
                }
            }
            if ((dirtyFlags & 289) != 0) {

                if (viewModel != null) {
                    // read ViewModel.inputName
                    viewModelInputName = viewModel.getInputName();
                }
            }
        }
        // Only a full invalidation (bit 256) attaches the click listener, the five text watchers
        // and the layout style. setViewModel sets only bit 1, so this setup is not repeated when
        // the model changes.
        if ((dirtyFlags & 256) != 0) {
            submitButton.setOnClickListener(this.clickListener);

            TextInputViewKt.bindTextChanges(this.nameInput, watcherB);
            TextInputViewKt.bindTextChanges(this.emailInput, watcherC);
            // The style flags are constants, not read from the view model, and are applied to
            // contentLayout once per full invalidation.
            ButtonStyler.applyStyle(this.contentLayout, false, false, true, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false);
            TextInputViewKt.bindTextChanges(this.ratingInput, watcherG);
            TextInputViewKt.bindTextChanges(this.commentInput, watcherH);

            TextInputViewKt.bindTextChanges(this.attachmentInput, watcherI);
        }
        // Each view is written under the same mask as its read above, so a view is touched only
        // when its value was just read. With a null view model, the value passed is null.
        if ((dirtyFlags & 273) != 0) {

            TextInputViewKt.setErrorMessage(this.nameInput, viewModelInputErrorName2);
        }
        if ((dirtyFlags & 289) != 0) {

            TextInputViewKt.setTextIfChanged(this.nameInput, viewModelInputName);
        }
        if ((dirtyFlags & 321) != 0) {

            TextInputViewKt.setErrorMessage(this.emailInput, viewModelInputErrorNameCustomWidth2);
        }
        if ((dirtyFlags & 385) != 0) {

            TextInputViewKt.setTextIfChanged(this.emailInput, viewModelInputPhone);
        }
        if ((dirtyFlags & 261) != 0) {

            TextInputViewKt.setErrorMessage(this.ratingInput, viewModelInputErrorPhone2);
        }
        if ((dirtyFlags & 265) != 0) {

            TextInputViewKt.setTextIfChanged(this.ratingInput, viewModelInputTextPhone2);
        }
        // Bit 2 drives two inputs from one property: commentInput and attachmentInput both receive
        // inputTextPhonePredefined.
        if ((dirtyFlags & 259) != 0) {

            TextInputViewKt.setTextIfChanged(this.commentInput, viewModelInputTextPhonePredefined2);
            TextInputViewKt.setTextIfChanged(this.attachmentInput, viewModelInputTextPhonePredefined2);
        }

    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 256 rather than adding to them. Because every read and write
     * mask contains 256, the next pass still refreshes every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the view model registered in setViewModel. The single slot matches the
     * localFieldCount of 1 passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContactFormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Receives the views found by mapBindings. Index 0 is the NestedScrollView root, 1 is the
     * LinearLayout, 4 is the submit Button, and 2, 3 and 5 to 10 are the text inputs, handed to
     * the superclass in the order it expects.
     */
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (TextInputView) bindings[5]
                , (TextInputView) bindings[6]
                , (TextInputView) bindings[8]
                , (TextInputView) bindings[9]
                , (TextInputView) bindings[10]
                , (TextInputView) bindings[3]
                , (TextInputView) bindings[2]
                , (TextInputView) bindings[7]
        );
        // Each view's tag is cleared after mapping, so the binding tags used to find the views are
        // not left on them.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.ratingInput.setTag(null);
        this.commentInput.setTag(null);

        this.attachmentInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later. The
        // click listener is created next, and invalidateAll comes last, so the first pass finds
        // clickListener already assigned.
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }
}
