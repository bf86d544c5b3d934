/*
 * Turns this leaflet module's four layout ids from LeafletLayoutIds into binding objects. Each id
 * is mapped to a local index, the root view's tag must equal the one tag expected for that index,
 * and the matching binding class is constructed. Foreign ids give null. getLayoutId maps the same
 * four tags back to ids, so both methods must keep their tag strings in step with the static
 * lookup.
 */
package com.ixtafen.tallerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.jalsaria.LeafletLayoutIds;

import app.ui.chain.BubbleListBinding;
import app.ui.chain.CardClickBinding;
import app.ui.chain.ChainItemBinding;
import app.ui.chain.FrameToolbarActionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because an id that was never put reads back as 0 from SparseIntArray and is
   * therefore treated as another module's.
   */
  private static final int LAYOUT_LEAFLETLAYOUTIDONE = 1;

  private static final int LAYOUT_LEAFLETLAYOUTIDTWO = 2;

  private static final int LAYOUT_LEAFLETLAYOUTIDTHREE = 3;

  private static final int LAYOUT_LEAFLETLAYOUTIDFOUR = 4;

  // Maps global layout ids to this module's local layout indices.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Each of the four puts pairs with one case in getDataBinder and one tag test in getLayoutId,
    // so adding a layout needs all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LeafletLayoutIds.leafletLayoutIdOne, LAYOUT_LEAFLETLAYOUTIDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LeafletLayoutIds.leafletLayoutIdTwo, LAYOUT_LEAFLETLAYOUTIDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LeafletLayoutIds.leafletLayoutIdThree, LAYOUT_LEAFLETLAYOUTIDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LeafletLayoutIds.leafletLayoutIdFour, LAYOUT_LEAFLETLAYOUTIDFOUR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are listed, matching the capacity. This module's own layouts are resolved by
    // this class, not by any of them.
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
    // Example: LeafletLayoutIds.leafletLayoutIdFour yields 4, and a root tagged
    // "layout/leaflet_overview_screen_0" becomes a BubbleListBinding. The same id with a different
    // tag throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException before the switch, because the tag alone decides which
      // binding class is valid for the root.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LEAFLETLAYOUTIDONE: {
          if ("layout/chain_catalogs_item_0".equals(tag)) {
            return new ChainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chain_catalogs_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFLETLAYOUTIDTWO: {
          if ("layout/leaflet_catalog_item_0".equals(tag)) {
            return new CardClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leaflet_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFLETLAYOUTIDTHREE: {
          if ("layout/leaflet_details_screen_0".equals(tag)) {
            return new FrameToolbarActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leaflet_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFLETLAYOUTIDFOUR: {
          if ("layout/leaflet_overview_screen_0".equals(tag)) {
            return new BubbleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leaflet_overview_screen is invalid. Received: " + tag);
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
    // None of the four layouts is built from several roots. Past these checks, and the tag check
    // that may throw, the method returns null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The layout id of each of this module's binding tags; 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // The checks run in order and stop at the first match. A null tag fails every equals and ends
    // at 0.
    if ("layout/chain_catalogs_item_0".equals(tag)) {
      return LeafletLayoutIds.leafletLayoutIdOne;
    }
    if ("layout/leaflet_catalog_item_0".equals(tag)) {
      return LeafletLayoutIds.leafletLayoutIdTwo;
    }
    if ("layout/leaflet_details_screen_0".equals(tag)) {
      return LeafletLayoutIds.leafletLayoutIdThree;
    }
    if ("layout/leaflet_overview_screen_0".equals(tag)) {
      return LeafletLayoutIds.leafletLayoutIdFour;
    }
    return 0;
  }

  /**
   * The field names are the app module's (app.databinding.BR); this module names none of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
