/*
 * Binds one voucher card. It maps the inflated views into the base class fields, shows the
 * voucher's received-for text in daysLeftText, and routes clicks on cardView and getRoot to the
 * view model's click method. Pending work is kept as bits in mDirtyFlags: setViewModel and
 * invalidateAll set them under the instance lock, and executeBindings consumes them all at once.
 * Both listeners are ClickListener instances that call back into onClick with their source number.
 */
package app.stores.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.databinding.BR;
import app.gifts.Ids;
import app.vouchers.model.Voucher;
import voucher.overview.VoucherItemViewModel;

public class CardItemBindingImpl extends CardItemBinding implements ClickListener.ViewClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views listed by id with their slot in the six-entry bindings array; slots 0 to 2 are the views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(Ids.storeName, 3);
    sViewsWithIds.put(Ids.expireText, 4);
    sViewsWithIds.put(Ids.imageView, 5);
  }
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public CardItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order is 0 cardView, 1 daysLeftText, 2 getRoot, 3 storeName, 4 expireText, 5 imageView;
   * the local field count is 0 because no observable field is registered.
   */
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.Button) bindings[2]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.ImageView) bindings[5]
          , (androidx.cardview.widget.CardView) bindings[0]
          );
      this.getRoot.setTag(null);
      this.daysLeftText.setTag(null);
      this.cardView.setTag(null);
      setRootTag(root);
      // Source numbers must match the cases in onClick: 1 goes to cardView and 2 to getRoot.
      this.mCallback1 = new ClickListener(this, 1);
      this.mCallback2 = new ClickListener(this, 2);
      invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VoucherItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only bit 0x1 is set, and the view model is not registered for field changes, so the text
   * refreshes when a view model is set, not when its voucher changes.
   */
  public void setViewModel(@Nullable VoucherItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps flags set during this pass for the next pass
      // instead of losing them.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final VoucherItemViewModel viewModel = mViewModel;
    String viewModelVoucherReceivedFor = null;

    if ((dirtyFlags & 0x3L) != 0) {
      final Voucher viewModelVoucher = viewModel != null ? viewModel.getVoucher() : null;
      if (viewModelVoucher != null) {
        viewModelVoucherReceivedFor = viewModelVoucher.getReceivedFor();
      }
    }

    // Only invalidateAll sets bit 0x2, so a new view model does not re-attach the listeners;
    // onClick reads mViewModel at click time anyway.
    if ((dirtyFlags & 0x2L) != 0) {
      this.getRoot.setOnClickListener(mCallback2);
      this.cardView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model or voucher sets the text to null.
      TextViewBindingAdapter.setText(this.daysLeftText, viewModelVoucherReceivedFor);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    VoucherItemViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.click();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.click();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, replacing the initial all-ones value with 0x2; mask 0x3 still
          // makes executeBindings refresh the text.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }
}
