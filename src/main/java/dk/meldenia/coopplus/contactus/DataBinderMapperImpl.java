/*
 * Maps the contact_us_screen layout to its binding. The resource id becomes local code 1 through
 * layoutCodes, and the root view's tag must be exactly "layout/contact_us_screen_0". A
 * ContactUsScreenBinding is then built from that single view. getLayoutId turns that tag back into
 * the resource id, and collectDependencies lists six mappers of other modules.
 */
package dk.meldenia.coopplus.contactus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lc.ContactUsLayoutIds;

import mc.ContactUsScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTACTUSSCREEN = 1;

  private static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(ContactUsLayoutIds.contact_us_screen, LAYOUT_CONTACTUSSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id other than contact_us_screen reads as 0 from the table, so the method returns null
    // without touching the view; for the mapped id the view must be non-null and tagged.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTUSSCREEN: {
          if ("layout/contact_us_screen_0".equals(tag)) {
            return new ContactUsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null in every case, including the mapped id once its first root is found to carry a
   * tag.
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
    // A null tag fails equals and falls through to 0.
    if ("layout/contact_us_screen_0".equals(tag)) return ContactUsLayoutIds.contact_us_screen;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
