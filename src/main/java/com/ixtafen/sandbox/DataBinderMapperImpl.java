/*
 * Maps 23 sandbox layouts to their binding classes for data binding. The static table turns a
 * layout resource id into a local index from 1 to 23, and getDataBinder(View) switches on that
 * index, checks that the root view carries the matching "layout/<name>_0" tag and constructs the
 * binding. getLayoutId goes the other way, from tag to resource id. The table, the switch cases
 * and getLayoutId must name the same layouts and tags, or a lookup returns null, returns 0 or
 * throws. collectDependencies returns five mappers of other modules and libraries.
 */
package com.ixtafen.sandbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.sandbox.LayoutIds;

import app.ui.binding3.ToolbarDialogBindingImpl;
import app.ui.binding3.SettingsBinding;
import app.ui.binding3.KeypadBinding;
import app.ui.binding3.TipSelectorBinding;
import app.ui.binding3.InfoBannerBinding;
import app.ui.binding3.ScrollViewBinding;
import app.ui.binding3.OptionsPanelBinding;
import app.ui.binding3.LabeledInputBinding;
import app.ui.binding3.RecyclerLayoutBinding;
import app.ui.binding3.FrameButtonBinding;
import app.ui.binding3.ConstraintListBinding;
import app.ui.binding3.SixButtonBinding;
import app.ui.binding3.ImageTextBinding;
import app.ui.binding3.RecyclerListBindingImpl;
import app.ui.binding3.FormBinding;
import app.ui.binding3.MenuBinding;
import app.ui.binding3.SummaryBinding;
import app.ui.binding3.ButtonGridBinding;
import app.ui.binding3.BubbleLoadBinding;
import app.ui.binding3.LinearButtonBinding;
import app.ui.binding3.OptionsFormBinding;
import app.ui.binding3.ScrollBinding;
import app.ui.binding3.CheckBoxScrollBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 23, one slot for each entry put in the static block; index 0 is never stored,
   * because get returns 0 for a missing key and the binder methods treat 0 as not mapped.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(23);

  // Maps layout resource ids to this module's binder indices
  static {
    // Each index must match the case of the same layout in getDataBinder; for example
    // SANDBOX_DIALOG maps to 10, and case 10 checks "layout/sandbox_dialog_0".
    layoutIds.put(LayoutIds.DEV_CONFIG_SCREEN, 1);
    layoutIds.put(LayoutIds.FEATURE_STATUS_ITEM, 2);
    layoutIds.put(LayoutIds.SANDBOX_ALERTS_SCREEN, 3);
    layoutIds.put(LayoutIds.SANDBOX_AUTH_SCREEN, 4);
    layoutIds.put(LayoutIds.SANDBOX_BANNERS_SCREEN, 5);
    layoutIds.put(LayoutIds.SANDBOX_BUTTONS_SCREEN, 6);
    layoutIds.put(LayoutIds.SANDBOX_DATA_HOLDER_SCREEN, 7);
    layoutIds.put(LayoutIds.SANDBOX_DEEPLINKS_ITEM, 8);
    layoutIds.put(LayoutIds.SANDBOX_DEEPLINKS_SCREEN, 9);
    layoutIds.put(LayoutIds.SANDBOX_DIALOG, 10);
    layoutIds.put(LayoutIds.SANDBOX_FEATURES_SCREEN, 11);
    layoutIds.put(LayoutIds.SANDBOX_HINT_SCREEN, 12);
    layoutIds.put(LayoutIds.SANDBOX_ILLUSTRATIONS_ITEM, 13);
    layoutIds.put(LayoutIds.SANDBOX_ILLUSTRATIONS_SCREEN, 14);
    layoutIds.put(LayoutIds.SANDBOX_INPUT_FIELDS_SCREEN, 15);
    // Screen and item layouts share one index sequence, in alphabetical order of resource name,
    // with each index used once.
    layoutIds.put(LayoutIds.SANDBOX_MAIN_SCREEN, 16);
    layoutIds.put(LayoutIds.SANDBOX_MONEY_SCREEN, 17);
    layoutIds.put(LayoutIds.SANDBOX_NAVIGATION_SCREEN, 18);
    layoutIds.put(LayoutIds.SANDBOX_NOTIFICATIONS_SCREEN, 19);
    layoutIds.put(LayoutIds.SANDBOX_PERMISSIONS_SCREEN, 20);
    layoutIds.put(LayoutIds.SANDBOX_SNACKBARS_SCREEN, 21);
    layoutIds.put(LayoutIds.SANDBOX_TEXT_APPEARANCES_SCREEN, 22);
    // SANDBOX_THEMES_SCREEN takes the last index, 23, equal to the table's capacity; a new layout
    // would take 24 and needs a matching case and getLayoutId branch.
    layoutIds.put(LayoutIds.SANDBOX_THEMES_SCREEN, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances on each call, with capacity for the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tag is read only after the layout id is found in layoutIds; bindingComponent is passed on
   * unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids give 0 and fall through to return null, so the view's tag is not read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so a mapped layout with an untagged root fails with this
      // message rather than the invalid-tag one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace: layoutId SANDBOX_MAIN_SCREEN gives 16; with tag "layout/sandbox_main_screen_0" case
      // 16 returns a new MenuBinding, and with any other tag it throws IllegalArgumentException
      // naming sandbox_main_screen and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // non-String tag never matches.
          if ("layout/dev_config_screen_0".equals(tag)) {
            return new ToolbarDialogBindingImpl(bindingComponent, view);
          }
          // Each case throws rather than falling through, so a mismatched tag never reaches a
          // later case or the final return null.
          throw new IllegalArgumentException("The tag for dev_config_screen is invalid. Received: " + tag);
        }
        // Item layouts follow the same pattern as screens: an exact tag match constructs
        // SettingsBinding from the root view.
        case  2: {
          if ("layout/feature_status_item_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feature_status_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/sandbox_alerts_screen_0".equals(tag)) {
            return new KeypadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_alerts_screen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/sandbox_auth_screen_0".equals(tag)) {
            return new TipSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_auth_screen is invalid. Received: " + tag);
        }
        // Mismatch example: a view tagged "layout/sandbox_alerts_screen_0" passed with layoutId
        // SANDBOX_BANNERS_SCREEN reaches case 5 and throws, naming sandbox_banners_screen.
        case  5: {
          if ("layout/sandbox_banners_screen_0".equals(tag)) {
            return new InfoBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_banners_screen is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/sandbox_buttons_screen_0".equals(tag)) {
            return new ScrollViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_buttons_screen is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/sandbox_data_holder_screen_0".equals(tag)) {
            return new OptionsPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_data_holder_screen is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/sandbox_deeplinks_item_0".equals(tag)) {
            return new LabeledInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_deeplinks_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/sandbox_deeplinks_screen_0".equals(tag)) {
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_deeplinks_screen is invalid. Received: " + tag);
        }
        // SANDBOX_DIALOG is the one layout whose tag has no _screen or _item part; the comparison
        // is still exact, suffix included.
        case  10: {
          if ("layout/sandbox_dialog_0".equals(tag)) {
            return new FrameButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_dialog is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/sandbox_features_screen_0".equals(tag)) {
            return new ConstraintListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_features_screen is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/sandbox_hint_screen_0".equals(tag)) {
            return new SixButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_hint_screen is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/sandbox_illustrations_item_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_illustrations_item is invalid. Received: " + tag);
        }
        // Trace for index 14: layoutId SANDBOX_ILLUSTRATIONS_SCREEN gives 14, and tag
        // "layout/sandbox_illustrations_screen_0" yields a new RecyclerListBindingImpl.
        case  14: {
          if ("layout/sandbox_illustrations_screen_0".equals(tag)) {
            // The illustrations fragment's RecyclerListBinding (named IllustrationsScreenBinding
            // in a sandboxbinding package that is not in the tree).
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_illustrations_screen is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/sandbox_input_fields_screen_0".equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_input_fields_screen is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/sandbox_main_screen_0".equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_main_screen is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/sandbox_money_screen_0".equals(tag)) {
            return new SummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_money_screen is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/sandbox_navigation_screen_0".equals(tag)) {
            return new ButtonGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_navigation_screen is invalid. Received: " + tag);
        }
        // Tags are compared without trimming or case folding, so
        // "layout/Sandbox_notifications_screen_0" fails here.
        case  19: {
          if ("layout/sandbox_notifications_screen_0".equals(tag)) {
            return new BubbleLoadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_notifications_screen is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/sandbox_permissions_screen_0".equals(tag)) {
            return new LinearButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_permissions_screen is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/sandbox_snackbars_screen_0".equals(tag)) {
            return new OptionsFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_snackbars_screen is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/sandbox_text_appearances_screen_0".equals(tag)) {
            return new ScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_text_appearances_screen is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/sandbox_themes_screen_0".equals(tag)) {
            return new CheckBoxScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_themes_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds; every mapped index returns or throws in its case.
    return null;
  }

  /**
   * The array form shares layoutIds with the single-view form, so the same ids pass or skip the
   * tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several root views, so the result here is always null unless
    // the tag check throws.
    return null;
  }

  /**
   * The layout id of each of this module's binding tags; 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tags are tested in a fixed order with exact, case-sensitive equals, and the first match
    // returns; "layout/sandbox_themes_screen_0" passes every earlier check and returns
    // SANDBOX_THEMES_SCREEN.
    if ("layout/dev_config_screen_0".equals(tag)) {
      return LayoutIds.DEV_CONFIG_SCREEN;
    }
    if ("layout/feature_status_item_0".equals(tag)) {
      return LayoutIds.FEATURE_STATUS_ITEM;
    }
    if ("layout/sandbox_alerts_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_ALERTS_SCREEN;
    }
    if ("layout/sandbox_auth_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_AUTH_SCREEN;
    }
    if ("layout/sandbox_banners_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_BANNERS_SCREEN;
    }
    if ("layout/sandbox_buttons_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_BUTTONS_SCREEN;
    }
    if ("layout/sandbox_data_holder_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_DATA_HOLDER_SCREEN;
    }
    // An item and a screen of one feature have separate tags and resource ids;
    // sandbox_deeplinks_item and sandbox_deeplinks_screen return different ids, which layoutIds
    // turns into 8 and 9.
    if ("layout/sandbox_deeplinks_item_0".equals(tag)) {
      return LayoutIds.SANDBOX_DEEPLINKS_ITEM;
    }
    if ("layout/sandbox_deeplinks_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_DEEPLINKS_SCREEN;
    }
    if ("layout/sandbox_dialog_0".equals(tag)) {
      return LayoutIds.SANDBOX_DIALOG;
    }
    if ("layout/sandbox_features_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_FEATURES_SCREEN;
    }
    if ("layout/sandbox_hint_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_HINT_SCREEN;
    }
    if ("layout/sandbox_illustrations_item_0".equals(tag)) {
      return LayoutIds.SANDBOX_ILLUSTRATIONS_ITEM;
    }
    if ("layout/sandbox_illustrations_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_ILLUSTRATIONS_SCREEN;
    }
    if ("layout/sandbox_input_fields_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_INPUT_FIELDS_SCREEN;
    }
    if ("layout/sandbox_main_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_MAIN_SCREEN;
    }
    if ("layout/sandbox_money_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_MONEY_SCREEN;
    }
    if ("layout/sandbox_navigation_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_NAVIGATION_SCREEN;
    }
    if ("layout/sandbox_notifications_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_NOTIFICATIONS_SCREEN;
    }
    if ("layout/sandbox_permissions_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_PERMISSIONS_SCREEN;
    }
    if ("layout/sandbox_snackbars_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_SNACKBARS_SCREEN;
    }
    if ("layout/sandbox_text_appearances_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_TEXT_APPEARANCES_SCREEN;
    }
    if ("layout/sandbox_themes_screen_0".equals(tag)) {
      return LayoutIds.SANDBOX_THEMES_SCREEN;
    }
    // Null, unknown or mistyped tags such as "layout/sandbox_dialog_1" end here; 0 is the same
    // not-found value layoutIds.get yields.
    return 0;
  }

  /**
   * The field names are the app module's (app.databinding.BR); this module names none of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any localId, including 0 or a negative one, gets null.
    return null;
  }
}
