/*
 * Resolves data binding for one layout, more_menu_screen. The lookup maps its global layout id to
 * local index 1, and getDataBinder checks the root view's tag before creating a
 * BubbleListBindingImpl. collectDependencies lists the four other mappers, whose layouts this one
 * does not bind. getLayoutId maps the tag back to the layout id.
 */
package com.ixtafen.moremenu.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ro.quarevio.store.R;

import app.ui.bubble.BubbleListBindingImpl;

/**
 * The more menu module's mapper (the app module's mapper lists it): it binds more_menu_screen; the
 * menu's rows (menu_header, menu_item) are the core.arch module's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_MOREMENUSCREEN = 1;

  // Maps global layout ids to this module's local layout indices.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_screen, LAYOUT_MOREMENUSCREEN);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged view of this layout throws a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MOREMENUSCREEN: {
          // Only this exact tag matches; any other tag on this layout throws instead of falling
          // through to null.
          if ("layout/more_menu_screen_0".equals(tag)) {
            return new BubbleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_screen is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for any layout id that is not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // more_menu_screen has no multi-view binding, so a known id with a tag still returns null.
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
    // This reverses the tag check, and any other tag gives 0.
    return "layout/more_menu_screen_0".equals(tag) ? R.layout.more_menu_screen : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are mapped here, so every id gives null.
    return null;
  }
}
