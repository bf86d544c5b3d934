/*
 * Maps layout resource ids and root-view tags to the generated data-binding classes for ten
 * layouts of this UI module. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a small local
 * index, and an index of zero means the layout is not handled, so the result is null. For known
 * layouts the root view's tag must be present and equal to "layout/<name>_0", or an exception is
 * thrown. getLayoutId uses the reverse tag map, and collectDependencies lists three further
 * mappers this one depends on.
 */
package dk.meldenia.coopplus.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ne.DialogAppBinding;
import ne.DialogContentIllustrationBinding;
import ne.DialogContentInputBinding;
import ne.DialogContentSimpleBinding;
import ne.PinCodeViewBinding2;
import ne.PinCodeViewItemBinding;
import ne.ViewHintBinding;
import ne.ViewInfoBannerBinding;
import ne.ViewSwitchTextBinding;
import ne.ViewWizardStepBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 10 and serve only as switch labels. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which the binders treat as an unknown layout.
   */
  private static final int LAYOUT_DIALOGAPP = 1;

  private static final int LAYOUT_DIALOGCONTENTILLUSTRATION = 2;

  private static final int LAYOUT_DIALOGCONTENTINPUT = 3;

  private static final int LAYOUT_DIALOGCONTENTSIMPLE = 4;

  private static final int LAYOUT_PINCODEVIEW = 5;

  private static final int LAYOUT_PINCODEVIEWITEM = 6;

  private static final int LAYOUT_VIEWHINT = 7;

  private static final int LAYOUT_VIEWINFOBANNER = 8;

  private static final int LAYOUT_VIEWSWITCHTEXT = 9;

  private static final int LAYOUT_VIEWWIZARDSTEP = 10;

  /**
   * Maps a resource layout id to its local index. The capacity of 10 fits the ten entries put in
   * the static block below, which runs once when the class loads, before any method can read the
   * map.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.dialog_app, LAYOUT_DIALOGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.dialog_content_illustration, LAYOUT_DIALOGCONTENTILLUSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.dialog_content_input, LAYOUT_DIALOGCONTENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.dialog_content_simple, LAYOUT_DIALOGCONTENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.pin_code_view, LAYOUT_PINCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.pin_code_view_item, LAYOUT_PINCODEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.view_hint, LAYOUT_VIEWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.view_info_banner, LAYOUT_VIEWINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.view_switch_text, LAYOUT_VIEWSWITCHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(le.R.layout.view_wizard_step, LAYOUT_VIEWWIZARDSTEP);
  }

  /**
   * Maps a tag to its layout resource id and is read only by getLayoutId. Each key is the tag the
   * binders also require on the root view, e.g. "layout/view_hint_0" maps to
   * le.R.layout.view_hint.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(10);

  static {
    TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_app_0", le.R.layout.dialog_app);
    TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_content_illustration_0", le.R.layout.dialog_content_illustration);
    TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_content_input_0", le.R.layout.dialog_content_input);
    TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_content_simple_0", le.R.layout.dialog_content_simple);
    TAG_LAYOUT_ID_LOOKUP.put("layout/pin_code_view_0", le.R.layout.pin_code_view);
    TAG_LAYOUT_ID_LOOKUP.put("layout/pin_code_view_item_0", le.R.layout.pin_code_view_item);
    TAG_LAYOUT_ID_LOOKUP.put("layout/view_hint_0", le.R.layout.view_hint);
    TAG_LAYOUT_ID_LOOKUP.put("layout/view_info_banner_0", le.R.layout.view_info_banner);
    TAG_LAYOUT_ID_LOOKUP.put("layout/view_switch_text_0", le.R.layout.view_switch_text);
    TAG_LAYOUT_ID_LOOKUP.put("layout/view_wizard_step_0", le.R.layout.view_wizard_step);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the lookup yields 0 and goes straight to the null return. For example,
    // le.R.layout.view_hint yields 7, which selects the LAYOUT_VIEWHINT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for layouts this mapper owns, so views of other layouts never
      // reach the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with a RuntimeException before the switch, distinct from the
        // IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPP: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and falls through to the IllegalArgumentException reporting the received tag.
          if ("layout/dialog_app_0".equals(tag)) {
            // DialogAppBinding and PinCodeViewItemBinding take a single View. The other eight
            // bindings take a View array, so their cases wrap the view in a one-element array.
            return new DialogAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTILLUSTRATION: {
          if ("layout/dialog_content_illustration_0".equals(tag)) {
            return new DialogContentIllustrationBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_illustration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTINPUT: {
          if ("layout/dialog_content_input_0".equals(tag)) {
            return new DialogContentInputBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSIMPLE: {
          if ("layout/dialog_content_simple_0".equals(tag)) {
            return new DialogContentSimpleBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for dialog_content_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEW: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new PinCodeViewBinding2(component, new View[]{view});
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
    // Reached only for layout ids absent from the lookup, since every index the lookup can return
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the remaining views are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no case for dialog_app or pin_code_view_item, so for those layout ids the switch
      // falls through and null is returned once the non-null tag check passes.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONTENTILLUSTRATION: {
          if ("layout/dialog_content_illustration_0".equals(tag)) {
            return new DialogContentIllustrationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_content_illustration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTINPUT: {
          if ("layout/dialog_content_input_0".equals(tag)) {
            return new DialogContentInputBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_content_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSIMPLE: {
          if ("layout/dialog_content_simple_0".equals(tag)) {
            return new DialogContentSimpleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_content_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEW: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new PinCodeViewBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHINT: {
          if ("layout/view_hint_0".equals(tag)) {
            return new ViewHintBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOBANNER: {
          if ("layout/view_info_banner_0".equals(tag)) {
            return new ViewInfoBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_info_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCHTEXT: {
          if ("layout/view_switch_text_0".equals(tag)) {
            return new ViewSwitchTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_switch_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWIZARDSTEP: {
          if ("layout/view_wizard_step_0".equals(tag)) {
            return new ViewWizardStepBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_wizard_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag absent from the map, null included, makes HashMap.get return null, which is reported
    // as 0. For example, "layout/pin_code_view_0" returns le.R.layout.pin_code_view.
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are not known to this mapper; null lets the dependency mappers resolve them.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on each call, in a fixed order: the base adapters mapper, then
    // the insetter mapper, then the core module's mapper. The capacity of 3 matches the three
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.DataBinderMapperImpl());
    return result;
  }
}
