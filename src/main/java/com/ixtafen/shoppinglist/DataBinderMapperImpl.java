/*
 * Turns this module's layout ids and root view tags into ViewDataBinding objects and back.
 * getDataBinder reads a ShoppingListConstants id, finds its private index in layoutIdsByViewId,
 * and builds the binding only if the root view's tag equals the matching "layout/<name>_0"
 * literal. getLayoutId goes the other way, from such a tag to its id, through the
 * InnerLayoutIdLookup map, which is filled the first time it is read. The index table, both switch
 * statements and the tag map must agree: an id with no index gives null, and a wrong tag throws.
 * collectDependencies lists the other mappers whose layouts this one does not cover.
 */
package com.ixtafen.shoppinglist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ShoppingListConstants;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.DialogSelectShoppingListBinding;
import app.databinding2.EditCategoryItemBinding;
import app.databinding2.EditQuantityItemBinding;
import app.databinding2.ShoppingListsItemBinding;
import app.databinding2.EditUnitItemBinding;
import app.databinding2.FormBindingImpl;
import app.databinding2.ListBindingImpl;
import app.databinding2.ToolbarLayoutBindingImpl;
import app.databinding2.ActionBarBindingImpl;
import app.databinding2.AmountItemBindingImpl;
import app.databinding2.CheckedItemsHeaderBinding;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.ItemLayoutBindingImpl;
import app.databinding2.ShoppingListContentBindingImpl;
import app.databinding2.TitleBindingImpl;
import app.databinding2.SearchBindingImpl;
import app.databinding2.StoreCardItemBinding;
import app.databinding2.ToolbarBindingImpl;

/**
 * Maps layout ids from ShoppingListConstants to binding classes for this module. Each layout id is
 * first turned into a private index with layoutIdsByViewId, and that index picks the binding class
 * to build.
 * <p>
 * Mapped: every layout of the module: the overview, list picker, edit item, share, list content
 * and add-items screens and their rows (the content screen's toolbar and amount switcher, product,
 * category, checked-title and empty-state rows; the suggestion rows and their header).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not mapped here. Beyond that, the numbers only need to be distinct.
   */
  private static final int _LAYOUT_AMOUNTSWITCHERVIEW=1;

  private static final int _LAYOUT_CHECKEDTITLEITEM=2;

  private static final int _LAYOUT_DIALOGSELECTSHOPPINGLIST=3;

  private static final int _LAYOUT_EDITCATEGORYITEM=4;

  private static final int _LAYOUT_EDITQUANTITYITEM=5;

  private static final int _LAYOUT_EDITUNITITEM=6;

  /**
   * empty_state_item is built as CheckedItemsHeaderBinding in getDataBinder. The tag literal, not
   * the class name, ties a case to its layout.
   */
  private static final int _LAYOUT_EMPTYSTATEITEM=7;

  /**
   * Built as FormBindingImpl.
   */
  private static final int _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTEDITITEM=8;

  /**
   * Built as ListBindingImpl.
   */
  private static final int _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTSOVERVIEW=9;

  private static final int _LAYOUT_FRAGMENTSHOPPINGLISTADDITEMS=10;

  private static final int _LAYOUT_FRAGMENTSHOPPINGLISTCONTENT=11;

  /**
   * Built as ToolbarLayoutBindingImpl.
   */
  private static final int _LAYOUT_FRAGMENTSHOPPINGLISTSHARING=12;

  private static final int _LAYOUT_SHOPPINGLISTCATEGORYITEM=13;

  /**
   * Also has a case in the View[] overload, where it is built as ActionBarBindingImpl from every
   * root view.
   */
  private static final int _LAYOUT_SHOPPINGLISTCONTENTTOOLBARVIEW=14;

  private static final int _LAYOUT_SHOPPINGLISTPRODUCTITEM=15;

  private static final int _LAYOUT_SHOPPINGLISTSUGGESTIONHEADERITEM=16;

  private static final int _LAYOUT_SHOPPINGLISTSUGGESTIONITEM=17;

  private static final int _LAYOUT_SHOPPINGLISTSITEM=18;

  /**
   * A new layout needs a new index, a put here and a case in each getDataBinder that should support
   * it.
   */
  private static final SparseIntArray layoutIdsByViewId=new SparseIntArray(18);

  static {
    // Keys are ShoppingListConstants ids and values are the indices above. put replaces an
    // existing key, so two constants with the same value would leave only the later index.
    layoutIdsByViewId.put(ShoppingListConstants.DIALOG_SELECT_SHOPPING_LIST, _LAYOUT_DIALOGSELECTSHOPPINGLIST);
    layoutIdsByViewId.put(ShoppingListConstants.EDIT_CATEGORY_ITEM, _LAYOUT_EDITCATEGORYITEM);
    layoutIdsByViewId.put(ShoppingListConstants.EDIT_QUANTITY_ITEM, _LAYOUT_EDITQUANTITYITEM);
    layoutIdsByViewId.put(ShoppingListConstants.EDIT_UNIT_ITEM, _LAYOUT_EDITUNITITEM);
    layoutIdsByViewId.put(ShoppingListConstants.FRAGMENT_DIALOG_SHOPPING_LIST_EDIT_ITEM, _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTEDITITEM);
    layoutIdsByViewId.put(ShoppingListConstants.FRAGMENT_DIALOG_SHOPPING_LISTS_OVERVIEW, _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTSOVERVIEW);
    layoutIdsByViewId.put(ShoppingListConstants.FRAGMENT_SHOPPING_LIST_SHARING, _LAYOUT_FRAGMENTSHOPPINGLISTSHARING);
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LISTS_ITEM, _LAYOUT_SHOPPINGLISTSITEM);
    // The list content screen, its toolbar and amount switcher (merge layouts) and its rows.
    layoutIdsByViewId.put(ShoppingListConstants.FRAGMENT_SHOPPING_LIST_CONTENT, _LAYOUT_FRAGMENTSHOPPINGLISTCONTENT);
    // These two ids are also looked up by the View[] overload, which has cases for them.
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LIST_CONTENT_TOOLBAR_VIEW, _LAYOUT_SHOPPINGLISTCONTENTTOOLBARVIEW);
    layoutIdsByViewId.put(ShoppingListConstants.AMOUNT_SWITCHER_VIEW, _LAYOUT_AMOUNTSWITCHERVIEW);
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LIST_PRODUCT_ITEM, _LAYOUT_SHOPPINGLISTPRODUCTITEM);
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LIST_CATEGORY_ITEM, _LAYOUT_SHOPPINGLISTCATEGORYITEM);
    layoutIdsByViewId.put(ShoppingListConstants.CHECKED_TITLE_ITEM, _LAYOUT_CHECKEDTITLEITEM);
    layoutIdsByViewId.put(ShoppingListConstants.EMPTY_STATE_ITEM, _LAYOUT_EMPTYSTATEITEM);
    // The add-items screen and its suggestion rows.
    layoutIdsByViewId.put(ShoppingListConstants.FRAGMENT_SHOPPING_LIST_ADD_ITEMS, _LAYOUT_FRAGMENTSHOPPINGLISTADDITEMS);
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LIST_SUGGESTION_ITEM, _LAYOUT_SHOPPINGLISTSUGGESTIONITEM);
    layoutIdsByViewId.put(ShoppingListConstants.SHOPPING_LIST_SUGGESTION_HEADER_ITEM, _LAYOUT_SHOPPINGLISTSUGGESTIONHEADERITEM);
  }

  /**
   * Each call returns a new list of five new mapper instances: the library base adapters, the
   * com.ixtafen core.arch, core.ui and ui mappers, and the insetter mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag of this module's layouts ("layout/<name>_0"); 0 for other tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched, so it never triggers building the lookup map.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block. HashMap.get
    // returns null for an unknown tag, and the check below turns that into 0 instead of failing on
    // unboxing. For example, "layout/edit_unit_item_0" gives ShoppingListConstants.EDIT_UNIT_ITEM,
    // and any other text gives 0.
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
   * Trace: a localizedLayoutId of ShoppingListConstants.EDIT_UNIT_ITEM gives index 6. Case
   * _LAYOUT_EDITUNITITEM then runs, and a root tagged "layout/edit_unit_item_0" yields a new
   * EditUnitItemBinding. An id missing from the table returns null without reading the tag. view
   * must be non-null for a mapped id, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    int layoutId = layoutIdsByViewId.get(localizedLayoutId);
    if(layoutId > 0) {
      // The tag is read only after the id is known to belong to this module.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals on a String literal. A tag of any other text, or a
      // tag object that is not a String, fails the check and throws IllegalArgumentException
      // naming the layout.
      switch(layoutId) {
        case _LAYOUT_DIALOGSELECTSHOPPINGLIST: {
          if ("layout/dialog_select_shopping_list_0".equals(tag)) {
            return new DialogSelectShoppingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_shopping_list is invalid. Received: " + tag);
        }
        case _LAYOUT_EDITCATEGORYITEM: {
          if ("layout/edit_category_item_0".equals(tag)) {
            return new EditCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_category_item is invalid. Received: " + tag);
        }
        case _LAYOUT_EDITQUANTITYITEM: {
          if ("layout/edit_quantity_item_0".equals(tag)) {
            return new EditQuantityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_quantity_item is invalid. Received: " + tag);
        }
        case _LAYOUT_EDITUNITITEM: {
          if ("layout/edit_unit_item_0".equals(tag)) {
            return new EditUnitItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_unit_item is invalid. Received: " + tag);
        }
        // From here on, most binding classes are named differently from their layouts, so changing
        // a case means changing both the literal and the constructor.
        case _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTEDITITEM: {
          if ("layout/fragment_dialog_shopping_list_edit_item_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_shopping_list_edit_item is invalid. Received: " + tag);
        }
        case _LAYOUT_FRAGMENTDIALOGSHOPPINGLISTSOVERVIEW: {
          if ("layout/fragment_dialog_shopping_lists_overview_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_shopping_lists_overview is invalid. Received: " + tag);
        }
        case _LAYOUT_FRAGMENTSHOPPINGLISTSHARING: {
          if ("layout/fragment_shopping_list_sharing_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list_sharing is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTSITEM: {
          if ("layout/shopping_lists_item_0".equals(tag)) {
            return new ShoppingListsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_lists_item is invalid. Received: " + tag);
        }
        case _LAYOUT_FRAGMENTSHOPPINGLISTCONTENT: {
          if ("layout/fragment_shopping_list_content_0".equals(tag)) {
            return new ShoppingListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list_content is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTCONTENTTOOLBARVIEW: {
          if ("layout/shopping_list_content_toolbar_view_0".equals(tag)) {
            // A merge layout: a single root view is wrapped in the array its binding takes.
            return new ActionBarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for shopping_list_content_toolbar_view is invalid. Received: " + tag);
        }
        // Same single-root wrapping as the toolbar case above, here into HeaderBindingImpl's
        // View[] constructor.
        case _LAYOUT_AMOUNTSWITCHERVIEW: {
          if ("layout/amount_switcher_view_0".equals(tag)) {
            return new HeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for amount_switcher_view is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTPRODUCTITEM: {
          if ("layout/shopping_list_product_item_0".equals(tag)) {
            return new AmountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_product_item is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTCATEGORYITEM: {
          if ("layout/shopping_list_category_item_0".equals(tag)) {
            return new ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_category_item is invalid. Received: " + tag);
        }
        case _LAYOUT_CHECKEDTITLEITEM: {
          if ("layout/checked_title_item_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checked_title_item is invalid. Received: " + tag);
        }
        // checked_title_item above is built as TitleBindingImpl, while empty_state_item here is
        // built as CheckedItemsHeaderBinding.
        case _LAYOUT_EMPTYSTATEITEM: {
          if ("layout/empty_state_item_0".equals(tag)) {
            return new CheckedItemsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_item is invalid. Received: " + tag);
        }
        case _LAYOUT_FRAGMENTSHOPPINGLISTADDITEMS: {
          if ("layout/fragment_shopping_list_add_items_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list_add_items is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTSUGGESTIONITEM: {
          if ("layout/shopping_list_suggestion_item_0".equals(tag)) {
            return new StoreCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_suggestion_item is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTSUGGESTIONHEADERITEM: {
          if ("layout/shopping_list_suggestion_header_item_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_suggestion_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id with no index. Each of the 18 indices has a case that either returns
    // a binding or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views: amount_switcher_view and
   * shopping_list_content_toolbar_view (merge layouts), which are not mapped yet; null for every
   * other layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
    // A null or empty array returns null before the lookup, even for a mapped id, so no tag check
    // or exception happens then.
    if(views == null || views.length == 0) {
      return null;
    }
    int layoutId = layoutIdsByViewId.get(localizedLayoutId);
    if(layoutId > 0) {
      // Only the first view's tag is checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two merge layouts have cases here. Any other mapped id with a tagged first view
      // falls through to null. Trace: for views of length 2 whose first view is tagged
      // "layout/amount_switcher_view_0", the whole array, including the untagged second view, goes
      // into HeaderBindingImpl.
      switch(layoutId) {
        case _LAYOUT_AMOUNTSWITCHERVIEW: {
          if ("layout/amount_switcher_view_0".equals(tag)) {
            return new HeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for amount_switcher_view is invalid. Received: " + tag);
        }
        case _LAYOUT_SHOPPINGLISTCONTENTTOOLBARVIEW: {
          if ("layout/shopping_list_content_toolbar_view_0".equals(tag)) {
            return new ActionBarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for shopping_list_content_toolbar_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Holder class: Java initializes it, and so fills sKeys, on the first read of sKeys in
   * getLayoutId, not when the outer class loads. Its entries run the other way from the tag checks
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 18, one per layout. getLayoutId only reads the map.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(18);

    static {
      // Each key must equal the literal that the getDataBinder case for the same id compares
      // against. Otherwise a tag found here would resolve to an id whose binding then rejects that
      // same tag.
      sKeys.put("layout/dialog_select_shopping_list_0", ShoppingListConstants.DIALOG_SELECT_SHOPPING_LIST);
      sKeys.put("layout/edit_category_item_0", ShoppingListConstants.EDIT_CATEGORY_ITEM);
      sKeys.put("layout/edit_quantity_item_0", ShoppingListConstants.EDIT_QUANTITY_ITEM);
      sKeys.put("layout/edit_unit_item_0", ShoppingListConstants.EDIT_UNIT_ITEM);
      sKeys.put("layout/fragment_dialog_shopping_list_edit_item_0", ShoppingListConstants.FRAGMENT_DIALOG_SHOPPING_LIST_EDIT_ITEM);
      sKeys.put("layout/fragment_dialog_shopping_lists_overview_0", ShoppingListConstants.FRAGMENT_DIALOG_SHOPPING_LISTS_OVERVIEW);
      sKeys.put("layout/fragment_shopping_list_sharing_0", ShoppingListConstants.FRAGMENT_SHOPPING_LIST_SHARING);
      sKeys.put("layout/shopping_lists_item_0", ShoppingListConstants.SHOPPING_LISTS_ITEM);
      sKeys.put("layout/fragment_shopping_list_content_0", ShoppingListConstants.FRAGMENT_SHOPPING_LIST_CONTENT);
      sKeys.put("layout/shopping_list_content_toolbar_view_0", ShoppingListConstants.SHOPPING_LIST_CONTENT_TOOLBAR_VIEW);
      sKeys.put("layout/amount_switcher_view_0", ShoppingListConstants.AMOUNT_SWITCHER_VIEW);
      sKeys.put("layout/shopping_list_product_item_0", ShoppingListConstants.SHOPPING_LIST_PRODUCT_ITEM);
      sKeys.put("layout/shopping_list_category_item_0", ShoppingListConstants.SHOPPING_LIST_CATEGORY_ITEM);
      sKeys.put("layout/checked_title_item_0", ShoppingListConstants.CHECKED_TITLE_ITEM);
      sKeys.put("layout/empty_state_item_0", ShoppingListConstants.EMPTY_STATE_ITEM);
      sKeys.put("layout/fragment_shopping_list_add_items_0", ShoppingListConstants.FRAGMENT_SHOPPING_LIST_ADD_ITEMS);
      sKeys.put("layout/shopping_list_suggestion_item_0", ShoppingListConstants.SHOPPING_LIST_SUGGESTION_ITEM);
      sKeys.put("layout/shopping_list_suggestion_header_item_0", ShoppingListConstants.SHOPPING_LIST_SUGGESTION_HEADER_ITEM);
    }
  }
}
