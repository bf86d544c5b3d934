package com.ixtafen.vouchers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gifts.Layouts;

import java.util.ArrayList;
import java.util.List;

import app.stores.databinding.StoreDetailBindingImpl;
import app.stores.databinding.StoreItemBindingImpl;
import app.stores.databinding.CardItemBindingImpl;
import app.stores.databinding.ListScreenBindingImpl;

/**
 * Maps the four voucher layouts to their bindings; unknown ids return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    // Dense indices 1..4 must stay in step with the switch cases below.
    layoutIds = new SparseIntArray(4);
    layoutIds.put(Layouts.VOUCHER_DETAILS_SCREEN, 1);
    layoutIds.put(Layouts.VOUCHER_ITEM, 2);
    layoutIds.put(Layouts.VOUCHER_WRAPPED_ITEM, 3);
    layoutIds.put(Layouts.VOUCHERS_LIST_SCREEN, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key gives 0, which the "> 0" test treats as not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag mismatch on a known layout throws IllegalArgumentException instead of returning
          // null.
          if("layout/voucher_details_screen_0".equals(tag)) {
            return new StoreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voucher_details_screen is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/voucher_item_0".equals(tag)) {
            return new StoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voucher_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/voucher_wrapped_item_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voucher_wrapped_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/vouchers_list_screen_0".equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vouchers_list_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No multi-root layouts here: a known id with a tagged first view returns null, and an untagged
   * one throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
