package com.ixtafen.games;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds no layouts itself and only passes its dependency mappers on to the data-binding runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // This module has no layouts of its own, so the lookup stays empty.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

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
    // With an empty table every lookup gives 0, so this method always returns null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // The lookup is always empty, so this path returns null for every id and the tag check is
    // never reached.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * No tag is this module's: the module has no layouts.
   */
  @Override
  public int getLayoutId(String tag) {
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
