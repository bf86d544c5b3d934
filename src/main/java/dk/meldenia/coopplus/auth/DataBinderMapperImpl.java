/*
 * Builds the data binding objects for the two auth layouts. A layout resource id is looked up in
 * layoutCodes to get a small local code, and the root view's tag is checked against that layout's
 * exact tag string. The matching binding class is then constructed. getLayoutId runs the other
 * way, from tag string back to resource id, and collectDependencies lists the mappers of other
 * modules.
 */
package dk.meldenia.coopplus.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import db.AuthLayoutIds;

import fb.ActivityRequestNewTokenBinding;
import fb.AuthScannerScreenBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREQUESTNEWTOKEN = 1;

  private static final int LAYOUT_AUTHSCANNERSCREEN = 2;

  /**
   * Maps a layout resource id to local code 1 or 2; SparseIntArray.get returns 0 for an id that
   * was never put, so the codes start at 1 and 0 means unmapped.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(AuthLayoutIds.activity_request_new_token, LAYOUT_ACTIVITYREQUESTNEWTOKEN);
    layoutCodes.put(AuthLayoutIds.auth_scanner_screen, LAYOUT_AUTHSCANNERSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.arch.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.ui.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.scanner.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.ui.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: AuthLayoutIds.auth_scanner_screen gives code 2, and a view tagged
   * "layout/auth_scanner_screen_0" becomes an AuthScannerScreenBinding. A null tag throws
   * RuntimeException and any other tag throws IllegalArgumentException; an unmapped id gives 0 and
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREQUESTNEWTOKEN: {
          if ("layout/activity_request_new_token_0".equals(tag)) {
            return new ActivityRequestNewTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_new_token is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHSCANNERSCREEN: {
          if ("layout/auth_scanner_screen_0".equals(tag)) {
            return new AuthScannerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_scanner_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input: a null or empty array or an unmapped id returns at once, and for
   * a mapped id only the first root's tag is checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognized tag matches neither string and yields 0.
    if ("layout/activity_request_new_token_0".equals(tag)) return AuthLayoutIds.activity_request_new_token;
    if ("layout/auth_scanner_screen_0".equals(tag)) return AuthLayoutIds.auth_scanner_screen;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
