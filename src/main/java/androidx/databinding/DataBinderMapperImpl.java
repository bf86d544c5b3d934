package androidx.databinding;

import android.view.View;

import app.chain.ui.ListFooterBinding;
import app.coupon2.CouponsLayoutIds;
import app.ui.binding2.CouponGroupTitleBindingImpl;
import app.ui.binding2.CouponItemBindingImpl;
import app.ui.binding2.CouponItemBindingImpl2;
import app.ui.binding2.FragmentContainerBindingImpl;
import app.ui.binding2.MainTabsBinding;
import app.ui.binding2.SummaryListBindingImpl;
import app.ui.binding2.LogoAnimationBindingImpl;
import app.ui.binding2.SplashLogoBinding;
import ro.quarevio.store.R;

/**
 * The mapper DataBindingUtil starts from (data binding's generated app-level class): it hands
 * every layout lookup to the app module's mapper, ro.quarevio.store.DataBinderMapperImpl, whose
 * dependencies list the mappers of all the modules. The app mapper is looked up by name on the
 * first miss, so a build without it still starts.
 * <p>
 * That mapper builds only once every module mapper it lists does; until then the module mappers
 * that are in the build are looked up here by name too, and the app module's own layouts that are
 * in the build are mapped here, with the tags and binding classes that the app mapper gives them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ro.quarevio.store");
        addMapper(new AppModuleLayouts());
        addMapper("com.ixtafen.auth");
        addMapper("com.ixtafen.core.arch");
        addMapper("com.ixtafen.core.ui");
        addMapper("com.ixtafen.dashboard.base");
        addMapper("com.ixtafen.ui");
        addMapper("com.ixtafen.vouchers");
        addMapper("com.ixtafen.statements");
        addMapper("com.ixtafen.shoppinglist");
        addMapper("com.ixtafen.tellenia");
        addMapper("com.ixtafen.tallerio");
        addMapper("com.ixtafen.home.base");
        addMapper("com.ixtafen.moremenu.base");
        addMapper("com.ixtafen.scanner");
        addMapper("com.ixtafen.profile.web");
        addMapper("com.ixtafen.customerfeedback");
        addMapper("com.ixtafen.payment");
        addMapper("com.ixtafen.receipts");
        addMapper("com.ixtafen.contactus");
        addMapper("com.ixtafen.storefinder");
        addMapper("com.ixtafen.sandbox");
        addMapper("com.ixtafen.games");
        addMapper("com.ixtafen.bonus");
    }

    /**
     * The layouts in the build whose module mapper does not build yet: the app module's (a part of
     * ro.quarevio.store.DataBinderMapperImpl), and the coupons module's below, with the tags and
     * binding classes their mappers give them.
     */
    static final class AppModuleLayouts extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            Object tag = view.getTag();
            if (layoutId == R.layout.activity_splash && "layout/activity_splash_0".equals(tag)) {
                return new FragmentContainerBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.splash_screen && "layout/splash_screen_0".equals(tag)) {
                return new LogoAnimationBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.login_screen && "layout/login_screen_0".equals(tag)) {
                return new SplashLogoBinding(bindingComponent, view);
            }
            if (layoutId == R.layout.offers_overview_screen && "layout/offers_overview_screen_0".equals(tag)) {
                return new MainTabsBinding(bindingComponent, view);
            }
            if (layoutId == R.layout.activated_offers_screen && "layout/activated_offers_screen_0".equals(tag)) {
                return new SummaryListBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.activated_coupon_item && "layout/activated_coupon_item_0".equals(tag)) {
                return new CouponItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.activated_coupon_category_item && "layout/activated_coupon_category_item_0".equals(tag)) {
                return new app.ui.binding2.CouponCategoryItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.activated_coupon_placeholder_item && "layout/activated_coupon_placeholder_item_0".equals(tag)) {
                return new app.ui.binding2.PlaceholderItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.coupon_item && "layout/coupon_item_0".equals(tag)) {
                return new CouponItemBindingImpl2(bindingComponent, view);
            }
            if (layoutId == R.layout.coupon_group_title && "layout/coupon_group_title_0".equals(tag)) {
                return new CouponGroupTitleBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.scanner_screen && "layout/scanner_screen_0".equals(tag)) {
                return new ro.quarevio.store.scanner.ScannerScreenBinding(bindingComponent, view);
            }
            // The coupons module's layouts that are in the build (a part of com.ixtafen.coupons.DataBinderMapperImpl,
            // whose other layouts' bindings are still out): the coupon lists' screen, the coupon details' frame and content.
            if (layoutId == CouponsLayoutIds.getCouponsList() && "layout/coupons_list_screen_0".equals(tag)) {
                return new ListFooterBinding(bindingComponent, view);
            }
            if (layoutId == CouponsLayoutIds.getCouponDetails() && "layout/coupon_details_screen_0".equals(tag)) {
                return new app.chain.ui.ChainDetailBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.coupon_details_content && "layout/coupon_details_content_0".equals(tag)) {
                return new app.ui.binding2.CouponDetailsContentBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.rewards_overview_screen && "layout/rewards_overview_screen_0".equals(tag)) {
                return new app.ui.binding2.FragmentToolbarBinding(bindingComponent, view);
            }
            if (layoutId == R.layout.reward_item && "layout/reward_item_0".equals(tag)) {
                return new app.ui.binding2.RewardItemBinding(bindingComponent, view);
            }
            if (layoutId == CouponsLayoutIds.getTicketSelection() && "layout/ticket_selection_screen_0".equals(tag)) {
                return new app.chain.ui.ToolbarPageBinding(bindingComponent, view);
            }
            if (layoutId == CouponsLayoutIds.chainItem && "layout/chain_item_0".equals(tag)) {
                return new app.chain.ui.ChainItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.campaign_item && "layout/campaign_item_0".equals(tag)) {
                return new app.ui.binding2.CouponCardBinding(bindingComponent, view);
            }
            // The home's news feed cards (newsfeed2.NewsFeedAdapter over app.feed.FeedAdapter; com.ixtafen.newsfeed's
            // mapper is nowhere in the tree): the text, image, video and purchase cards.
            if (layoutId == R.layout.news_feed_text_item && "layout/news_feed_text_item_0".equals(tag)) {
                return new ui.databinding.SimpleItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.news_feed_image_item && "layout/news_feed_image_item_0".equals(tag)) {
                return new ui.databinding.ProductItemBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.news_feed_video_item && "layout/news_feed_video_item_0".equals(tag)) {
                return new ui.databinding.StoreBindingImpl(bindingComponent, view);
            }
            if (layoutId == R.layout.news_feed_purchase_item && "layout/news_feed_purchase_item_0".equals(tag)) {
                return new ui.databinding.ChainListItemBindingImpl(bindingComponent, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
