/*
 * Maps this module's layouts to their data-binding classes in both directions.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an external layout id into a small local index. Each
 * getDataBinder overload switches on that index, checks that the root view's tag equals the
 * expected "layout/<name>_0" string and builds the matching binding, either from one view or from
 * an array of root views. getLayoutId goes from a tag back to the id through InnerLayoutIdLookup.
 * Ids and tags that belong to no layout here give null or 0 rather than an exception.
 */
package com.ixtafen.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.bindings.ButtonBarLayoutBindingImpl;
import ui.bindings.TextInputBindingImpl;
import ui.bindings.TwoTextScrollBindingImpl;
import ui.bindings.IconTextBindingImpl;
import ui.bindings.CodeViewBindingImpl;
import ui.bindings.PinCodeViewItemBinding;
import ui.bindings.ViewHintBinding;
import ui.bindings.ViewInfoBannerBinding;
import ui.bindings.ViewSwitchTextBinding;
import ui.bindings.ViewWizardStepBinding;
import ui.bindings.ImageTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an id that is not in this table.
   */
  private static final int LAYOUT_DIALOGAPP = 1;

  private static final int LAYOUT_DIALOGCONTENTILLUSTRATION = 2;

  private static final int LAYOUT_DIALOGCONTENTINPUT = 3;

  private static final int LAYOUT_DIALOGCONTENTSIMPLE = 4;

  private static final int LAYOUT_EMPTYSTATEVIEW = 5;

  private static final int LAYOUT_PINCODEVIEW = 6;

  private static final int LAYOUT_PINCODEVIEWITEM = 7;

  private static final int LAYOUT_VIEWHINT = 8;

  private static final int LAYOUT_VIEWINFOBANNER = 9;

  private static final int LAYOUT_VIEWSWITCHTEXT = 10;

  private static final int LAYOUT_VIEWWIZARDSTEP = 11;

  // Maps resource layout ids to the local LAYOUT_* indices used below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each id taken from app.searchbar.BindingVariables is paired with its local index. The same
    // ids appear in InnerLayoutIdLookup, so adding a layout means updating both tables and both
    // switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.DIALOG_APP, LAYOUT_DIALOGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.DIALOG_CONTENT_ILLUSTRATION, LAYOUT_DIALOGCONTENTILLUSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.DIALOG_CONTENT_INPUT, LAYOUT_DIALOGCONTENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.DIALOG_CONTENT_SIMPLE, LAYOUT_DIALOGCONTENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.EMPTY_STATE_VIEW, LAYOUT_EMPTYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.PIN_CODE_VIEW, LAYOUT_PINCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.PIN_CODE_VIEW_ITEM, LAYOUT_PINCODEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.VIEW_HINT, LAYOUT_VIEWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.VIEW_INFO_BANNER, LAYOUT_VIEWINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.VIEW_SWITCH_TEXT, LAYOUT_VIEWSWITCHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.searchbar.BindingVariables.VIEW_WIZARD_STEP, LAYOUT_VIEWWIZARDSTEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table yields 0, the > 0 test fails, and the method falls
    // through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view with no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own layout's "_0" tag. Any other tag, even one from another
        // layout in this module, raises IllegalArgumentException with the tag it received.
        case  LAYOUT_DIALOGAPP: {
          if ("layout/dialog_app_0".equals(tag)) {
            // The dialog_app and pin_code_view_item bindings take the single view directly; the
            // other layouts wrap it in a one-element array for constructors that take root views.
            return new ButtonBarLayoutBindingImpl(component, view);
          }
          // Example: passing the dialog_app id with a root tagged "layout/view_hint_0" ends here
          // instead of building a ViewHintBinding.
          throw new IllegalArgumentException("The tag for dialog_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTILLUSTRATION: {
          if ("layout/dialog_content_illustration_0".equals(tag)) {
            return new ImageTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_illustration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTINPUT: {
          if ("layout/dialog_content_input_0".equals(tag)) {
            return new TextInputBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSIMPLE: {
          if ("layout/dialog_content_simple_0".equals(tag)) {
            return new TwoTextScrollBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATEVIEW: {
          if ("layout/empty_state_view_0".equals(tag)) {
            return new IconTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for empty_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEW: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new CodeViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEWITEM: {
          if ("layout/pin_code_view_item_0".equals(tag)) {
            return new PinCodeViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHINT: {
          if ("layout/view_hint_0".equals(tag)) {
            return new ViewHintBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOBANNER: {
          if ("layout/view_info_banner_0".equals(tag)) {
            return new ViewInfoBannerBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_info_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCHTEXT: {
          if ("layout/view_switch_text_0".equals(tag)) {
            return new ViewSwitchTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_switch_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWIZARDSTEP: {
          if ("layout/view_wizard_step_0".equals(tag)) {
            return new ViewWizardStepBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_wizard_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below always exists.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so 0 again means the id is not in this
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other roots are passed on unchecked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no case for LAYOUT_DIALOGAPP or LAYOUT_PINCODEVIEWITEM; those ids leave the
      // switch and return null, since their bindings are built only by the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONTENTILLUSTRATION: {
          if ("layout/dialog_content_illustration_0".equals(tag)) {
            // The whole array is passed on, so every root view reaches the binding.
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_illustration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTINPUT: {
          if ("layout/dialog_content_input_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSIMPLE: {
          if ("layout/dialog_content_simple_0".equals(tag)) {
            return new TwoTextScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATEVIEW: {
          if ("layout/empty_state_view_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEW: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new CodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHINT: {
          if ("layout/view_hint_0".equals(tag)) {
            return new ViewHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOBANNER: {
          if ("layout/view_info_banner_0".equals(tag)) {
            return new ViewInfoBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_info_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCHTEXT: {
          if ("layout/view_switch_text_0".equals(tag)) {
            return new ViewSwitchTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWIZARDSTEP: {
          if ("layout/view_wizard_step_0".equals(tag)) {
            return new ViewWizardStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wizard_step is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not in the table and for the two layouts that have no multi-root case.
    return null;
  }

  /**
   * The layout id for a root tag of this module's layouts ("layout/<name>_0"); 0 for other tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the lookup. The null test on layoutId below stops an unknown
    // tag from unboxing null into a NullPointerException.
    if (tag == null) {
      return 0;
    }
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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the two mappers added, and each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built on the first getLayoutId call and keyed by the same tag strings getDataBinder compares
   * against. Its values are the external layout ids, not the LAYOUT_* indices.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dialog_app_0", app.searchbar.BindingVariables.DIALOG_APP);
      sKeys.put("layout/dialog_content_illustration_0", app.searchbar.BindingVariables.DIALOG_CONTENT_ILLUSTRATION);
      sKeys.put("layout/dialog_content_input_0", app.searchbar.BindingVariables.DIALOG_CONTENT_INPUT);
      sKeys.put("layout/dialog_content_simple_0", app.searchbar.BindingVariables.DIALOG_CONTENT_SIMPLE);
      sKeys.put("layout/empty_state_view_0", app.searchbar.BindingVariables.EMPTY_STATE_VIEW);
      sKeys.put("layout/pin_code_view_0", app.searchbar.BindingVariables.PIN_CODE_VIEW);
      sKeys.put("layout/pin_code_view_item_0", app.searchbar.BindingVariables.PIN_CODE_VIEW_ITEM);
      sKeys.put("layout/view_hint_0", app.searchbar.BindingVariables.VIEW_HINT);
      sKeys.put("layout/view_info_banner_0", app.searchbar.BindingVariables.VIEW_INFO_BANNER);
      sKeys.put("layout/view_switch_text_0", app.searchbar.BindingVariables.VIEW_SWITCH_TEXT);
      sKeys.put("layout/view_wizard_step_0", app.searchbar.BindingVariables.VIEW_WIZARD_STEP);
    }
  }
}
