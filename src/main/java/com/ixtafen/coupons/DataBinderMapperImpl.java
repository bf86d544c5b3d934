/*
 * Resolves this coupons module's data-binding layouts. A global layout id is turned into a small
 * local index through a static lookup. The root view's tag is then checked against the one tag
 * expected for that layout, and the matching binding class is constructed. Ids outside the module
 * give null, and collectDependencies lists the other mappers. getLayoutId maps tags back to global
 * ids, so it must use the same tag strings as getDataBinder. The lookup is filled once in a static
 * block and only read afterwards.
 */
package com.ixtafen.coupons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chain.ui.ChainDetailBindingImpl;
import app.chain.ui.ChainDetailBinding2;
import app.chain.ui.ChainItemBindingImpl;
import app.chain.ui.ListFooterBinding;
import app.chain.ui.ToolbarPageBinding;
import app.coupon2.CouponsLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's. Each index must stay positive and distinct for the switch in
   * getDataBinder to work.
   */
  private static final int LAYOUT_CHAINITEM = 1;

  private static final int LAYOUT_COUPONDETAILSSCREEN = 2;

  private static final int LAYOUT_COUPONUNWRAPSCREEN = 3;

  private static final int LAYOUT_COUPONSLISTSCREEN = 4;

  private static final int LAYOUT_TICKETSELECTIONSCREEN = 5;

  // Maps global layout ids to this module's local layout indices.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Keys are the global ids from CouponsLayoutIds and values are the local indices. Each of the
    // five puts needs a matching case in getDataBinder and a matching tag in getLayoutId, so
    // adding a layout means changing all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(CouponsLayoutIds.CHAIN_ITEM, LAYOUT_CHAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CouponsLayoutIds.COUPON_DETAILS_SCREEN, LAYOUT_COUPONDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CouponsLayoutIds.COUPON_UNWRAP_SCREEN, LAYOUT_COUPONUNWRAPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CouponsLayoutIds.COUPONS_LIST_SCREEN, LAYOUT_COUPONSLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CouponsLayoutIds.TICKET_SELECTION_SCREEN, LAYOUT_TICKETSELECTIONSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, and a new list and new mapper
    // instances are built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: CouponsLayoutIds.CHAIN_ITEM gives 1, which leads to ChainItemBindingImpl once the
    // tag equals "layout/chain_item_0". An id that was never put gives 0, skips the whole block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views of other layouts
      // are not required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHAINITEM: {
          // The literal sits on the left of equals, so a tag that is not a matching String fails
          // the test and reaches the IllegalArgumentException, which reports the received value.
          if ("layout/chain_item_0".equals(tag)) {
            return new ChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDETAILSSCREEN: {
          if ("layout/coupon_details_screen_0".equals(tag)) {
            return new ChainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONUNWRAPSCREEN: {
          if ("layout/coupon_unwrap_screen_0".equals(tag)) {
            return new ChainDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_unwrap_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSLISTSCREEN: {
          if ("layout/coupons_list_screen_0".equals(tag)) {
            return new ListFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for coupons_list_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSELECTIONSCREEN: {
          if ("layout/ticket_selection_screen_0".equals(tag)) {
            return new ToolbarPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_selection_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // For the View[] form, a null or empty array or a foreign id returns null. For this module's
    // ids, a missing tag on the first root still throws, but no case builds a multi-root binding,
    // so the result is null as well.
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because a switch on a String throws NullPointerException on null.
    // An unrecognised tag also yields 0, the same "not found" value the lookup uses.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/chain_item_0": return CouponsLayoutIds.CHAIN_ITEM;
      case "layout/coupon_details_screen_0": return CouponsLayoutIds.COUPON_DETAILS_SCREEN;
      case "layout/coupon_unwrap_screen_0": return CouponsLayoutIds.COUPON_UNWRAP_SCREEN;
      case "layout/coupons_list_screen_0": return CouponsLayoutIds.COUPONS_LIST_SCREEN;
      case "layout/ticket_selection_screen_0": return CouponsLayoutIds.TICKET_SELECTION_SCREEN;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variable names of its own; null lets another mapper answer.
    return null;
  }
}
