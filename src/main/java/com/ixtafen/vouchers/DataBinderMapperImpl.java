/*
 * Maps the vouchers module's four layouts to their generated binding classes. The static layoutIds
 * table turns a global layout id into a local index from 1 to 4. The single-root getDataBinder
 * builds the binding for that index only when the root view's tag matches the expected
 * "layout/<name>_0" string. getLayoutId maps a tag back to the layout id with a string switch, the
 * multi-root overload builds nothing, and collectDependencies lists three mappers.
 */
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

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(4);
    layoutIds.put(Layouts.VOUCHER_DETAILS_SCREEN, 1);
    layoutIds.put(Layouts.VOUCHER_ITEM, 2);
    layoutIds.put(Layouts.VOUCHER_WRAPPED_ITEM, 3);
    layoutIds.put(Layouts.VOUCHERS_LIST_SCREEN, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The core.arch and com.ixtafen.ui module mappers are not in the build yet (parts 03/04):
    // while they are out, the app-level mapper looks up those that are by name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A 0 from SparseIntArray.get means the id is not one of the four layouts, and control ends at
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tag of another layout under a known id throws IllegalArgumentException. For example, a
      // VOUCHER_ITEM id paired with a vouchers_list_screen root fails in case 2.
      switch(localizedLayoutId) {
        case  1: {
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
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No layout here has a multi-root case, so after the null-tag check this overload returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root view's layout tag ("layout/<name>_0"); 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException; null is turned into 0
    // first.
    if (tag == null) {
      return 0;
    }
    // Only exact tag strings match a case; any other string returns 0.
    switch (tag) {
      case "layout/voucher_details_screen_0": return Layouts.VOUCHER_DETAILS_SCREEN;
      case "layout/voucher_item_0": return Layouts.VOUCHER_ITEM;
      case "layout/voucher_wrapped_item_0": return Layouts.VOUCHER_WRAPPED_ITEM;
      case "layout/vouchers_list_screen_0": return Layouts.VOUCHERS_LIST_SCREEN;
      default: return 0;
    }
  }

  /**
   * The app's single BR class (app.databinding.BR) holds the field names; this module keeps no
   * table of its own, as the other module mappers of the build.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
