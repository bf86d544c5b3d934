/*
 * Resolves this module's data-binding layouts in two directions: a layout resource id plus its
 * inflated root view becomes the binding object that wraps it, and a root view's tag string
 * becomes the layout id again. A SparseIntArray turns the resource ids from BonusViewIds into
 * local indices 1 to 13, and the switch in getDataBinder dispatches on those indices. getLayoutId
 * repeats the same thirteen tag strings, so the two methods must change together. Layouts this
 * module does not know give null or 0, and data binding then asks the mappers returned by
 * collectDependencies.
 */
package com.ixtafen.bonus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AmountCardBinding;
import app.binding2.AmountLinkBinding;
import app.binding2.VoucherItemBinding;
import app.binding2.ListHeaderBinding;
import app.binding2.BonusByCategoryItemBinding;
import app.binding2.BonusDetailBinding;
import app.binding2.BonusListBinding;
import app.binding2.BonusScreenBinding;
import app.binding2.BubbleLoadBinding;
import app.binding2.CoopProgressBindingImpl;
import app.binding2.TextToolbarLayoutBinding;
import app.binding2.ToolbarBubbleListBinding;
import app.binding2.ToolbarListBindingImpl;

import java.util.ArrayList;
import java.util.List;

import resources.BonusViewIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_BONUSBENEFITITEM = 1;

  private static final int LAYOUT_BONUSBENEFITSLISTITEM = 2;

  private static final int LAYOUT_BONUSBYCATEGORYITEM = 3;

  private static final int LAYOUT_BONUSBYMONTHITEM = 4;

  private static final int LAYOUT_BONUSFREEMIUMSCREEN = 5;

  private static final int LAYOUT_BONUSHEADERITEM = 6;

  private static final int LAYOUT_BONUSHISTORYSCREEN = 7;

  private static final int LAYOUT_BONUSOVERVIEWSCREEN = 8;

  private static final int LAYOUT_BONUSPARTNERHISTORYSCREEN = 9;

  private static final int LAYOUT_BONUSPROGRESSINFOFRAGMENT = 10;

  private static final int LAYOUT_BONUSSEGMENTATIONFREEMIUMOVERVIEWSCREEN = 11;

  private static final int LAYOUT_BONUSSEGMENTATIONOVERVIEWSCREEN = 12;

  private static final int LAYOUT_LISTITEMBONUSPROGRESS = 13;

  // Maps layout resource ids to the local indices used by the switch below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id is a key once. If two ids in BonusViewIds were equal, the later put would
    // overwrite the earlier index and the first layout would be sent to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusBenefitItem, LAYOUT_BONUSBENEFITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusBenefitsListItem, LAYOUT_BONUSBENEFITSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusByCategoryItem, LAYOUT_BONUSBYCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusByMonthItem, LAYOUT_BONUSBYMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusFreemiumScreen, LAYOUT_BONUSFREEMIUMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusHeaderItem, LAYOUT_BONUSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusHistoryScreen, LAYOUT_BONUSHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusOverviewScreen, LAYOUT_BONUSOVERVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusPartnerHistoryScreen, LAYOUT_BONUSPARTNERHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusProgressInfoFragment, LAYOUT_BONUSPROGRESSINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusSegmentationFreemiumOverviewScreen, LAYOUT_BONUSSEGMENTATIONFREEMIUMOVERVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.bonusSegmentationOverviewScreen, LAYOUT_BONUSSEGMENTATIONOVERVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BonusViewIds.listItemBonusProgress, LAYOUT_LISTITEMBONUSPROGRESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These six mappers are consulted for layout ids and tags this mapper answers with null or 0.
    // The list and its mapper instances are built anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.statements.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the lookup, so get returns 0 and the method
    // falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root carries no tag throws instead of returning null, so the caller
      // never mistakes it for a foreign layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 13 has a case that either returns a binding or throws, so only
      // unknown layout ids reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_BONUSBENEFITITEM: {
          // The tag must equal this exact string. A root with any other tag throws
          // IllegalArgumentException even though the layout id matched, and the message carries
          // the received tag.
          if ("layout/bonus_benefit_item_0".equals(tag)) {
            return new VoucherItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_benefit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSBENEFITSLISTITEM: {
          if ("layout/bonus_benefits_list_item_0".equals(tag)) {
            return new ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_benefits_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSBYCATEGORYITEM: {
          if ("layout/bonus_by_category_item_0".equals(tag)) {
            return new BonusByCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSBYMONTHITEM: {
          if ("layout/bonus_by_month_item_0".equals(tag)) {
            return new AmountCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSFREEMIUMSCREEN: {
          if ("layout/bonus_freemium_screen_0".equals(tag)) {
            return new BonusScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_freemium_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSHEADERITEM: {
          if ("layout/bonus_header_item_0".equals(tag)) {
            return new AmountLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSHISTORYSCREEN: {
          if ("layout/bonus_history_screen_0".equals(tag)) {
            return new BubbleLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSOVERVIEWSCREEN: {
          if ("layout/bonus_overview_screen_0".equals(tag)) {
            return new BonusDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPARTNERHISTORYSCREEN: {
          if ("layout/bonus_partner_history_screen_0".equals(tag)) {
            return new BonusListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_partner_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPROGRESSINFOFRAGMENT: {
          if ("layout/bonus_progress_info_fragment_0".equals(tag)) {
            return new TextToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_progress_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSSEGMENTATIONFREEMIUMOVERVIEWSCREEN: {
          if ("layout/bonus_segmentation_freemium_overview_screen_0".equals(tag)) {
            return new ToolbarBubbleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_segmentation_freemium_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSSEGMENTATIONOVERVIEWSCREEN: {
          if ("layout/bonus_segmentation_overview_screen_0".equals(tag)) {
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_segmentation_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBONUSPROGRESS: {
          if ("layout/list_item_bonus_progress_0".equals(tag)) {
            return new CoopProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bonus_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's thirteen layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked. No case builds a binding here, so
    // even a tagged, known layout returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of each of this module's binding tags; 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tags are compared one at a time, in order. A null tag fails every equals and reaches 0.
    // For example, "layout/bonus_header_item_0" returns BonusViewIds.bonusHeaderItem, which the
    // lookup above maps to index 6.
    if ("layout/bonus_benefit_item_0".equals(tag)) {
      return BonusViewIds.bonusBenefitItem;
    }
    if ("layout/bonus_benefits_list_item_0".equals(tag)) {
      return BonusViewIds.bonusBenefitsListItem;
    }
    if ("layout/bonus_by_category_item_0".equals(tag)) {
      return BonusViewIds.bonusByCategoryItem;
    }
    if ("layout/bonus_by_month_item_0".equals(tag)) {
      return BonusViewIds.bonusByMonthItem;
    }
    if ("layout/bonus_freemium_screen_0".equals(tag)) {
      return BonusViewIds.bonusFreemiumScreen;
    }
    if ("layout/bonus_header_item_0".equals(tag)) {
      return BonusViewIds.bonusHeaderItem;
    }
    if ("layout/bonus_history_screen_0".equals(tag)) {
      return BonusViewIds.bonusHistoryScreen;
    }
    if ("layout/bonus_overview_screen_0".equals(tag)) {
      return BonusViewIds.bonusOverviewScreen;
    }
    if ("layout/bonus_partner_history_screen_0".equals(tag)) {
      return BonusViewIds.bonusPartnerHistoryScreen;
    }
    if ("layout/bonus_progress_info_fragment_0".equals(tag)) {
      return BonusViewIds.bonusProgressInfoFragment;
    }
    if ("layout/bonus_segmentation_freemium_overview_screen_0".equals(tag)) {
      return BonusViewIds.bonusSegmentationFreemiumOverviewScreen;
    }
    if ("layout/bonus_segmentation_overview_screen_0".equals(tag)) {
      return BonusViewIds.bonusSegmentationOverviewScreen;
    }
    if ("layout/list_item_bonus_progress_0".equals(tag)) {
      return BonusViewIds.listItemBonusProgress;
    }
    // Returning 0 leaves the tag to the dependency mappers.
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
