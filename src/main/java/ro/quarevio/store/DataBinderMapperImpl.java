/*
 * Resolves Android data-binding classes for this module's layouts. A static SparseIntArray maps
 * each layout resource id to a small local index. getDataBinder looks up that index, checks the
 * root view's tag against the exact expected string, and constructs the matching binding, throwing
 * when the tag is missing or differs. getLayoutId performs the reverse lookup from tag to resource
 * id. collectDependencies lists the other mappers whose layouts this one does not cover.
 */
package ro.quarevio.store;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.CouponCategoryItemBindingImpl;
import app.ui.binding2.CouponItemBindingImpl;
import app.ui.binding2.PlaceholderItemBindingImpl;
import app.ui.binding2.SummaryListBindingImpl;
import app.ui.binding2.FragmentContainerBindingImpl;
import app.ui.binding2.CouponCardBinding;
import app.ui.binding2.CouponDetailsContentBindingImpl;
import app.ui.binding2.CouponGroupTitleBindingImpl;
import app.ui.binding2.CouponItemBindingImpl2;
import app.ui.binding2.SplashLogoBinding;
import app.ui.binding2.MainTabsBinding;
import app.ui.binding2.RewardItemBinding;
import app.ui.binding2.FragmentToolbarBinding;
import app.ui.binding2.ScannerFragmentBindingImpl;
import app.ui.binding2.LogoAnimationBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 15 with no zero, because SparseIntArray.get returns 0 for an
   * unknown key and getDataBinder treats only values above 0 as known layouts. Adding a layout
   * needs the next free number here, a put in the static block, a case in getDataBinder and a line
   * in getLayoutId.
   */
  private static final int LAYOUT_ACTIVATEDCOUPONCATEGORYITEM = 1;

  private static final int LAYOUT_ACTIVATEDCOUPONITEM = 2;

  private static final int LAYOUT_ACTIVATEDCOUPONPLACEHOLDERITEM = 3;

  private static final int LAYOUT_ACTIVATEDOFFERSSCREEN = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_CAMPAIGNITEM = 6;

  private static final int LAYOUT_COUPONDETAILSCONTENT = 7;

  private static final int LAYOUT_COUPONGROUPTITLE = 8;

  private static final int LAYOUT_COUPONITEM = 9;

  private static final int LAYOUT_LOGINSCREEN = 10;

  private static final int LAYOUT_OFFERSOVERVIEWSCREEN = 11;

  private static final int LAYOUT_REWARDITEM = 12;

  private static final int LAYOUT_REWARDSOVERVIEWSCREEN = 13;

  private static final int LAYOUT_SCANNERSCREEN = 14;

  private static final int LAYOUT_SPLASHSCREEN = 15;

  /**
   * Sized for the 15 entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  // Maps each layout resource id to its local index used by getDataBinder
  static {
    layoutIds.put(R.layout.activated_coupon_category_item, LAYOUT_ACTIVATEDCOUPONCATEGORYITEM);
    layoutIds.put(R.layout.activated_coupon_item, LAYOUT_ACTIVATEDCOUPONITEM);
    layoutIds.put(R.layout.activated_coupon_placeholder_item, LAYOUT_ACTIVATEDCOUPONPLACEHOLDERITEM);
    layoutIds.put(R.layout.activated_offers_screen, LAYOUT_ACTIVATEDOFFERSSCREEN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.campaign_item, LAYOUT_CAMPAIGNITEM);
    layoutIds.put(R.layout.coupon_details_content, LAYOUT_COUPONDETAILSCONTENT);
    layoutIds.put(R.layout.coupon_group_title, LAYOUT_COUPONGROUPTITLE);
    layoutIds.put(R.layout.coupon_item, LAYOUT_COUPONITEM);
    layoutIds.put(R.layout.login_screen, LAYOUT_LOGINSCREEN);
    layoutIds.put(R.layout.offers_overview_screen, LAYOUT_OFFERSOVERVIEWSCREEN);
    layoutIds.put(R.layout.reward_item, LAYOUT_REWARDITEM);
    layoutIds.put(R.layout.rewards_overview_screen, LAYOUT_REWARDSOVERVIEWSCREEN);
    layoutIds.put(R.layout.scanner_screen, LAYOUT_SCANNERSCREEN);
    layoutIds.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 29 matches the number of mappers added below; the list and its mapper instances are
    // created anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtafen.auth.DataBinderMapperImpl());
    result.add(new com.ixtafen.blobs.DataBinderMapperImpl());
    result.add(new com.ixtafen.bonus.DataBinderMapperImpl());
    result.add(new com.ixtafen.contactus.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.arch.DataBinderMapperImpl());
    result.add(new com.ixtafen.core.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.coupons.DataBinderMapperImpl());
    result.add(new com.ixtafen.customerfeedback.DataBinderMapperImpl());
    result.add(new com.ixtafen.dashboard.base.DataBinderMapperImpl());
    result.add(new com.ixtafen.games.DataBinderMapperImpl());
    result.add(new com.ixtafen.home.base.DataBinderMapperImpl());
    result.add(new com.ixtafen.tallerio.DataBinderMapperImpl());
    result.add(new com.ixtafen.moremenu.base.DataBinderMapperImpl());
    result.add(new com.ixtafen.newsfeed.DataBinderMapperImpl());
    result.add(new com.ixtafen.payment.DataBinderMapperImpl());
    result.add(new com.ixtafen.paymentsettings.DataBinderMapperImpl());
    result.add(new com.ixtafen.dalnevio.DataBinderMapperImpl());
    result.add(new com.ixtafen.profile.web.DataBinderMapperImpl());
    result.add(new com.ixtafen.receipts.DataBinderMapperImpl());
    result.add(new com.ixtafen.sandbox.DataBinderMapperImpl());
    result.add(new com.ixtafen.scanner.DataBinderMapperImpl());
    result.add(new com.ixtafen.shoppinglist.DataBinderMapperImpl());
    result.add(new com.ixtafen.tellenia.DataBinderMapperImpl());
    result.add(new com.ixtafen.statements.DataBinderMapperImpl());
    result.add(new com.ixtafen.storefinder.DataBinderMapperImpl());
    result.add(new com.ixtafen.ui.DataBinderMapperImpl());
    result.add(new com.ixtafen.vouchers.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.coupon_item maps to 9, so the LAYOUT_COUPONITEM case runs; a resource id
    // absent from layoutIds yields 0, skips the switch and reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is inspected; a null tag could never match an expected string, so
      // it gets its own RuntimeException before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVATEDCOUPONCATEGORYITEM: {
          // The tag must equal this exact string; any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the received tag, instead of returning
          // null.
          if("layout/activated_coupon_category_item_0".equals(tag)) {
            return new CouponCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activated_coupon_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVATEDCOUPONITEM: {
          if("layout/activated_coupon_item_0".equals(tag)) {
            return new CouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activated_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVATEDCOUPONPLACEHOLDERITEM: {
          if("layout/activated_coupon_placeholder_item_0".equals(tag)) {
            return new PlaceholderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activated_coupon_placeholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVATEDOFFERSSCREEN: {
          if("layout/activated_offers_screen_0".equals(tag)) {
            // This binding is built from an array of root views, so the single view is wrapped in
            // a one-element array; the View[] overload below builds the same binding from a
            // caller-supplied array.
            return new SummaryListBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for activated_offers_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new FragmentContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPAIGNITEM: {
          if("layout/campaign_item_0".equals(tag)) {
            return new CouponCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for campaign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDETAILSCONTENT: {
          if("layout/coupon_details_content_0".equals(tag)) {
            return new CouponDetailsContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONGROUPTITLE: {
          if("layout/coupon_group_title_0".equals(tag)) {
            return new CouponGroupTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONITEM: {
          if("layout/coupon_item_0".equals(tag)) {
            // coupon_item and activated_coupon_item resolve to two different classes,
            // CouponItemBindingImpl2 and CouponItemBindingImpl, so the case picked by the layout
            // id alone decides which one is built.
            return new CouponItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSCREEN: {
          if("layout/login_screen_0".equals(tag)) {
            return new SplashLogoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSOVERVIEWSCREEN: {
          if("layout/offers_overview_screen_0".equals(tag)) {
            // The pairing of each layout with its binding class is fixed only by these cases, so
            // renaming a binding class means editing its case here.
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offers_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDITEM: {
          if("layout/reward_item_0".equals(tag)) {
            return new RewardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reward_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDSOVERVIEWSCREEN: {
          if("layout/rewards_overview_screen_0".equals(tag)) {
            return new FragmentToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rewards_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNERSCREEN: {
          if("layout/scanner_screen_0".equals(tag)) {
            return new ScannerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scanner_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHSCREEN: {
          if("layout/splash_screen_0".equals(tag)) {
            return new LogoAnimationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIds, since every index from 1 to 15 has a
    // case that returns or throws; null means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the first view only; the remaining views are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only activated_offers_screen is handled with several roots; every other known layout
      // leaves the switch and returns null here, even though the single-view overload can bind it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVATEDOFFERSSCREEN: {
          if("layout/activated_offers_screen_0".equals(tag)) {
            return new SummaryListBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for activated_offers_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag checks in getDataBinder. A null or unrecognised tag fails every
    // comparison, because equals is called on the literal and returns false for null, and the
    // method yields 0.
    if ("layout/activated_coupon_category_item_0".equals(tag)) return R.layout.activated_coupon_category_item;
    if ("layout/activated_coupon_item_0".equals(tag)) return R.layout.activated_coupon_item;
    if ("layout/activated_coupon_placeholder_item_0".equals(tag)) return R.layout.activated_coupon_placeholder_item;
    if ("layout/activated_offers_screen_0".equals(tag)) return R.layout.activated_offers_screen;
    if ("layout/activity_splash_0".equals(tag)) return R.layout.activity_splash;
    if ("layout/campaign_item_0".equals(tag)) return R.layout.campaign_item;
    if ("layout/coupon_details_content_0".equals(tag)) return R.layout.coupon_details_content;
    if ("layout/coupon_group_title_0".equals(tag)) return R.layout.coupon_group_title;
    if ("layout/coupon_item_0".equals(tag)) return R.layout.coupon_item;
    if ("layout/login_screen_0".equals(tag)) return R.layout.login_screen;
    if ("layout/offers_overview_screen_0".equals(tag)) return R.layout.offers_overview_screen;
    if ("layout/reward_item_0".equals(tag)) return R.layout.reward_item;
    if ("layout/rewards_overview_screen_0".equals(tag)) return R.layout.rewards_overview_screen;
    if ("layout/scanner_screen_0".equals(tag)) return R.layout.scanner_screen;
    if ("layout/splash_screen_0".equals(tag)) return R.layout.splash_screen;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
