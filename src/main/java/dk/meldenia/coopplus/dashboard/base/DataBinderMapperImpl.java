/*
 * Maps the dashboard module's two layouts, dashboard_screen and tabbar_item, to their generated
 * binding classes. An unknown layout id yields null, and a known one needs a root tag equal to
 * "layout/<name>_0", or an exception is thrown. Both bindings take a single View. getLayoutId
 * compares tags directly instead of using a map, and collectDependencies lists six further
 * mappers, including the core UI one.
 */
package dk.meldenia.coopplus.dashboard.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gf.DashboardScreenBinding;
import gf.TabbarItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0.
   */
  private static final int LAYOUT_DASHBOARDSCREEN = 1;

  private static final int LAYOUT_TABBARITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ff.R.layout.dashboard_screen, LAYOUT_DASHBOARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ff.R.layout.tabbar_item, LAYOUT_TABBARITEM);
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
        case  LAYOUT_DASHBOARDSCREEN: {
          if ("layout/dashboard_screen_0".equals(tag)) {
            return new DashboardScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_TABBARITEM: {
          if ("layout/tabbar_item_0".equals(tag)) {
            return new TabbarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tabbar_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Neither layout has an array-based case, so for a known layout only the first view's tag is
    // checked for null, and the method returns null either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New instances are built on each call, and the capacity of 6 matches the six entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.arch.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.ui.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, returns 0, and calling equals on the literal keeps a null tag
    // from throwing.
    if ("layout/dashboard_screen_0".equals(tag)) return ff.R.layout.dashboard_screen;
    if ("layout/tabbar_item_0".equals(tag)) return ff.R.layout.tabbar_item;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
