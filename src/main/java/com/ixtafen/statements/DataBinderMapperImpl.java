/*
 * Maps the statement screens' four layouts between LayoutIds values, root view tags and binding
 * classes. getDataBinder turns an id into a private index through layoutIdsByViewId and builds the
 * binding once the root view's tag matches. getLayoutId maps a tag back to its id with a string
 * switch. The View[] overload has no cases, so it never builds a binding.
 */
package com.ixtafen.statements;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listing.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.ui.bindings.DividerBinding;
import app.ui.bindings.AmountRowBinding;
import app.ui.bindings.ListScreenBinding;
import app.ui.bindings.MoneySummaryRowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 so that the 0 SparseIntArray.get returns for a missing id means not mapped
   * here.
   */
  private static final int _LAYOUT_STATEMENTDETAILSDIVIDER=1;

  private static final int _LAYOUT_STATEMENTDETAILSITEM=2;

  private static final int _LAYOUT_STATEMENTDETAILSSCREEN=3;

  private static final int _LAYOUT_STATEMENTLISTITEM=4;

  private static final SparseIntArray layoutIdsByViewId=new SparseIntArray(4);

  static {
    // put replaces an existing key, so two LayoutIds constants with the same value would keep only
    // the later index.
    layoutIdsByViewId.put(LayoutIds.STATEMENT_DETAILS_DIVIDER, _LAYOUT_STATEMENTDETAILSDIVIDER);
    layoutIdsByViewId.put(LayoutIds.STATEMENT_DETAILS_ITEM, _LAYOUT_STATEMENTDETAILSITEM);
    layoutIdsByViewId.put(LayoutIds.STATEMENT_DETAILS_SCREEN, _LAYOUT_STATEMENTDETAILSSCREEN);
    layoutIdsByViewId.put(LayoutIds.STATEMENT_LIST_ITEM, _LAYOUT_STATEMENTLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns four new mapper instances; a com.ixtafen.ui mapper is not among them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    // Trace: LayoutIds.STATEMENT_DETAILS_ITEM gives index 2, and a root tagged
    // "layout/statement_details_item_0" yields a new AmountRowBinding. An unmapped id returns
    // null, an untagged root throws RuntimeException, and any other tag throws
    // IllegalArgumentException.
    int layoutId = layoutIdsByViewId.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(layoutId) {
        case _LAYOUT_STATEMENTDETAILSDIVIDER: {
          if ("layout/statement_details_divider_0".equals(tag)) {
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_details_divider is invalid. Received: " + tag);
        }
        case _LAYOUT_STATEMENTDETAILSITEM: {
          if ("layout/statement_details_item_0".equals(tag)) {
            return new AmountRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_details_item is invalid. Received: " + tag);
        }
        case _LAYOUT_STATEMENTDETAILSSCREEN: {
          if ("layout/statement_details_screen_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_details_screen is invalid. Received: " + tag);
        }
        case _LAYOUT_STATEMENTLISTITEM: {
          if ("layout/statement_list_item_0".equals(tag)) {
            return new MoneySummaryRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int layoutId = layoutIdsByViewId.get(localizedLayoutId);
    // For a mapped id the first view must still carry a tag, or RuntimeException is thrown. With a
    // tag, the method returns null, since no case follows.
    if(layoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check above is needed because switching on a null String throws
    // NullPointerException. The switch compares with equals, so "layout/statement_list_item_0"
    // gives LayoutIds.STATEMENT_LIST_ITEM and any other text, however close, gives 0.
    switch (tag) {
      case "layout/statement_details_divider_0": return LayoutIds.STATEMENT_DETAILS_DIVIDER;
      case "layout/statement_details_item_0": return LayoutIds.STATEMENT_DETAILS_ITEM;
      case "layout/statement_details_screen_0": return LayoutIds.STATEMENT_DETAILS_SCREEN;
      case "layout/statement_list_item_0": return LayoutIds.STATEMENT_LIST_ITEM;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
