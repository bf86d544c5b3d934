/*
 * Maps three scanner layouts to their binding classes for data binding. Named constants 1 to 3 are
 * the local indices the static table assigns to the layouts' resource ids. getDataBinder(View)
 * switches on the index, requires the root view's tag to equal that layout's "layout/<name>_0"
 * string and then constructs ScannerListBinding, ScannerButtonStateBinding or
 * ScannerRadioItemBinding. getLayoutId maps those same tags back to resource ids, and
 * collectDependencies lists four mappers of other modules and libraries.
 */
package com.ixtafen.scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.scanner.ui.ScannerLayouts;

import scanner.databinding.ScannerListBinding;
import scanner.databinding.ScannerButtonStateBinding;
import scanner.databinding.ScannerRadioItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because layoutIds.get returns 0 for an id with no entry, which the
   * binder methods read as not mapped.
   */
  private static final int LAYOUT_BASICMULTIPLESCANNERVIEW = 1;

  private static final int LAYOUT_DEBUGSCANNERSWITCH = 2;

  private static final int LAYOUT_MULTIPLESCANNERITEM = 3;

  /**
   * Filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  // Maps layout resource ids to this module's binder indices
  static {
    layoutIds.put(ScannerLayouts.BASIC_MULTIPLE_SCANNER_VIEW, LAYOUT_BASICMULTIPLESCANNERVIEW);
    layoutIds.put(ScannerLayouts.DEBUG_SCANNER_SWITCH, LAYOUT_DEBUGSCANNERSWITCH);
    layoutIds.put(ScannerLayouts.MULTIPLE_SCANNER_ITEM, LAYOUT_MULTIPLESCANNERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: DEBUG_SCANNER_SWITCH gives 2; a root tagged "layout/debug_scanner_switch_0" yields
    // a ScannerButtonStateBinding, and any other tag throws naming debug_scanner_switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASICMULTIPLESCANNERVIEW: {
          if ("layout/basic_multiple_scanner_view_0".equals(tag)) {
            return new ScannerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basic_multiple_scanner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGSCANNERSWITCH: {
          if ("layout/debug_scanner_switch_0".equals(tag)) {
            return new ScannerButtonStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for debug_scanner_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLESCANNERITEM: {
          if ("layout/multiple_scanner_item_0".equals(tag)) {
            return new ScannerRadioItemBinding(bindingComponent, view);
          }
          // Throwing here keeps a mismatched tag from falling out of the switch into return null.
          throw new IllegalArgumentException("The tag for multiple_scanner_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch constructs a binding from several views, so after the tag check this is always
    // null.
    return null;
  }

  /**
   * The layout id for a root tag of this module's layouts ("layout/<name>_0"); 0 for other tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/basic_multiple_scanner_view_0".equals(tag)) {
      return ScannerLayouts.BASIC_MULTIPLE_SCANNER_VIEW;
    }
    if ("layout/debug_scanner_switch_0".equals(tag)) {
      return ScannerLayouts.DEBUG_SCANNER_SWITCH;
    }
    if ("layout/multiple_scanner_item_0".equals(tag)) {
      return ScannerLayouts.MULTIPLE_SCANNER_ITEM;
    }
    // A null tag, or any other tag including another module's, returns 0.
    return 0;
  }

  /**
   * Field names are kept by the app-wide BR class; this module keeps no lookup of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId gets null.
    return null;
  }
}
