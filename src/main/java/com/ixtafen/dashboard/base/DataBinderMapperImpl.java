/*
 * Connects this dashboard module's two layouts to their binding classes. A global id from
 * LayoutIds is turned into a local index, the root view's tag is matched against the expected tag,
 * and the binding is built. getLayoutId maps those same tags back into ids. Ids of other modules
 * give null.
 */
package com.ixtafen.dashboard.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ids.LayoutIds;

import app.databinding3.ListItemBindingImpl;
import app.databinding3.TabbarContentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices begin at 1 because SparseIntArray.get returns 0 for an absent key, which the
   * code reads as "not this module's layout".
   */
  private static final int LAYOUT_ICONLAYOUTID = 1;

  private static final int LAYOUT_ITEMLAYOUTID = 2;

  // Maps global layout ids to this module's local layout indices.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ICON_LAYOUT_ID, LAYOUT_ICONLAYOUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LAYOUT_ID, LAYOUT_ITEMLAYOUTID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: LayoutIds.ITEM_LAYOUT_ID yields 2, and a root tagged "layout/tabbar_item_0" gives a
    // ListItemBindingImpl. Any other tag on that root throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ICONLAYOUTID: {
          if ("layout/dashboard_screen_0".equals(tag)) {
            return new TabbarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTID: {
          if ("layout/tabbar_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tabbar_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // No case here binds several roots. After the null, empty and foreign-id checks, and the tag
    // check that can throw, the result is null.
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
    // The literal calls equals, so a null tag needs no separate check and falls through to 0.
    if ("layout/dashboard_screen_0".equals(tag)) {
      return LayoutIds.ICON_LAYOUT_ID;
    }
    if ("layout/tabbar_item_0".equals(tag)) {
      return LayoutIds.ITEM_LAYOUT_ID;
    }
    return 0;
  }

  /**
   * Field names are kept by the app-wide BR class; this module keeps no lookup of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
