/*
 * Turns the payment module's layout ids and root view tags into data binding objects for the data
 * binding framework. A table filled once at class load maps each of sixteen layout ids to a local
 * index from 1 to 16. getDataBinder looks a layout id up, checks the root view's tag against the
 * one accepted tag string and constructs that layout's binding class. getLayoutId runs the other
 * way, from tag to layout id, and both answer null or 0 for anything outside the table so another
 * mapper can be asked. collectDependencies names the three mappers this module's bindings build
 * on.
 */
package com.ixtafen.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment module's binder mapper (named by the app's mapper): its bound layouts that are in the
 * build, the PIN screen's (fragment_payment_pin_code, PinCodeBinding), the complete screen's
 * (fragment_payment_complete, ToolbarAnimationBinding), the POS check-in's checked-in screen's
 * (fragment_checked_in, ToolbarPromoBinding), and the payment options' (fragment_payment_options,
 * PaymentOptionsBinding, with its rows payment_options_method_item and payment_add_card_item) and the external
 * method selector's (fragment_payment_external_method_selector and its row payment_external_method_item).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. A 0 therefore
   * means a layout this mapper does not own, so a new layout must take the next unused index, 17,
   * rather than 0.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTPINCODE = 1;

  private static final int LAYOUT_FRAGMENTPAYMENTCOMPLETE = 2;

  private static final int LAYOUT_FRAGMENTCHECKEDIN = 3;

  private static final int LAYOUT_FRAGMENTPAYMENTOPTIONS = 4;

  private static final int LAYOUT_PAYMENTOPTIONSMETHODITEM = 5;

  private static final int LAYOUT_PAYMENTADDCARDITEM = 6;

  private static final int LAYOUT_FRAGMENTPAYMENTEXTERNALMETHODSELECTOR = 7;

  private static final int LAYOUT_PAYMENTEXTERNALMETHODITEM = 8;

  /**
   * Indices 9 to 16 are the PIN change screen and the payment settings screen with its rows: add
   * card, credit card, mobilepay, change PIN, biometric toggle and block card.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPINCODE = 9;

  private static final int LAYOUT_FRAGMENTPAYMENTSETTINGS = 10;

  private static final int LAYOUT_PAYMENTSETTINGSCELLADDCARD = 11;

  private static final int LAYOUT_PAYMENTSETTINGSCELLCREDITCARD = 12;

  private static final int LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY = 13;

  private static final int LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN = 14;

  private static final int LAYOUT_PAYMENTSETTINGSBIOMETRICTOGGLE = 15;

  private static final int LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD = 16;

  /**
   * Keyed by the global R.layout id and valued by the local index; the initial capacity of 16
   * matches the puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once when the class loads. A layout left out here gets 0 from the lookup and silently
    // yields a null binding, so each new constant needs its put as well as a branch below and a
    // tag in getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_payment_pin_code, LAYOUT_FRAGMENTPAYMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_payment_complete, LAYOUT_FRAGMENTPAYMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_checked_in, LAYOUT_FRAGMENTCHECKEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_payment_options, LAYOUT_FRAGMENTPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_options_method_item, LAYOUT_PAYMENTOPTIONSMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_add_card_item, LAYOUT_PAYMENTADDCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_payment_external_method_selector, LAYOUT_FRAGMENTPAYMENTEXTERNALMETHODSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_external_method_item, LAYOUT_PAYMENTEXTERNALMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_change_pin_code, LAYOUT_FRAGMENTCHANGEPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.fragment_payment_settings, LAYOUT_FRAGMENTPAYMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_cell_add_card, LAYOUT_PAYMENTSETTINGSCELLADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_cell_credit_card, LAYOUT_PAYMENTSETTINGSCELLCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_cell_mobilepay, LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_cell_change_pin, LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_biometric_toggle, LAYOUT_PAYMENTSETTINGSBIOMETRICTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(payment.R.layout.payment_settings_cell_block_card, LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD);
  }

  /**
   * Single-root lookup: given the inflated root view and the id of the layout it came from,
   * returns that layout's binding or null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id missing from the table this is 0, so all branches are skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so a known layout with an
      // untagged root throws instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch accepts only the tag ending in "_0". A known id whose root carries any other
      // tag, e.g. "layout/fragment_payment_pin_code_1", throws an IllegalArgumentException that
      // names the layout and echoes the tag received.
      if (localizedLayoutId == LAYOUT_FRAGMENTPAYMENTPINCODE) {
        if ("layout/fragment_payment_pin_code_0".equals(tag)) {
          return new app.ui.binding.PinCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_pin_code is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTPAYMENTCOMPLETE) {
        if ("layout/fragment_payment_complete_0".equals(tag)) {
          // The binding class names here do not repeat the layout names. Renaming a layout means
          // changing its table entry, this tag string and its getLayoutId branch together.
          return new app.binding3.ToolbarAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_complete is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTCHECKEDIN) {
        if ("layout/fragment_checked_in_0".equals(tag)) {
          return new app.ui.promo.ToolbarPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checked_in is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTPAYMENTOPTIONS) {
        if ("layout/fragment_payment_options_0".equals(tag)) {
          return new app.ui.binding.PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_options is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTOPTIONSMETHODITEM) {
        if ("layout/payment_options_method_item_0".equals(tag)) {
          return new app.ui.binding.PaymentOptionsMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_options_method_item is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTADDCARDITEM) {
        if ("layout/payment_add_card_item_0".equals(tag)) {
          return new app.ui.binding.PaymentAddCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_add_card_item is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTPAYMENTEXTERNALMETHODSELECTOR) {
        if ("layout/fragment_payment_external_method_selector_0".equals(tag)) {
          return new app.ui.binding.PaymentExternalMethodSelectorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_external_method_selector is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTEXTERNALMETHODITEM) {
        if ("layout/payment_external_method_item_0".equals(tag)) {
          return new app.ui.binding.PaymentExternalMethodSelectorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_external_method_item is invalid. Received: " + tag);
      }
      // From index 9 on, the branches build binding classes from the app.databinding package: the
      // PIN change screen, then the payment settings screen and its six row layouts.
      if (localizedLayoutId == LAYOUT_FRAGMENTCHANGEPINCODE) {
        if ("layout/fragment_change_pin_code_0".equals(tag)) {
          return new app.databinding.PinCodeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_pin_code is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTPAYMENTSETTINGS) {
        if ("layout/fragment_payment_settings_0".equals(tag)) {
          return new app.databinding.PaymentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_settings is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSCELLADDCARD) {
        if ("layout/payment_settings_cell_add_card_0".equals(tag)) {
          return new app.databinding.ButtonRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_add_card is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSCELLCREDITCARD) {
        if ("layout/payment_settings_cell_credit_card_0".equals(tag)) {
          return new app.databinding.LinkCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_credit_card is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY) {
        if ("layout/payment_settings_cell_mobilepay_0".equals(tag)) {
          return new app.databinding.CellBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_mobilepay is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN) {
        if ("layout/payment_settings_cell_change_pin_0".equals(tag)) {
          return new app.databinding.ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_change_pin is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSBIOMETRICTOGGLE) {
        if ("layout/payment_settings_biometric_toggle_0".equals(tag)) {
          return new app.databinding.SwitchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_biometric_toggle is invalid. Received: " + tag);
      }
      if (localizedLayoutId == LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD) {
        if ("layout/payment_settings_cell_block_card_0".equals(tag)) {
          return new app.databinding.SingleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_block_card is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside the table, since every index from 1 to 16 has a branch that
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root lookup: this mapper builds no binding from an array of roots, so it answers null
   * for every id and view array, including ids from its own table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse of the table: maps a root view's tag to the layout id, or 0 when the tag matches none
   * of the sixteen strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, before any string compare.
    if (tag == null) {
      return 0;
    }
    // The tags are compared one by one in this order. Since each string is distinct, the order
    // only affects how many compares run; e.g. the PIN screen's tag fails all fifteen checks
    // before matching.
    if ("layout/fragment_payment_complete_0".equals(tag)) {
      return payment.R.layout.fragment_payment_complete;
    }
    if ("layout/fragment_checked_in_0".equals(tag)) {
      return payment.R.layout.fragment_checked_in;
    }
    if ("layout/fragment_payment_options_0".equals(tag)) {
      return payment.R.layout.fragment_payment_options;
    }
    if ("layout/payment_options_method_item_0".equals(tag)) {
      return payment.R.layout.payment_options_method_item;
    }
    if ("layout/payment_add_card_item_0".equals(tag)) {
      return payment.R.layout.payment_add_card_item;
    }
    if ("layout/fragment_payment_external_method_selector_0".equals(tag)) {
      return payment.R.layout.fragment_payment_external_method_selector;
    }
    if ("layout/payment_external_method_item_0".equals(tag)) {
      return payment.R.layout.payment_external_method_item;
    }
    if ("layout/fragment_change_pin_code_0".equals(tag)) {
      return payment.R.layout.fragment_change_pin_code;
    }
    if ("layout/fragment_payment_settings_0".equals(tag)) {
      return payment.R.layout.fragment_payment_settings;
    }
    if ("layout/payment_settings_cell_add_card_0".equals(tag)) {
      return payment.R.layout.payment_settings_cell_add_card;
    }
    if ("layout/payment_settings_cell_credit_card_0".equals(tag)) {
      return payment.R.layout.payment_settings_cell_credit_card;
    }
    if ("layout/payment_settings_cell_mobilepay_0".equals(tag)) {
      return payment.R.layout.payment_settings_cell_mobilepay;
    }
    if ("layout/payment_settings_cell_change_pin_0".equals(tag)) {
      return payment.R.layout.payment_settings_cell_change_pin;
    }
    if ("layout/payment_settings_biometric_toggle_0".equals(tag)) {
      return payment.R.layout.payment_settings_biometric_toggle;
    }
    if ("layout/payment_settings_cell_block_card_0".equals(tag)) {
      return payment.R.layout.payment_settings_cell_block_card;
    }
    // The PIN screen's tag sits in the fallback expression, so a tag matching none of the sixteen
    // strings, such as "layout/other_0", returns 0.
    return "layout/fragment_payment_pin_code_0".equals(tag) ? payment.R.layout.fragment_payment_pin_code : 0;
  }

  /**
   * This mapper gives no name for any local BR id, so every call returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers the framework also consults for this module's layouts: the data binding base
   * adapters, then the core arch and core UI modules' mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    return result;
  }
}
