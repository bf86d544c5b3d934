/*
 * Binds a MockFeatureItem to a card row with a label, a text input, three buttons and a switch.
 * From model to view, executeBindings reads the getters selected by dirtyFlags and sets the label
 * text, switch state, visibility and input text. From view to model, nameWatcher copies typed text
 * into setMockConfig, and the switch's check listener calls setAvailable. Button clicks come back
 * through onItemClick by listener number. invalidateAll at the end of the constructor sets the bit
 * that makes the first pass attach all listeners.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.sandbox.ViewIds;
import app.textinput.TextInputViewKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixtafen.core.ui.inputview.TextInputView;
import dortara.MockFeatureItem;
import ui.listeners.CompoundButtonCheckListener;
import ui.listeners.ViewClickListener;

/**
 * The row views and the viewModel field come from SwitchRowBinding. Implementing both callbacks
 * routes button clicks to onItemClick and switch changes to onItemChecked.
 */
public class SettingsBinding extends SwitchRowBinding implements ViewClickListener.ItemClickCallback, CompoundButtonCheckListener.ItemCheckedCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lets mapBindings find the Barrier by id and store it in slot 7.
     */
    private static final SparseIntArray viewsWithIds;
    private final CardView cardView;
    /**
     * Created in the constructor after the superclass has stored inputView, because the watcher
     * reads that view on every change.
     */
    private InverseBindingListener nameWatcher;
    /**
     * Bits: 1 means the view model was replaced or sent a whole-object change, 2 mockConfig, 4
     * hasMockConfig, and 8 full invalidation. The field has no initializer: the constructor sets
     * it to -1, and invalidateAll then replaces that with 8.
     */
    private long dirtyFlags;
    private final View.OnClickListener decrementListener;
    private final View.OnClickListener incrementListener;
    private final CompoundButton.OnCheckedChangeListener toggleListener;
    private final View.OnClickListener resetListener;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: 0 is the CardView root, and 1 to 7 are the row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * Returns true and sets a bit for BR._all, mockConfig and hasMockConfig. Any other property id
     * returns false, so changes to featureKey, availability, key-feature or override state show up
     * only through a whole-object change or a new view model.
     */
    private boolean onChangeViewModel(MockFeatureItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.mockConfig) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.hasMockConfig) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MockFeatureItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model on observable slot 0 so onFieldChange receives its notifications, sets
     * bit 1 so every getter is reread, and schedules a pass. A null model unregisters the slot,
     * and the views then get false flags and null text.
     */
    public void setViewModel(@Nullable MockFeatureItem ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Click ids: 2 is resetListener on secondButton (notifyStatusCleared), 3 is decrementListener
     * on firstButton (resetConfig), and 4 is incrementListener on thirdButton
     * (notifyConfigChanged). Any other id, or a null view model, does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {

        switch (position) {
            case 2: {
                MockFeatureItem viewModel = SettingsBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.notifyStatusCleared();
                }

                break;
            }
            case 3: {
                MockFeatureItem viewModel = SettingsBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {

                    viewModel.resetConfig();
                }

                break;
            }
            case 4: {
                MockFeatureItem viewModel = SettingsBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {

                    viewModel.notifyConfigChanged();
                }

                break;
            }
        }
    }

    /**
     * Only one check listener exists, so the position is not consulted, and the new checked state
     * goes straight to setAvailable.
     */
    @Override
    public final void onItemChecked(int position, CompoundButton button, boolean v) {
        // localize variables for thread safety
        MockFeatureItem viewModel = SettingsBinding.this.viewModel;
        // viewModel != null
        boolean variable = viewModel != null;
        if (variable) {
            viewModel.setAvailable(v);
        }
    }

    /**
     * The bits are copied and cleared under the lock, so changes that arrive during the pass are
     * kept for the next one. Each read mask combines a field's bit with 1 and 8: 9 for the four
     * plain getters, 11 for mockConfig and 13 for hasMockConfig. For example, a mockConfig
     * notification leaves 2, and 2 & 11 = 2, so only getMockConfig is read and only the input text
     * is written.
     */
    @Override
    protected void executeBindings() {
        boolean viewModelIsKeyFeature = false;
        long dirtyFlags = 0;
        boolean viewModelHasOverride = false;
        boolean viewModelIsAvailable = false;
        boolean viewModelHasMockConfig = false;
        String viewModelFeatureKey = null;
        String viewModelMockConfig = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MockFeatureItem viewModel = this.viewModel;

        if ((dirtyFlags & 15) != 0) {


            if ((dirtyFlags & 9) != 0) {


                if (viewModel != null) {
                    // read ViewModel.hasOverride
                    viewModelHasOverride = viewModel.hasOverride();
                    // read ViewModel.isKeyFeature
                    viewModelIsKeyFeature = viewModel.isKeyFeature();
                    // read ViewModel.available
                    viewModelIsAvailable = viewModel.isAvailable();
                    // read ViewModel.featureKey
                    viewModelFeatureKey = viewModel.getFeatureKey();
                }
            }
            if ((dirtyFlags & 13) != 0) {


                if (viewModel != null) {
                    // read ViewModel.hasMockConfig
                    viewModelHasMockConfig = viewModel.hasMockConfig();
                }
            }

            if ((dirtyFlags & 11) != 0) {

                if (viewModel != null) {


                    viewModelMockConfig = viewModel.getMockConfig();
                }
            }
        }
        // The label, the input and secondButton visibility, and the switch state are written
        // together because they share mask 9.
        if ((dirtyFlags & 9) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.inputView, viewModelIsKeyFeature);
            TextViewBindingAdapter.setText(this.labelText, viewModelFeatureKey);
            ViewBindingsKt.setVisibleOrGone(this.secondButton, viewModelHasOverride);

            // The androidx setChecked adapter changes the switch only when the value differs, so
            // rebinding the same availability does not fire onItemChecked again.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelIsAvailable);
        }
        if ((dirtyFlags & 11) != 0) {

            TextInputViewKt.setTextIfChanged(this.inputView, viewModelMockConfig);
        }
        // Bit 8 alone attaches the text watcher, the three click listeners and the switch listener
        // once per full invalidation. The null third argument means no inverse listener is put on
        // the switch, so its state reaches the model only through onItemChecked.
        if ((dirtyFlags & 8) != 0) {


            TextInputViewKt.bindTextChanges(this.inputView, nameWatcher);
            this.firstButton.setOnClickListener(this.decrementListener);
            this.secondButton.setOnClickListener(this.resetListener);
            this.thirdButton.setOnClickListener(this.incrementListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.toggleListener, null);
        }
        // The one hasMockConfig value controls both firstButton and thirdButton.
        if ((dirtyFlags & 13) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.firstButton, viewModelHasMockConfig);
            ViewBindingsKt.setVisibleOrGone(this.thirdButton, viewModelHasMockConfig);
        }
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

    /**
     * Sets exactly 8. Every read and write mask includes 8, so the pass refreshes all views and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MockFeatureItem) object, fieldId);
        }
        return false;
    }

    /**
     * The Barrier from slot 7, found by id through viewsWithIds, is passed first to the
     * superclass. The other views come from their tag-mapped slots.
     */
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Barrier) bindings[7]
                , (TextInputView) bindings[4]
                , (TextView) bindings[1]
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (Button) bindings[6]
                , (SwitchCompat) bindings[2]
        );
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String StringValue = null;
                StringValue = TextInputViewKt.getTextValue(SettingsBinding.this.inputView);
                MockFeatureItem viewModel = SettingsBinding.this.viewModel;
                boolean variable = viewModel != null;
                if (variable) {
                    viewModel.setMockConfig(StringValue);
                }
            }
        };
        // Sets every bit here, before invalidateAll narrows the value to 8.
        this.dirtyFlags = -1;
        this.inputView.setTag(null);
        this.labelText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        // listeners
        this.decrementListener = new ViewClickListener(this, 3);
        // Each click number must match its case in onItemClick, or the button triggers a different
        // action.
        this.incrementListener = new ViewClickListener(this, 4);
        // The 1 given to the switch listener is not read, because onItemChecked has a single
        // action.
        this.toggleListener = new CompoundButtonCheckListener(this, 1);
        this.resetListener = new ViewClickListener(this, 2);
        // invalidate target
        invalidateAll();
    }

    static {
        // The Barrier is the only view located by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.BARRIER, 7);
    }
}
