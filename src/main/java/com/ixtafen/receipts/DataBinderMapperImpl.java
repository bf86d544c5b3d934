/*
 * Maps the receipt list layout to its binding class for data binding. The static table turns the
 * layout's resource id into the local index 1, getDataBinder(View) switches on that index and
 * checks the root view's tag before constructing ReceiptListScreenBinding, and getLayoutId turns
 * that same tag back into the resource id. collectDependencies lists six mappers of other modules
 * and libraries.
 */
package com.ixtafen.receipts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.receipt.navigation.ReceiptLayoutIds;

import app.databinding4.ReceiptListScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index of the single mapped layout; it must be above 0, since 0 is what layoutIds.get
   * returns for an unknown id.
   */
  private static final int LAYOUT_RECEIPTLISTSCREEN = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  // Maps layout resource ids to this module's binder indices
  static {
    layoutIds.put(ReceiptLayoutIds.layoutSecondary, LAYOUT_RECEIPTLISTSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.statements.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not in the table gives 0, so the method returns null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECEIPTLISTSCREEN: {
          // Any other non-null tag, including a non-String one, fails this exact comparison and
          // throws below.
          if ("layout/receipt_list_screen_0".equals(tag)) {
            return new ReceiptListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for receipt_list_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the tag check runs; no case builds a binding from several views, so this overload
    // returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/receipt_list_screen_0".equals(tag) ? ReceiptLayoutIds.layoutSecondary : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
