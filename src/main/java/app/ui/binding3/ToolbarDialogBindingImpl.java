/*
 * Connects a DevConfigViewModel to the dev-config dialog views through a dirty-flag bitmask.
 * Observable property changes set bits 0x2 to 0x20, setViewModel sets 0x1, and invalidateAll sets
 * 0x40. executeBindings takes and clears the flags under a lock, reads only the properties whose
 * masks match, and updates only the matching views. Three ViewClickListener callbacks route button
 * clicks through onItemClick by id. Two reusable nested listeners forward option selection and
 * toolbar close to the current view model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.BubbleLoadView;
import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.di.devconfig.DevConfigViewModel;
import app.image.ViewBindingsKt;
import app.databinding.BR;
import app.sandbox.RadioOptionsKt;

public class ToolbarDialogBindingImpl extends ToolbarDialogBinding implements ui.listeners.ViewClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final BubbleLoadView mboundView9;

  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  @Nullable
  private final android.view.View.OnClickListener mCallback14;

  @Nullable
  private final android.view.View.OnClickListener mCallback12;

  private app.ui.binding3.ToolbarDialogBindingImpl.CloseActionListener mOldActionListener;

  private app.ui.binding3.ToolbarDialogBindingImpl.TextChangeListener mOldTextListener;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this value with 0x40
   * before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ToolbarDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The ten slots hold, in order: root ConstraintLayout, toolbar, footerText, optionGroup,
    // primaryButton, titleText, tertiaryButton, subtitleText, secondaryButton and the
    // BubbleLoadView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ToolbarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (Button) bindings[8]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (TextView) bindings[7]
        , (ToolbarView) bindings[1]
        , (RadioGroup) bindings[3]
        , (TextView) bindings[2]
        );
    // Each bound view's tag is reset to null, and setRootTag then attaches this binding to the
    // root.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.tertiaryButton.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (BubbleLoadView) bindings[9];
    this.mboundView9.setTag(null);
    this.toolbar.setTag(null);
    this.optionGroup.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // The ids select the onItemClick branch. Id 1 is primaryButton's apply, id 2 is
    // tertiaryButton's main screen and id 3 is secondaryButton's logout. The listeners are
    // attached in executeBindings under bit 0x40.
    mCallback13 = new ui.listeners.ViewClickListener(this, 2);
    mCallback14 = new ui.listeners.ViewClickListener(this, 3);
    mCallback12 = new ui.listeners.ViewClickListener(this, 1);
    // Called last, so the callbacks already exist when the first pass attaches them.
    invalidateAll();
  }

  /**
   * Gives each observable property its own bit: 0x2 hasOptions, 0x4 options, 0x8 configsHash, 0x10
   * loggedIn, 0x20 inProgress. BR._all maps to 0x1. Any other id returns false and causes no
   * rebind.
   */
  private boolean onViewModelChanged(DevConfigViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.hasOptions) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.options) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.configsHash) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.loggedIn) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.inProgress) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((DevConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DevConfigViewModel ViewModel) {
    // Moves observation in slot 0 to the new view model before storing it, so its property changes
    // reach onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // A click that arrives while no view model is set is dropped, and an unknown sourceId does
    // nothing.
    switch(sourceId) {
          case 1: {
              // localize variables for thread safety
              DevConfigViewModel viewModel = this.viewModel;
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;



              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.onApplyClick();
              }
              break;
          }
          case 2: {
              // localize variables for thread safety
              DevConfigViewModel viewModel = this.viewModel;
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;



              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.openMainScreen();
              }
              break;
          }
          case 3: {
              // localize variables for thread safety
              DevConfigViewModel viewModel = this.viewModel;
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;



              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.onLogoutClick();
              }
              break;
          }
    }
  }

  /**
   * Forwards a selected option string to onOptionClick on the bound view model. One instance is
   * cached and rebound on each pass.
   */
  public static class TextChangeListener implements app.sandbox.StringListener {
    private DevConfigViewModel value;
    @Override
    public void onValueSelected(String arg0) {
      this.value.onOptionClick(arg0);
    }

    public app.ui.binding3.ToolbarDialogBindingImpl.TextChangeListener bind(DevConfigViewModel value) {
      this.value = value;
      // Returns null for a null view model, so the option group gets no listener rather than one
      // holding null.
      return (value == null) ? null : this;
    }
  }

  /**
   * A Kotlin no-argument function used as the toolbar's close action; invoke calls openNextScreen
   * and returns null.
   */
  public static class CloseActionListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private DevConfigViewModel value;
    @Override
    public kotlin.Unit invoke() {
      this.value.openNextScreen();
      return null;
    }

    public app.ui.binding3.ToolbarDialogBindingImpl.CloseActionListener bind(DevConfigViewModel value) {
      this.value = value;
      // Rebinding changes the single cached instance, so an action the toolbar already holds
      // follows the new view model as well.
      return (value == null) ? null : this;
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the view model is null: every toggled view is hidden, the title
    // gets null text, and null listeners and options are passed on.
    java.lang.String viewModelConfigsHashJavaLangObjectNull = null;
    boolean viewModelHasOptionsInverseValue = false;
    java.util.List<app.di.devconfig.RemoteConfigOptionItem> viewModelOptions = null;
    ToolbarDialogBindingImpl.TextChangeListener viewModelHasOptionsViewModelOptAppSandboxStringListenerNull = null;
    boolean viewModelInProgress = false;
    ToolbarDialogBindingImpl.CloseActionListener viewModelOpenNextScreenAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunctionAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunction = null;
    DevConfigViewModel viewModel = this.viewModel;
    boolean viewModelIsLoggedIn = false;

    // 0x7F spans all seven bits, so any pending flag enters the read block.
    if ((dirtyFlags & 0x7FL) != 0) {



      // 0x43 combines whole view model, hasOptions and invalidation. The same mask guards the
      // visibility write below, so each read is always paired with its write.
      if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
        // read viewModel.hasOptions()
        viewModelHasOptionsInverseValue = viewModel.hasOptions();
      }
      // 0x45 re-reads the options together with the listener. Example: an options change sets 0x4,
      // and 0x4 & 0x45 is non-zero while 0x4 & 0x43 is 0, so only bindOptions runs.
      if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
        viewModelOptions = viewModel.getOptions();

        // Created lazily once and then reused, so each pass rebinds the same object instead of
        // allocating a new one.
        if (mOldTextListener == null) {
          mOldTextListener = new app.ui.binding3.ToolbarDialogBindingImpl.TextChangeListener();
        }
        viewModelHasOptionsViewModelOptAppSandboxStringListenerNull = mOldTextListener.bind(viewModel);
      }
      // The close action depends only on which view model is set, so its mask holds just 0x1 and
      // the invalidation bit.
      if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {


        if (mOldActionListener == null) {
          mOldActionListener = new app.ui.binding3.ToolbarDialogBindingImpl.CloseActionListener();
        }
        viewModelOpenNextScreenAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunctionAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunction = mOldActionListener.bind(viewModel);
      }
      if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
        // read viewModel.isLoggedIn()
        viewModelIsLoggedIn = viewModel.isLoggedIn();
      }
      // Example: a configsHash change sets 0x8, and 0x8 & 0x49 is non-zero, so the hash is re-read
      // and only titleText is updated.
      if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
        // read viewModel.configsHash
        viewModelConfigsHashJavaLangObjectNull = viewModel.getConfigsHash();
      }
      if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
        // read viewModel.inProgress
        viewModelInProgress = viewModel.isInProgress();
      }
    }
      // Click listeners and root styling do not depend on view-model state, so they are applied
      // only on a full invalidation.
      if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(mCallback12);
            this.secondaryButton.setOnClickListener(mCallback14);
            this.tertiaryButton.setOnClickListener(mCallback13);
            app.styling.ButtonStyler.applyStyle(mboundView0, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
      }
      if ((dirtyFlags & 0x51L) != 0) {
        // secondaryButton and subtitleText both follow loggedIn, so both are hidden when the view
        // model is null.
        ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelIsLoggedIn);
        ViewBindingsKt.setVisibleOrGone(this.subtitleText, viewModelIsLoggedIn);
      }
    if ((dirtyFlags & 0x49L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelConfigsHashJavaLangObjectNull);
    }
      if ((dirtyFlags & 0x61L) != 0) {
        // The BubbleLoadView is shown only while inProgress is true.
        ViewBindingsKt.setVisibleOrGone(this.mboundView9, viewModelInProgress);
      }
      if ((dirtyFlags & 0x41L) != 0) {

        // Receives null when no view model is set, which clears the toolbar's close action.
        this.toolbar.setOnCloseAction(viewModelOpenNextScreenAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunctionAndroidDatabindingInverseMethodAppFunctionNoArgFunctionJsUnitNullLoyaltyCatalogFunction);
      }
    if ((dirtyFlags & 0x43L) != 0) {
        // The option group and footer text are shown or hidden together, following hasOptions.
        ViewBindingsKt.setVisibleOrGone(this.optionGroup, viewModelHasOptionsInverseValue);
        ViewBindingsKt.setVisibleOrGone(this.footerText, viewModelHasOptionsInverseValue);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // The options list and the selection listener are passed together, and both are null when
      // there is no view model.
      RadioOptionsKt.bindOptions(this.optionGroup, viewModelOptions,
        viewModelHasOptionsViewModelOptAppSandboxStringListenerNull);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigning exactly 0x40 is enough, because that bit lies in every mask above, so the next
        // pass does all reads and writes.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model, is observed, so changes from any other slot are ignored.
    switch (localFieldId) {
        case 0 :
            return onViewModelChanged((DevConfigViewModel) object, fieldId);
    }
    return false;
  }
}
