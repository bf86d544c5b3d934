/*
 * Maps the UI library's thirteen layouts to their generated binding classes for data binding. The
 * static layoutIds table first turns a global layout id into a local index. The single-root
 * getDataBinder then checks the root view's tag against the one "layout/<name>_0" string for that
 * index before constructing the binding, and throws on a missing or mismatched tag. The multi-root
 * overload resolves no layout to a binding. getLayoutId goes the other way, from tag to layout id,
 * through a lazily built hash map, and collectDependencies lists the four mappers this library
 * relies on.
 */
package com.ixtafen.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uilayouts.LayoutIds;

import app.binding3.FrameBindingImpl;
import app.binding3.ToolbarAnimationBindingImpl;
import app.binding3.CheckBoxBindingImpl;
import app.binding3.RadioBindingImpl;
import app.binding3.TextBindingImpl;
import app.binding3.RadioGroupBindingImpl;
import app.binding3.ToggleBindingImpl;
import app.binding3.SwitchBindingImpl;
import app.binding3.TextActionBinding;
import app.binding3.StyledTextItemBinding;
import app.binding3.TitleItemBinding;
import app.binding3.ClickableTitleItemBinding;
import app.binding3.ProfileScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Same lookup-then-tag-check scheme as the other mappers, for 13 layouts (the last, the gift
 * unwrap screen's unwrapping_screen, binds ProfileScreenBinding to the gift view model).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a switch index from 1 to 13. It is filled once in the static block
   * and only read afterwards.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Dense indices 1..12; an index of 0 would be unreachable because get returns 0 for missing
    // keys.
    layoutIds = new SparseIntArray(13);
    layoutIds.put(LayoutIds.ACTIVITY_SIMPLE_CONTAINER, 1);
    layoutIds.put(LayoutIds.ANIMATED_STATUS_SCREEN, 2);
    layoutIds.put(LayoutIds.POPUP_MENU_CHECKBOX_ITEM, 3);
    layoutIds.put(LayoutIds.POPUP_MENU_DYNAMIC_RADIO_ITEM, 4);
    layoutIds.put(LayoutIds.POPUP_MENU_HEADER_ITEM, 5);
    layoutIds.put(LayoutIds.POPUP_MENU_RADIO_GROUP_ITEM, 6);
    layoutIds.put(LayoutIds.POPUP_MENU_RADIO_ITEM, 7);
    layoutIds.put(LayoutIds.POPUP_MENU_SWITCH_ITEM, 8);
    layoutIds.put(LayoutIds.POPUP_MENU_TEXT_ITEM, 9);
    layoutIds.put(LayoutIds.POPUP_MENU_TEXT_ITEM_STYLED, 10);
    layoutIds.put(LayoutIds.SEARCH_TERM_HEADER_ITEM, 11);
    layoutIds.put(LayoutIds.SEARCH_TERM_ITEM, 12);
    layoutIds.put(LayoutIds.UNWRAPPING_SCREEN, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below. Unlike the storefinder mapper, this list leaves out
    // com.ixtafen.ui.DataBinderMapperImpl, because this class is that mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0 from SparseIntArray.get and skips to return null.
    // UNWRAPPING_SCREEN, for instance, gives 13 and reaches the last case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the inflated layout. Without it the switch cannot confirm the view,
      // so a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts a single tag string. A view whose tag belongs to another layout throws
      // IllegalArgumentException with the received tag, so pairing a view with the wrong layoutId
      // fails at once.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_simple_container_0".equals(tag)) {
            return new FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_container is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/animated_status_screen_0".equals(tag)) {
            return new ToolbarAnimationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for animated_status_screen is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/popup_menu_checkbox_item_0".equals(tag)) {
            return new CheckBoxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_checkbox_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/popup_menu_dynamic_radio_item_0".equals(tag)) {
            // Index 4 and index 7 are two different radio layouts built by different binding
            // classes (RadioBindingImpl here, ToggleBindingImpl under index 7), so their tags must
            // not be swapped.
            return new RadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_dynamic_radio_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/popup_menu_header_item_0".equals(tag)) {
            return new TextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_header_item is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/popup_menu_radio_group_item_0".equals(tag)) {
            return new RadioGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_radio_group_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/popup_menu_radio_item_0".equals(tag)) {
            return new ToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_radio_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/popup_menu_switch_item_0".equals(tag)) {
            return new SwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_switch_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/popup_menu_text_item_0".equals(tag)) {
            return new TextActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_text_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/popup_menu_text_item_styled_0".equals(tag)) {
            return new StyledTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_text_item_styled is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/search_term_header_item_0".equals(tag)) {
            return new TitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_term_header_item is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/search_term_item_0".equals(tag)) {
            return new ClickableTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_term_item is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/unwrapping_screen_0".equals(tag)) {
            return new ProfileScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unwrapping_screen is invalid. Received: " + tag);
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
    // None of these layouts has a multi-root case. A known layout id only triggers the tag check,
    // so this overload either throws on a null tag or returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root view's tag ("layout/<name>_0"), 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing tag gives null. That null is turned into 0 here
    // rather than unboxed, which would throw NullPointerException.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Field names are kept by the app-wide BR class; this module keeps no lookup of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Java initializes this holder class, and so builds the 13-entry map, only when getLayoutId
   * first reads sKeys, not when the mapper is created.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings set on root views; values are the global layout ids.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(13);

    static {
      // For example, "layout/search_term_item_0" maps to LayoutIds.SEARCH_TERM_ITEM, which
      // layoutIds in turn maps to index 12.
      sKeys.put("layout/activity_simple_container_0", LayoutIds.ACTIVITY_SIMPLE_CONTAINER);
      sKeys.put("layout/animated_status_screen_0", LayoutIds.ANIMATED_STATUS_SCREEN);
      sKeys.put("layout/popup_menu_checkbox_item_0", LayoutIds.POPUP_MENU_CHECKBOX_ITEM);
      sKeys.put("layout/popup_menu_dynamic_radio_item_0", LayoutIds.POPUP_MENU_DYNAMIC_RADIO_ITEM);
      sKeys.put("layout/popup_menu_header_item_0", LayoutIds.POPUP_MENU_HEADER_ITEM);
      sKeys.put("layout/popup_menu_radio_group_item_0", LayoutIds.POPUP_MENU_RADIO_GROUP_ITEM);
      sKeys.put("layout/popup_menu_radio_item_0", LayoutIds.POPUP_MENU_RADIO_ITEM);
      sKeys.put("layout/popup_menu_switch_item_0", LayoutIds.POPUP_MENU_SWITCH_ITEM);
      sKeys.put("layout/popup_menu_text_item_0", LayoutIds.POPUP_MENU_TEXT_ITEM);
      sKeys.put("layout/popup_menu_text_item_styled_0", LayoutIds.POPUP_MENU_TEXT_ITEM_STYLED);
      sKeys.put("layout/search_term_header_item_0", LayoutIds.SEARCH_TERM_HEADER_ITEM);
      sKeys.put("layout/search_term_item_0", LayoutIds.SEARCH_TERM_ITEM);
      sKeys.put("layout/unwrapping_screen_0", LayoutIds.UNWRAPPING_SCREEN);
    }
  }
}
