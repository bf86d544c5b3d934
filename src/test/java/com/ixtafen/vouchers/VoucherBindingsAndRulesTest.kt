/*
 * Checks, under Robolectric with a plain Application, that each voucher layout inflates to the
 * generated binding class expected for it, that the module's DataBinderMapperImpl maps layout tags
 * to ids and turns away views of the wrong layout, and that the activation check of
 * FeatureCallbacks follows the AuthDependencies state. Inflation goes through DataBindingUtil with
 * a themed context, while the tag cases call the mapper directly. AuthDependencies is global
 * state, so it is reset after every test.
 */
package com.ixtafen.vouchers

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.gifts.Layouts
import app.stores.databinding.CardItemBindingImpl
import app.stores.databinding.ListScreenBindingImpl
import app.stores.databinding.StoreDetailBindingImpl
import app.stores.databinding.StoreItemBindingImpl
import auth.AuthDependencies
import callbacks.FeatureCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/**
 * The voucher layouts against the bindings that the vouchers module's mapper gives them (a tag or
 * view type that does not match fails here, not on a device), and the activation rule of the app's
 * callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherBindingsAndRulesTest {

    /**
     * Layouts are inflated in Theme_Profi so that theme attributes they use resolve, even though
     * the test application itself is a plain Application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Profi)
    private val mapper = DataBinderMapperImpl()

    /**
     * AuthDependencies keeps its state beyond the test instance, so the signed-in state set by the
     * activation test is cleared here before the next test runs.
     */
    @After
    fun signOut() = AuthDependencies.init()

    /**
     * The FrameLayout parent supplies layout params, but attachToParent is false, so the returned
     * root stays detached.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    @Test
    fun eachVoucherLayoutInflatesToTheBindingTheMapperNamesForIt() {
        // Each check names the concrete Impl class, so a layout whose tag resolves to a different
        // binding fails here.
        assertTrue(inflate(Layouts.VOUCHERS_LIST_SCREEN) is ListScreenBindingImpl)
        assertTrue(inflate(Layouts.VOUCHER_ITEM) is StoreItemBindingImpl)
        assertTrue(inflate(Layouts.VOUCHER_WRAPPED_ITEM) is CardItemBindingImpl)
        assertTrue(inflate(Layouts.VOUCHER_DETAILS_SCREEN) is StoreDetailBindingImpl)

        // getLayoutId turns a tag of the form layout/<name>_0 into a layout id, and a tag this
        // mapper does not know, such as another module's login screen, gives 0.
        assertEquals(Layouts.VOUCHER_ITEM, mapper.getLayoutId("layout/voucher_item_0"))
        assertEquals(0, mapper.getLayoutId("layout/login_screen_0"))
    }

    @Test
    fun aViewOfAnotherLayoutIsRefusedAndAnotherModulesLayoutIsLeftToItsMapper() {
        // The root is tagged as voucher_item but requested below as the wrapped item layout, so
        // the mapper sees a tag that does not match the layout id.
        val itemRoot = inflate(Layouts.VOUCHER_ITEM).root
        itemRoot.tag = "layout/voucher_item_0"
        val refused = runCatching { mapper.getDataBinder(null, itemRoot, Layouts.VOUCHER_WRAPPED_ITEM) }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)

        // A layout id outside this module makes the mapper return null instead of throwing, which
        // leaves the view to another mapper.
        assertNull(mapper.getDataBinder(null, itemRoot, R.layout.login_screen))
    }

    @Test
    fun voucherActivationIsBlockedOnlyWhileNobodyIsSignedIn() {
        // These collaborators only fill the constructor: the navigation provider throws if it is
        // ever called, and feature access reports every feature as HIDDEN.
        val callbacks = FeatureCallbacks(
            javax.inject.Provider { error("the voucher rule navigates nowhere") },
            app.di2.DialogManager(app.di2.ActivityTracker(), app.di2.OverlayQueue()),
            object : feature.access.FeatureAccess {
                override fun getStatus(feature: com.ixtafen.core.features.Feature) = com.ixtafen.core.features.Feature.Status.HIDDEN
                override fun isReady() = kotlinx.coroutines.flow.flowOf(true)
            },
            factory.AppNavigation(),
        )
        // With no argument, init leaves nobody signed in, so activation is blocked, and supplying
        // any AuthDependencies instance lifts the block.
        AuthDependencies.init()
        assertTrue(callbacks.isActivationBlocked())

        AuthDependencies.init(object : AuthDependencies {})
        assertFalse(callbacks.isActivationBlocked())
    }
}
