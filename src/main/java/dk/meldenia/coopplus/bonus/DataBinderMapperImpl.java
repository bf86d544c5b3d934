/*
 * Resolves binding objects for seven bonus layouts. A layout resource id is turned into a local
 * code from 1 to 7 through layoutCodes. The root view's tag is then compared with that layout's
 * exact tag string, and the matching binding class is constructed from the single root view.
 * getLayoutId performs the reverse lookup from tag to resource id, and collectDependencies returns
 * nine mappers of other modules. The table is static and filled once when the class loads.
 */
package dk.meldenia.coopplus.bonus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ob.BonusLayoutIds;

import wb.BonusByCategoryItemBinding;
import wb.BonusByMonthItemBinding;
import wb.BonusFreemiumScreenBinding;
import wb.BonusHistoryScreenBinding;
import wb.BonusOverviewScreenBinding;
import wb.BonusPartnerHistoryScreenBinding;
import wb.BonusProgressInfoFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BONUSBYCATEGORYITEM = 1;

  private static final int LAYOUT_BONUSBYMONTHITEM = 2;

  private static final int LAYOUT_BONUSFREEMIUMSCREEN = 3;

  private static final int LAYOUT_BONUSHISTORYSCREEN = 4;

  private static final int LAYOUT_BONUSOVERVIEWSCREEN = 5;

  private static final int LAYOUT_BONUSPARTNERHISTORYSCREEN = 6;

  private static final int LAYOUT_BONUSPROGRESSINFOFRAGMENT = 7;

  /**
   * Keyed by layout resource id and valued by the local codes above; capacity 7 matches the seven
   * entries put below. A lookup for any other id returns SparseIntArray's default of 0, so 0 is
   * never used as a code.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(BonusLayoutIds.bonus_by_category_item, LAYOUT_BONUSBYCATEGORYITEM);
    layoutCodes.put(BonusLayoutIds.bonus_by_month_item, LAYOUT_BONUSBYMONTHITEM);
    layoutCodes.put(BonusLayoutIds.bonus_freemium_screen, LAYOUT_BONUSFREEMIUMSCREEN);
    layoutCodes.put(BonusLayoutIds.bonus_history_screen, LAYOUT_BONUSHISTORYSCREEN);
    layoutCodes.put(BonusLayoutIds.bonus_overview_screen, LAYOUT_BONUSOVERVIEWSCREEN);
    layoutCodes.put(BonusLayoutIds.bonus_partner_history_screen, LAYOUT_BONUSPARTNERHISTORYSCREEN);
    layoutCodes.put(BonusLayoutIds.bonus_progress_info_fragment, LAYOUT_BONUSPROGRESSINFOFRAGMENT);
  }

  /**
   * Builds a fresh list on every call, sized to the nine mappers it adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.arch.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.ui.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.devicebinding.domain.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.statements.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.ui.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A mapped id selects exactly one case, and each case accepts only its own tag, so a view tagged
   * for a different bonus layout fails even though both ids are in the table. Example:
   * bonus_history_screen gives code 4. A root tagged "layout/bonus_history_screen_0" yields a
   * BonusHistoryScreenBinding, while a root tagged "layout/bonus_overview_screen_0" throws
   * IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails before the switch with RuntimeException, separate from the
      // IllegalArgumentException thrown for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BONUSBYCATEGORYITEM: {
          if ("layout/bonus_by_category_item_0".equals(tag)) {
            return new BonusByCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSBYMONTHITEM: {
          if ("layout/bonus_by_month_item_0".equals(tag)) {
            return new BonusByMonthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSFREEMIUMSCREEN: {
          if ("layout/bonus_freemium_screen_0".equals(tag)) {
            return new BonusFreemiumScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_freemium_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSHISTORYSCREEN: {
          if ("layout/bonus_history_screen_0".equals(tag)) {
            return new BonusHistoryScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSOVERVIEWSCREEN: {
          if ("layout/bonus_overview_screen_0".equals(tag)) {
            return new BonusOverviewScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPARTNERHISTORYSCREEN: {
          if ("layout/bonus_partner_history_screen_0".equals(tag)) {
            return new BonusPartnerHistoryScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_partner_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPROGRESSINFOFRAGMENT: {
          if ("layout/bonus_progress_info_fragment_0".equals(tag)) {
            return new BonusProgressInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bonus_progress_info_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id missing from layoutCodes, since every mapped code returns or throws
    // inside its case.
    return null;
  }

  /**
   * There is no switch here, so every path returns null. A null or empty array returns before any
   * lookup, and for a mapped id the first root must still carry a tag or RuntimeException is
   * thrown.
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
    // Compares the tag against each known string in turn and returns the first match's resource
    // id; a null or unknown tag matches none and yields 0.
    if ("layout/bonus_by_category_item_0".equals(tag)) return BonusLayoutIds.bonus_by_category_item;
    if ("layout/bonus_by_month_item_0".equals(tag)) return BonusLayoutIds.bonus_by_month_item;
    if ("layout/bonus_freemium_screen_0".equals(tag)) return BonusLayoutIds.bonus_freemium_screen;
    if ("layout/bonus_history_screen_0".equals(tag)) return BonusLayoutIds.bonus_history_screen;
    if ("layout/bonus_overview_screen_0".equals(tag)) return BonusLayoutIds.bonus_overview_screen;
    if ("layout/bonus_partner_history_screen_0".equals(tag)) return BonusLayoutIds.bonus_partner_history_screen;
    if ("layout/bonus_progress_info_fragment_0".equals(tag)) return BonusLayoutIds.bonus_progress_info_fragment;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
