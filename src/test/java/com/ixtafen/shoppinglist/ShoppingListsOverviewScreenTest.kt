package com.ixtafen.shoppinglist

import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ShoppingListsOverviewScreenTest {

    @Test
    fun overviewOpensInTheSignedInApp() {
        SignedInScreens.signIn()
        val screen = ShoppingListsOverviewFragment().apply { arguments = BaseDialogFragment.createArgs(null) }
        val (activity, fragment) = SignedInScreens.show(screen)
        SignedInScreens.idle()
        println("view: ${fragment.view} dialog: ${fragment.dialog}")
        println("texts: " + SignedInScreens.texts(fragment.dialog?.window?.decorView ?: fragment.view))
        println("activity texts: " + SignedInScreens.texts(activity.window.decorView))
        assertTrue(fragment.isAdded)
    }
}
