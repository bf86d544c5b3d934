/*
 * Resolves the stamp card screens' four layouts to bindings and maps their tags back to ids.
 * getDataBinder goes from a TelleNiaConstants id through layoutIdsByViewId to a private index,
 * then builds the binding after checking the root view's tag. getLayoutId maps a tag to its id
 * with a chain of equals checks. The View[] overload has no cases, so it returns null once its tag
 * check passes.
 */
package com.ixtafen.tellenia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.tellenia.TelleNiaConstants;

import app.ui.binding4.ChainDetailBindingImpl;
import app.ui.binding4.ChainItemBindingImpl;
import app.ui.binding4.EmptyStateListBindingImpl;
import app.ui.binding4.TabbedPagerBindingImpl;

/**
 * Maps the TelleNiaConstants layout ids to their binding classes. Indices start at 1, so the 0 that
 * SparseIntArray.get returns for a missing key means "not mapped here".
 * <p>
 * Mapped: the stamp cards overview and list screens, the card row (stamp_card_item,
 * ChainItemBindingImpl) and the details screen (stamp_card_details_screen, ChainDetailBindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The indices follow the layout names in alphabetical order. For the lookup, only their being
   * distinct and positive matters.
   */
  private static final int _LAYOUT_STAMPCARDDETAILSSCREEN=1;

  private static final int _LAYOUT_STAMPCARDITEM=2;

  private static final int _LAYOUT_STAMPCARDSLISTSCREEN=3;

  private static final int _LAYOUT_STAMPCARDSOVERVIEWSCREEN=4;

  private static final SparseIntArray layoutIdsByViewId=new SparseIntArray(4);

  static {
    // put replaces an existing key, so two constants with the same value would leave only the
    // later index.
    layoutIdsByViewId.put(TelleNiaConstants.STAMP_CARD_DETAILS_SCREEN, _LAYOUT_STAMPCARDDETAILSSCREEN);
    layoutIdsByViewId.put(TelleNiaConstants.STAMP_CARD_ITEM, _LAYOUT_STAMPCARDITEM);
    layoutIdsByViewId.put(TelleNiaConstants.STAMP_CARDS_LIST_SCREEN, _LAYOUT_STAMPCARDSLISTSCREEN);
    layoutIdsByViewId.put(TelleNiaConstants.STAMP_CARDS_OVERVIEW_SCREEN, _LAYOUT_STAMPCARDSOVERVIEWSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns five new mapper instances, the same five that the shopping list mapper
    // lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    // Trace: TelleNiaConstants.STAMP_CARDS_LIST_SCREEN gives index 3, and a root tagged
    // "layout/stamp_cards_list_screen_0" yields a new EmptyStateListBindingImpl. An unmapped id
    // returns null without reading the tag. A mapped id with an untagged root throws
    // RuntimeException, and one with any other tag throws IllegalArgumentException.
    int layoutId = layoutIdsByViewId.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 4 has a case that either returns or throws, so the null below comes
      // only from unmapped ids.
      switch(layoutId) {
        case _LAYOUT_STAMPCARDDETAILSSCREEN: {
          if ("layout/stamp_card_details_screen_0".equals(tag)) {
            return new ChainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_card_details_screen is invalid. Received: " + tag);
        }
        case _LAYOUT_STAMPCARDITEM: {
          if ("layout/stamp_card_item_0".equals(tag)) {
            return new ChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_card_item is invalid. Received: " + tag);
        }
        case _LAYOUT_STAMPCARDSLISTSCREEN: {
          if ("layout/stamp_cards_list_screen_0".equals(tag)) {
            return new EmptyStateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_cards_list_screen is invalid. Received: " + tag);
        }
        case _LAYOUT_STAMPCARDSOVERVIEWSCREEN: {
          if ("layout/stamp_cards_overview_screen_0".equals(tag)) {
            return new TabbedPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_cards_overview_screen is invalid. Received: " + tag);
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
    // A null or empty array has already returned null. For a mapped id the first view must carry a
    // tag, or RuntimeException is thrown; with one, the result is still null.
    if(layoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag of this module's layouts ("layout/<name>_0"); 0 for other tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // equals is called on the literals, so a null tag matches none of them and reaches the final 0
    // without a separate null check. For example, "layout/stamp_card_item_0" returns
    // TelleNiaConstants.STAMP_CARD_ITEM.
    if ("layout/stamp_card_details_screen_0".equals(tag)) {
      return TelleNiaConstants.STAMP_CARD_DETAILS_SCREEN;
    }
    if ("layout/stamp_card_item_0".equals(tag)) {
      return TelleNiaConstants.STAMP_CARD_ITEM;
    }
    if ("layout/stamp_cards_list_screen_0".equals(tag)) {
      return TelleNiaConstants.STAMP_CARDS_LIST_SCREEN;
    }
    if ("layout/stamp_cards_overview_screen_0".equals(tag)) {
      return TelleNiaConstants.STAMP_CARDS_OVERVIEW_SCREEN;
    }
    // Any tag outside these four, including one from another module's layouts, gives 0.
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
