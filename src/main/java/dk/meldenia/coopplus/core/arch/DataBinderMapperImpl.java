/*
 * Resolves binding objects for sixteen core arch layouts, from prompt and web view screens to list
 * items, menu rows and wizard dialogs. A layout resource id maps through layoutCodes to a local
 * code from 1 to 16, and the root view's tag must equal that layout's exact tag string before the
 * binding is built. generic_web_view_base_layout and wizard_step_buttons have bindings that take
 * an array of roots, so the View[] overload serves them too. getLayoutId maps tags back to ids,
 * and collectDependencies lists five other mappers.
 */
package dk.meldenia.coopplus.core.arch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import qc.BasePromptScreenBinding;
import qc.GenericWebViewBaseLayoutBinding;
import qc.GenericWebViewScreenBinding;
import qc.GenericWebViewTabScreenBinding;
import qc.ItemStepPageIndicatorBinding;
import qc.ListFullScreenItemStepBinding;
import qc.ListItemLoadingBinding;
import qc.ListItemMonthHeaderBinding;
import qc.ListItemSeeMoreBinding;
import qc.ListItemStepBinding;
import qc.ListItemTextBinding;
import qc.MenuHeaderBinding;
import qc.MenuItemBinding;
import qc.WizardDialogBinding;
import qc.WizardFullscreenDialogBinding;
import qc.WizardStepButtonsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run consecutively from 1, one per layout in alphabetical order of layout name, and
   * serve only as switch labels; 0 stays free because layoutCodes returns it for an unmapped id.
   */
  private static final int LAYOUT_BASEPROMPTSCREEN = 1;

  private static final int LAYOUT_GENERICWEBVIEWBASELAYOUT = 2;

  private static final int LAYOUT_GENERICWEBVIEWSCREEN = 3;

  private static final int LAYOUT_GENERICWEBVIEWTABSCREEN = 4;

  private static final int LAYOUT_ITEMSTEPPAGEINDICATOR = 5;

  private static final int LAYOUT_LISTFULLSCREENITEMSTEP = 6;

  private static final int LAYOUT_LISTITEMLOADING = 7;

  private static final int LAYOUT_LISTITEMMONTHHEADER = 8;

  private static final int LAYOUT_LISTITEMSEEMORE = 9;

  private static final int LAYOUT_LISTITEMSTEP = 10;

  private static final int LAYOUT_LISTITEMTEXT = 11;

  private static final int LAYOUT_MENUHEADER = 12;

  private static final int LAYOUT_MENUITEM = 13;

  private static final int LAYOUT_WIZARDDIALOG = 14;

  private static final int LAYOUT_WIZARDFULLSCREENDIALOG = 15;

  private static final int LAYOUT_WIZARDSTEPBUTTONS = 16;

  /**
   * Filled once in the static block with all sixteen pairs, matching its capacity. A new layout
   * needs an entry here, a new code, a case in getDataBinder and a line in getLayoutId; otherwise
   * it resolves to 0 and returns null.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(16);

  static {
    layoutCodes.put(CoreArchLayoutIds.base_prompt_screen, LAYOUT_BASEPROMPTSCREEN);
    layoutCodes.put(CoreArchLayoutIds.generic_web_view_base_layout, LAYOUT_GENERICWEBVIEWBASELAYOUT);
    layoutCodes.put(CoreArchLayoutIds.generic_web_view_screen, LAYOUT_GENERICWEBVIEWSCREEN);
    layoutCodes.put(CoreArchLayoutIds.generic_web_view_tab_screen, LAYOUT_GENERICWEBVIEWTABSCREEN);
    layoutCodes.put(CoreArchLayoutIds.item_step_page_indicator, LAYOUT_ITEMSTEPPAGEINDICATOR);
    layoutCodes.put(CoreArchLayoutIds.list_full_screen_item_step, LAYOUT_LISTFULLSCREENITEMSTEP);
    layoutCodes.put(CoreArchLayoutIds.list_item_loading, LAYOUT_LISTITEMLOADING);
    layoutCodes.put(CoreArchLayoutIds.list_item_month_header, LAYOUT_LISTITEMMONTHHEADER);
    layoutCodes.put(CoreArchLayoutIds.list_item_see_more, LAYOUT_LISTITEMSEEMORE);
    layoutCodes.put(CoreArchLayoutIds.list_item_step, LAYOUT_LISTITEMSTEP);
    layoutCodes.put(CoreArchLayoutIds.list_item_text, LAYOUT_LISTITEMTEXT);
    layoutCodes.put(CoreArchLayoutIds.menu_header, LAYOUT_MENUHEADER);
    layoutCodes.put(CoreArchLayoutIds.menu_item, LAYOUT_MENUITEM);
    layoutCodes.put(CoreArchLayoutIds.wizard_dialog, LAYOUT_WIZARDDIALOG);
    layoutCodes.put(CoreArchLayoutIds.wizard_fullscreen_dialog, LAYOUT_WIZARDFULLSCREENDIALOG);
    layoutCodes.put(CoreArchLayoutIds.wizard_step_buttons, LAYOUT_WIZARDSTEPBUTTONS);
  }

  /**
   * A new list is built on each call with the five mappers in this order; the capacity of 5
   * matches.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.ui.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: list_item_step maps to code 10, and a root tagged "layout/list_item_step_0" produces
   * a ListItemStepBinding. A root tagged "layout/list_item_text_0" throws IllegalArgumentException
   * instead, because each case accepts only its own tag. An id not in the table gives 0 and
   * returns null before the view is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case; a null tag throws RuntimeException before
      // any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact tag match returns a new binding, and anything
        // else throws IllegalArgumentException naming the received tag, so no case falls through
        // to the next.
        case  LAYOUT_BASEPROMPTSCREEN: {
          if ("layout/base_prompt_screen_0".equals(tag)) {
            return new BasePromptScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_prompt_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICWEBVIEWBASELAYOUT: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            // This binding takes a View[], so the single root is wrapped; the View[] getDataBinder handles
            // the multi-root form of the same layout.
            return new GenericWebViewBaseLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICWEBVIEWSCREEN: {
          if ("layout/generic_web_view_screen_0".equals(tag)) {
            return new GenericWebViewScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICWEBVIEWTABSCREEN: {
          if ("layout/generic_web_view_tab_screen_0".equals(tag)) {
            return new GenericWebViewTabScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_tab_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPPAGEINDICATOR: {
          if ("layout/item_step_page_indicator_0".equals(tag)) {
            return new ItemStepPageIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_step_page_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFULLSCREENITEMSTEP: {
          if ("layout/list_full_screen_item_step_0".equals(tag)) {
            return new ListFullScreenItemStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_full_screen_item_step is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOADING: {
          if ("layout/list_item_loading_0".equals(tag)) {
            return new ListItemLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMONTHHEADER: {
          if ("layout/list_item_month_header_0".equals(tag)) {
            return new ListItemMonthHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEEMORE: {
          if ("layout/list_item_see_more_0".equals(tag)) {
            return new ListItemSeeMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTEP: {
          if ("layout/list_item_step_0".equals(tag)) {
            return new ListItemStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_step is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEXT: {
          if ("layout/list_item_text_0".equals(tag)) {
            return new ListItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUHEADER: {
          if ("layout/menu_header_0".equals(tag)) {
            return new MenuHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDDIALOG: {
          if ("layout/wizard_dialog_0".equals(tag)) {
            return new WizardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDFULLSCREENDIALOG: {
          if ("layout/wizard_fullscreen_dialog_0".equals(tag)) {
            return new WizardFullscreenDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wizard_fullscreen_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDSTEPBUTTONS: {
          if ("layout/wizard_step_buttons_0".equals(tag)) {
            // wizard_step_buttons is the other layout whose binding constructor takes a View
            // array, hence the one-element wrap here.
            return new WizardStepButtonsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for wizard_step_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes, since each of the sixteen cases returns or
    // throws.
    return null;
  }

  /**
   * Only the two array-built layouts have cases here. Example: wizard_step_buttons gives code 16,
   * and with views[0] tagged "layout/wizard_step_buttons_0" the whole array goes to
   * WizardStepButtonsBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards views[0] below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table serves both overloads, so the codes matched here are the same as in the
    // single-view method.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag decides the layout; the other roots in the array are passed on
      // as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GENERICWEBVIEWBASELAYOUT: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            return new GenericWebViewBaseLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIZARDSTEPBUTTONS: {
          if ("layout/wizard_step_buttons_0".equals(tag)) {
            return new WizardStepButtonsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wizard_step_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for mapped ids other than codes 2 and 16, after
    // their first root passed the null-tag check.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A chain of exact string comparisons, one per layout in the same order as layoutCodes; the
    // first match wins. A null or unrecognized tag returns 0, the same value layoutCodes gives for
    // an unmapped id.
    if ("layout/base_prompt_screen_0".equals(tag)) return CoreArchLayoutIds.base_prompt_screen;
    if ("layout/generic_web_view_base_layout_0".equals(tag)) return CoreArchLayoutIds.generic_web_view_base_layout;
    if ("layout/generic_web_view_screen_0".equals(tag)) return CoreArchLayoutIds.generic_web_view_screen;
    if ("layout/generic_web_view_tab_screen_0".equals(tag)) return CoreArchLayoutIds.generic_web_view_tab_screen;
    if ("layout/item_step_page_indicator_0".equals(tag)) return CoreArchLayoutIds.item_step_page_indicator;
    if ("layout/list_full_screen_item_step_0".equals(tag)) return CoreArchLayoutIds.list_full_screen_item_step;
    if ("layout/list_item_loading_0".equals(tag)) return CoreArchLayoutIds.list_item_loading;
    if ("layout/list_item_month_header_0".equals(tag)) return CoreArchLayoutIds.list_item_month_header;
    if ("layout/list_item_see_more_0".equals(tag)) return CoreArchLayoutIds.list_item_see_more;
    if ("layout/list_item_step_0".equals(tag)) return CoreArchLayoutIds.list_item_step;
    if ("layout/list_item_text_0".equals(tag)) return CoreArchLayoutIds.list_item_text;
    if ("layout/menu_header_0".equals(tag)) return CoreArchLayoutIds.menu_header;
    if ("layout/menu_item_0".equals(tag)) return CoreArchLayoutIds.menu_item;
    if ("layout/wizard_dialog_0".equals(tag)) return CoreArchLayoutIds.wizard_dialog;
    if ("layout/wizard_fullscreen_dialog_0".equals(tag)) return CoreArchLayoutIds.wizard_fullscreen_dialog;
    if ("layout/wizard_step_buttons_0".equals(tag)) return CoreArchLayoutIds.wizard_step_buttons;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
