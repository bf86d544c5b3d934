/*
 * Resolves this module's data-binding layouts to their generated binding classes. The static
 * layoutIds table turns each global layout id into a local index from 1 to 7. Both getDataBinder
 * overloads look that index up, read the root view's tag, and build the binding only when the tag
 * equals the expected "layout/<name>_0" string, throwing otherwise. A layout id missing from the
 * table gives null, and getLayoutId maps the other way, from tag to layout id. collectDependencies
 * names the five other mappers whose layouts sit beside these.
 */
package com.ixtafen.storefinder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import injection.storefinder.LayoutIds;

import app.stores.binding.ChainCellBindingImpl;
import app.stores.binding.ShoppingListScreenBindingImpl;
import app.stores.binding.ChainHeaderBindingImpl;
import app.stores.binding.ChainDetailBinding;
import app.stores.binding.BannerLayoutBinding;
import app.stores.binding.ChainCardBinding;
import app.stores.binding.TitleSubtitleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a local switch index. It is filled once in the static block and
   * only read afterwards, so both getDataBinder overloads share it.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(7);
    layoutIds.put(LayoutIds.CHAIN_SELECTOR_ITEM, 1);
    layoutIds.put(LayoutIds.CHAIN_SELECTOR_SCREEN, 2);
    layoutIds.put(LayoutIds.DIALOG_SELECT_STORE_CONFIRMATION, 3);
    layoutIds.put(LayoutIds.OPENING_HOURS_ITEM, 4);
    layoutIds.put(LayoutIds.STORE_DETAILS_SCREEN, 5);
    layoutIds.put(LayoutIds.STORE_FINDER_MAP_SCREEN, 6);
    layoutIds.put(LayoutIds.STORE_INFO_WINDOW, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the five mappers added below.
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
    // SparseIntArray.get yields 0 for an absent key, which is why the indices start at 1 and the
    // next check is > 0. For example, a layout id of another module maps to 0 and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what tells which layout was inflated, so a root with no tag is rejected before
      // the switch rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A view carrying another layout's tag under this
      // id throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/chain_selector_item_0".equals(tag)) {
            return new ChainCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chain_selector_item is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/chain_selector_screen_0".equals(tag)) {
            return new ShoppingListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chain_selector_screen is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_select_store_confirmation_0".equals(tag)) {
            // ChainHeaderBindingImpl takes an array of roots, so the single root is wrapped in a
            // one-element array. The same class serves the multi-root overload below.
            return new ChainHeaderBindingImpl(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for dialog_select_store_confirmation is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/opening_hours_item_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for opening_hours_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/store_details_screen_0".equals(tag)) {
            return new ChainDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_details_screen is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/store_finder_map_screen_0".equals(tag)) {
            return new BannerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_finder_map_screen is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/store_info_window_0".equals(tag)) {
            return new ChainCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_info_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 3 has a multi-root case; any other index of this module falls out of the switch
      // and returns null.
      switch(localizedLayoutId) {
        case  3: {
          if("layout/dialog_select_store_confirmation_0".equals(tag)) {
            return new ChainHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for dialog_select_store_confirmation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The layout id of each of this module's binding tags; 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/chain_selector_item_0".equals(tag)) {
      return LayoutIds.CHAIN_SELECTOR_ITEM;
    }
    if ("layout/chain_selector_screen_0".equals(tag)) {
      return LayoutIds.CHAIN_SELECTOR_SCREEN;
    }
    if ("layout/dialog_select_store_confirmation_0".equals(tag)) {
      return LayoutIds.DIALOG_SELECT_STORE_CONFIRMATION;
    }
    if ("layout/opening_hours_item_0".equals(tag)) {
      return LayoutIds.OPENING_HOURS_ITEM;
    }
    if ("layout/store_details_screen_0".equals(tag)) {
      return LayoutIds.STORE_DETAILS_SCREEN;
    }
    if ("layout/store_finder_map_screen_0".equals(tag)) {
      return LayoutIds.STORE_FINDER_MAP_SCREEN;
    }
    if ("layout/store_info_window_0".equals(tag)) {
      return LayoutIds.STORE_INFO_WINDOW;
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
