/*
 * Binds a ContactUsViewModel to a contact panel: the phone number and footer texts, the visibility
 * of two groups, the toolbar's close action, and three click handlers that call dismissFeature,
 * openUrlOrEmail and callPhoneNumber. The view model is observed in slot 0, and each property
 * notification sets one dirty bit. setViewModel and closeAction share 0x1, and invalidateAll sets
 * 0x20. executeBindings copies and clears the bits under the binding's lock, reads only the
 * getters whose masks match, then updates the matching views, attaching click listeners only on a
 * full rebind.
 */
package app.ui.toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickHandlers;

import com.ixtafen.core.ui.toolbars.ToolbarView;

import app.databinding.BR;
import app.contactus.ContactUsViewModel;
import contactus.ToolbarIds;
import app.image.ViewBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ToolbarActionsBinding extends ToolbarLayoutBinding implements ClickHandlers.ClickListener {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The seven views found by id go to slots 7 to 13. Slots 0 to 6 are the tagged views, which are
   * the ones whose tags the constructor clears.
   */
  private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
  static {
    viewIdsByIndex.put(ToolbarIds.price, 7);
    viewIdsByIndex.put(ToolbarIds.footer, 8);
    viewIdsByIndex.put(ToolbarIds.overlay, 9);
    viewIdsByIndex.put(ToolbarIds.count, 10);
    viewIdsByIndex.put(ToolbarIds.subtitle, 11);
    viewIdsByIndex.put(ToolbarIds.divider, 12);
    viewIdsByIndex.put(ToolbarIds.title, 13);
  }
  // views
  private final LinearLayout rootLayout;
  /**
   * Each of the three listeners is built in the constructor with the index that the matching case
   * in onItemClick handles: 3 for the close text, 1 for the confirm button and 2 for the phone
   * text.
   */
  private final View.OnClickListener phoneClickListener;
  private final View.OnClickListener closeClickListener;
  private final View.OnClickListener primaryClickListener;
  // variables
  private CloseActionHandler closeHandler;

  /**
   * Binds onCloseClick() to be called as a Function0<kotlin.Unit>.
   */
  public static class CloseActionHandler implements Function0<Unit> {
    /**
     * Written by bind, and invoke calls onCloseClick on it. The binding only binds a non-null view
     * model.
     */
    private ContactUsViewModel viewModel;

    @Override
    public Unit invoke() {
      this.viewModel.onCloseClick();
      return null;
    }

    public CloseActionHandler bind(ContactUsViewModel viewModel) {
      this.viewModel = viewModel;
      // A null view model returns a null handler, so the toolbar receives no close action.
      if (viewModel == null) {
        return null;
      }
      return this;
    }
  }

  public ToolbarActionsBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Fourteen slots in all, 0 to 13, filled by tag and by the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdsByIndex));
  }
  private ToolbarActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field for the view model. The argument order follows the base
    // constructor; for example, slot 12 becomes dividerView and slot 6 becomes priceGroup.
    super(bindingComponent, root, 1
        , (View) bindings[12]
        , (Group) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (ToolbarView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[9]
        , (Button) bindings[2]
        , (Group) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        );
    this.priceGroup.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText.setTag(null);
    this.toolbar.setTag(null);
    this.closeText.setTag(null);
    this.confirmButton.setTag(null);
    this.detailsGroup.setTag(null);
    setRootTag(root);
    // listeners
    this.closeClickListener = new ClickHandlers(this, 3);
    this.primaryClickListener = new ClickHandlers(this, 1);
    this.phoneClickListener = new ClickHandlers(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask in executeBindings, so this single bit makes the next pass read
      // every getter, set every view and attach the listeners.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ContactUsViewModel viewModel) {
    // Moves the slot 0 observation to the new view model, so the old one's notifications no longer
    // reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((ContactUsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(ContactUsViewModel ViewModel, int fieldId) {
    // closeAction shares 0x1 with setViewModel, so it reruns every read. By contrast, a footerText
    // change alone sets 0x4, and only the closeText view is updated.
    if (fieldId == BR.closeAction) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.displayPhoneNumber) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BR.footerText) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == BR.hasUrlOrEmail) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == BR.hasPhoneNumbers) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    // Unknown ids are ignored without scheduling a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock lets notifications that arrive mid-pass set bits for a
    // later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean hasPhoneNumbers = false;
    ContactUsViewModel viewModel = this.viewModel;
    String displayPhoneNumber = null;
    CloseActionHandler closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject = null;
    String footerText = null;
    boolean hasUrlOrEmail = false;

    // Worked case: the flags are 0x8 after a hasUrlOrEmail change. 0x8 & 0x29 is nonzero, so only
    // hasUrlOrEmail is read and detailsGroup updated. 0x8 & 0x31, 0x23, 0x21, 0x25 and 0x20 are
    // all zero, so nothing else is touched.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        // A null view model leaves every value at false or null, and those defaults are still
        // pushed into the views.
        if (viewModel != null) {
          // read viewModel.hasPhoneNumbers
          hasPhoneNumbers = viewModel.getHasPhoneNumbers();
        }
      }
      if ((dirtyFlags & 0x23L) != 0) {
        if (viewModel != null) {
          // read viewModel.getDisplayPhoneNumber()
          displayPhoneNumber = viewModel.getDisplayPhoneNumber();
        }
      }
      if ((dirtyFlags & 0x21L) != 0) {
        // One CloseActionHandler is created lazily and rebound on every pass that has bit 0x1 or
        // 0x20 set. The toolbar therefore keeps receiving the same instance, pointing at the
        // current view model.
        if (viewModel != null) {
          // reuse the cached close handler, bound to the current view model
          closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeHandler;
          if (closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject == null) {
            closeHandler = new CloseActionHandler();
            closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeHandler;
          }
          closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject = closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject.bind(viewModel);
        }
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (viewModel != null) {
          // read viewModel.getFooterText()
          footerText = viewModel.getFooterText();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (viewModel != null) {
          // read viewModel.hasUrlOrEmail
          hasUrlOrEmail = viewModel.getHasUrlOrEmail();
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.priceGroup, hasPhoneNumbers);
    }
    // onItemClick reads the view model at click time, so attaching the listeners once on a full
    // rebind still reaches a later view model.
    if ((dirtyFlags & 0x20L) != 0) {
      this.actionText.setOnClickListener(this.phoneClickListener);
      this.closeText.setOnClickListener(this.closeClickListener);
      this.confirmButton.setOnClickListener(this.primaryClickListener);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      TextViewBindingAdapter.setText(this.actionText, displayPhoneNumber);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.toolbar.setOnCloseAction(closeActionGetCloseHandlerClosedViewModelInvokeKotlinUnitViewModelOnCloseClickCompilerNotNullOkClosedJavaLangObjectJavaLangObject);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // The footer text is written into closeText, the view that carries the close click listener,
      // not into the footerText view.
      TextViewBindingAdapter.setText(this.closeText, footerText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.detailsGroup, hasUrlOrEmail);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int index, View view) {

    // Each case rereads this.viewModel at click time and does nothing while it is null. An index
    // other than 1, 2 or 3 matches no case and is ignored.
    switch(index) {
      case 3: {
        ContactUsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.dismissFeature();
        }
        break;
      }
      case 1: {
        ContactUsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openUrlOrEmail();
        }
        break;
      }
      case 2: {
        ContactUsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.callPhoneNumber();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
