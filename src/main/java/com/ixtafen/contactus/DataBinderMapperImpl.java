/*
 * Binds the single contact-us screen layout. The layout id from ContactUsLayoutIds plus a root
 * view tagged "layout/contact_us_screen_0" yields a ToolbarActionsBinding, and getLayoutId maps
 * that tag back to the same id. Any other id or tag gives null or 0, which lets the dependency
 * mappers answer.
 */
package com.ixtafen.contactus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.contactus.ContactUsLayoutIds;

import app.ui.toolbar.ToolbarActionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The index is 1, not 0, because the lookup returns 0 for an unknown id and getDataBinder treats
   * 0 as foreign.
   */
  private static final int LAYOUT_CONTACTUSSCREEN = 1;

  // Maps layout resource ids to the local indices used by the switch below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ContactUsLayoutIds.layoutId, LAYOUT_CONTACTUSSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New instances of these four mappers are returned on each call. They are consulted for
    // layouts outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTUSSCREEN: {
          // Any tag other than this exact string throws, even when the layout id matched.
          if ("layout/contact_us_screen_0".equals(tag)) {
            return new ToolbarActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only checks that the first view is tagged. No binding is built from an array here, so this
      // overload returns null for every input that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, because equals is called on the literal and returns false for null.
    return "layout/contact_us_screen_0".equals(tag) ? ContactUsLayoutIds.layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
