/*
 * Builds the binding for the single blobs layout, blob_view, from a layout resource id and its
 * tagged root view or views, and maps the tag string back to the resource id. The one entry in
 * layoutCodes gives local code 1. An id absent from the table reads as 0, which makes both
 * getDataBinder methods return null. collectDependencies lists four mappers from other modules.
 */
package dk.meldenia.coopplus.blobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mb.BlobsLayoutIds;

import nb.BlobViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BLOBVIEW = 1;

  private static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(BlobsLayoutIds.blob_view, LAYOUT_BLOBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLOBVIEW: {
          if ("layout/blob_view_0".equals(tag)) {
            // BlobViewBinding is built from a View array, so the single root is wrapped in a
            // one-element array, the same form the View[] overload passes through unchanged.
            return new BlobViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for blob_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked and decides the layout; the other roots are passed on
      // to the binding as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLOBVIEW: {
          if ("layout/blob_view_0".equals(tag)) {
            return new BlobViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for blob_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any tag other than this exact string, including null, yields 0.
    if ("layout/blob_view_0".equals(tag)) return BlobsLayoutIds.blob_view;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
