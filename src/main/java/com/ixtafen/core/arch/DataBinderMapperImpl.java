/*
 * Turns a layout resource id and its inflated root into the matching binding, and a root's tag
 * string back into a layout id, for the fifteen layouts listed in ArchViewIds. In the forward
 * direction, a resource id becomes a local index from 1 to 15 in a SparseIntArray. A switch case
 * then checks the tag and calls the binding's constructor. The reverse direction uses a separate
 * HashMap from tag string to resource id, kept in a nested class, so every tag string appears in
 * both places and they must stay in step. Only generic_web_view_base_layout can also be bound from
 * an array of root views.
 */
package com.ixtafen.core.arch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding4.BubbleLoadBinding;
import app.binding4.CardBinding;
import app.binding4.DetailRowBindingImpl;
import app.binding4.ItemActionBindingImpl;
import app.binding4.LinearContainerBinding;
import app.binding4.LottieAnimationBinding;
import app.binding4.RowBinding;
import app.binding4.ScrollDetailBinding;
import app.binding4.SimpleCounterBindingImpl;
import app.binding4.ThumbnailCardBindingImpl;
import app.binding4.TitleBinding;
import app.binding4.ToolbarPagerBindingImpl;
import app.binding4.ToolbarScreenBinding;
import app.binding4.WebViewBinding;
import app.binding4.WebViewStatusBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because a missing key reads back from the SparseIntArray as 0.
   */
  private static final int LAYOUT_GENERICWEBVIEWBASELAYOUT = 1;

  private static final int LAYOUT_GENERICWEBVIEWSCREEN = 2;

  private static final int LAYOUT_GENERICWEBVIEWTABSCREEN = 3;

  private static final int LAYOUT_ILLUSTRATIONDIALOG = 4;

  private static final int LAYOUT_LISTITEMLOADING = 5;

  private static final int LAYOUT_LISTITEMMONTHHEADER = 6;

  private static final int LAYOUT_LISTITEMSEEMORE = 7;

  private static final int LAYOUT_LISTITEMTEXT = 8;

  private static final int LAYOUT_MENUHEADER = 9;

  private static final int LAYOUT_MENUITEM = 10;

  private static final int LAYOUT_SNACKBARLAYOUT = 11;

  private static final int LAYOUT_WIZARDDIALOG = 12;

  private static final int LAYOUT_WIZARDILLUSTRATIONDRAWABLE = 13;

  private static final int LAYOUT_WIZARDILLUSTRATIONLOTTIE = 14;

  private static final int LAYOUT_WIZARDSTEPITEM = 15;

  // Maps layout resource ids to the local indices used by the switches below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // The keys come from ArchViewIds. If two resource ids were equal, the later put would win and
    // the earlier layout would dispatch to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.genericWebViewBaseLayout, LAYOUT_GENERICWEBVIEWBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.genericWebViewScreen, LAYOUT_GENERICWEBVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.genericWebViewTabScreen, LAYOUT_GENERICWEBVIEWTABSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.illustrationDialog, LAYOUT_ILLUSTRATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.listItemLoading, LAYOUT_LISTITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.listItemMonthHeader, LAYOUT_LISTITEMMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.listItemSeeMore, LAYOUT_LISTITEMSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.listItemText, LAYOUT_LISTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.menuHeader, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.menuItem, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.snackbarLayout, LAYOUT_SNACKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.wizardDialog, LAYOUT_WIZARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.wizardIllustrationDrawable, LAYOUT_WIZARDILLUSTRATIONDRAWABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.wizardIllustrationLottie, LAYOUT_WIZARDILLUSTRATIONLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ArchViewIds.wizardStepItem, LAYOUT_WIZARDSTEPITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These three mappers are asked about layouts this mapper does not own. A new list with new
    // instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup result of 0 means the id belongs to another module, and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GENERICWEBVIEWBASELAYOUT: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            // ToolbarScreenBinding takes an array of roots, so the single root is wrapped in a
            // one-element array. The View[] overload below passes its array straight through.
            return new ToolbarScreenBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
        // Each remaining case passes the single view to its binding's constructor. Each throws
        // IllegalArgumentException, naming the received value, when the tag differs from its exact
        // string.
        case  LAYOUT_GENERICWEBVIEWSCREEN: {
          if ("layout/generic_web_view_screen_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICWEBVIEWTABSCREEN: {
          if ("layout/generic_web_view_tab_screen_0".equals(tag)) {
            return new WebViewStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_tab_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ILLUSTRATIONDIALOG: {
          if ("layout/illustration_dialog_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for illustration_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOADING: {
          if ("layout/list_item_loading_0".equals(tag)) {
            return new BubbleLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMONTHHEADER: {
          if ("layout/list_item_month_header_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEEMORE: {
          if ("layout/list_item_see_more_0".equals(tag)) {
            return new RowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEXT: {
          if ("layout/list_item_text_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUHEADER: {
          if ("layout/menu_header_0".equals(tag)) {
            return new SimpleCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new ThumbnailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARLAYOUT: {
          if ("layout/snackbar_layout_0".equals(tag)) {
            return new DetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDDIALOG: {
          if ("layout/wizard_dialog_0".equals(tag)) {
            return new ToolbarPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDILLUSTRATIONDRAWABLE: {
          if ("layout/wizard_illustration_drawable_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_illustration_drawable is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDILLUSTRATIONLOTTIE: {
          if ("layout/wizard_illustration_lottie_0".equals(tag)) {
            return new LottieAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_illustration_lottie is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDSTEPITEM: {
          if ("layout/wizard_step_item_0".equals(tag)) {
            return new ScrollDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_step_item is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids outside the lookup reach here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the base web layout is handled for several roots. Any other known layout with a
      // tagged first view falls out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_GENERICWEBVIEWBASELAYOUT: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            // The whole array goes to the constructor, while the single-view path builds a
            // one-element array.
            return new ToolbarScreenBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The layout id of a root view's tag ("layout/<name>_0"), 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map lookup would give the same result.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/menu_item_0" returns ArchViewIds.menuItem, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to index 10. An unknown tag gets null from the map, and the
    // null check turns it into 0 instead of failing on unboxing.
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
   * The map sits in a nested class, so Java builds it on the first call to getLayoutId and not
   * when the mapper class loads. Its fifteen keys must match the tags tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/generic_web_view_base_layout_0", ArchViewIds.genericWebViewBaseLayout);
      sKeys.put("layout/generic_web_view_screen_0", ArchViewIds.genericWebViewScreen);
      sKeys.put("layout/generic_web_view_tab_screen_0", ArchViewIds.genericWebViewTabScreen);
      sKeys.put("layout/illustration_dialog_0", ArchViewIds.illustrationDialog);
      sKeys.put("layout/list_item_loading_0", ArchViewIds.listItemLoading);
      sKeys.put("layout/list_item_month_header_0", ArchViewIds.listItemMonthHeader);
      sKeys.put("layout/list_item_see_more_0", ArchViewIds.listItemSeeMore);
      sKeys.put("layout/list_item_text_0", ArchViewIds.listItemText);
      sKeys.put("layout/menu_header_0", ArchViewIds.menuHeader);
      sKeys.put("layout/menu_item_0", ArchViewIds.menuItem);
      sKeys.put("layout/snackbar_layout_0", ArchViewIds.snackbarLayout);
      sKeys.put("layout/wizard_dialog_0", ArchViewIds.wizardDialog);
      sKeys.put("layout/wizard_illustration_drawable_0", ArchViewIds.wizardIllustrationDrawable);
      sKeys.put("layout/wizard_illustration_lottie_0", ArchViewIds.wizardIllustrationLottie);
      sKeys.put("layout/wizard_step_item_0", ArchViewIds.wizardStepItem);
    }
  }
}
