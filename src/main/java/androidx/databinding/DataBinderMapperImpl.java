package androidx.databinding;

import android.view.View;

import app.ui.binding2.FragmentContainerBindingImpl;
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
        addMapper("com.ixtafen.home.base");
        addMapper("com.ixtafen.moremenu.base");
        addMapper("com.ixtafen.customerfeedback");
    }

    /** The app module's layouts that are in the build (a part of ro.quarevio.store.DataBinderMapperImpl). */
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
