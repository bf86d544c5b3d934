/*
 * Maps this feedback module's three layouts to their binding classes. It uses an id-to-local-index
 * lookup, a check of the root's tag, and a reverse map from tag to id. Two of its bindings are
 * built from an array of root views. The single-view path wraps the view in a one-element array
 * for them, and the View[] path handles exactly those two. Ids outside the module give null.
 */
package com.ixtafen.customerfeedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.feedback.DrawableIds;

import databinding.CheckBoxBindingImpl;
import databinding.FeedbackBindingImpl;
import databinding.SmileyRatingBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because a missing SparseIntArray key reads as 0. LAYOUT_FIRSTDRAWABLE is
   * handled only by the single-view getDataBinder.
   */
  private static final int LAYOUT_FIRSTDRAWABLE = 1;

  private static final int LAYOUT_SECONDDRAWABLE = 2;

  private static final int LAYOUT_THIRDDRAWABLE = 3;

  // Maps global layout ids to this module's local layout indices.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DrawableIds.firstDrawable, LAYOUT_FIRSTDRAWABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DrawableIds.secondDrawable, LAYOUT_SECONDDRAWABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DrawableIds.thirdDrawable, LAYOUT_THIRDDRAWABLE);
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
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FIRSTDRAWABLE: {
          if ("layout/customer_feedback_option_0".equals(tag)) {
            return new CheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_feedback_option is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDDRAWABLE: {
          if ("layout/view_customer_feedback_0".equals(tag)) {
            // FeedbackBindingImpl is constructed from a View[], so the lone root is wrapped as new
            // View[]{view}. The array overload below uses the same constructor with the caller's
            // array.
            return new FeedbackBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_customer_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDDRAWABLE: {
          if ("layout/view_smiley_rating_0".equals(tag)) {
            return new SmileyRatingBarBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_smiley_rating is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Example: DrawableIds.thirdDrawable gives 3, so with the tag "layout/view_smiley_rating_0" on
    // view[0] the whole array goes to SmileyRatingBarBinding. DrawableIds.firstDrawable gives 1,
    // which matches no case here and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first root's tag is read, and it decides the layout for the whole array. The other
    // roots' tags are not checked.
    final Object tag = view[0].getTag();
    if(tag == null) {
        throw new RuntimeException("view must have a tag");
    }
    switch(localizedLayoutId) {
      case  LAYOUT_SECONDDRAWABLE: {
        if ("layout/view_customer_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_THIRDDRAWABLE: {
        if ("layout/view_smiley_rating_0".equals(tag)) {
          return new SmileyRatingBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_smiley_rating is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null is filtered out first because a switch on a String throws NullPointerException on null.
    // Any other tag not listed returns 0.
    switch (tag) {
      case "layout/customer_feedback_option_0": return DrawableIds.firstDrawable;
      case "layout/view_customer_feedback_0": return DrawableIds.secondDrawable;
      case "layout/view_smiley_rating_0": return DrawableIds.thirdDrawable;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
