package com.ixtafen.shoppinglist

import app.databinding2.ToolbarLayoutBinding
import app.shoppinglist.share.ShoppingListShareState
import com.ixtafen.shoppinglist.share.ShoppingListShareFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * The share screen in the signed-in app: injected through the app's graph and bound by its layout's
 * binding (title, share and stop-sharing buttons).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ShoppingListShareScreenTest {

    @Test
    fun opensWithItsShareActions() {
        val app = SignedInScreens.signIn()
        val screen = ShoppingListShareFragment()
        SignedInScreens.show(screen)

        val texts = SignedInScreens.texts(screen.view)
        println("share texts: $texts")
        assertTrue(screen.binding is ToolbarLayoutBinding)
        assertTrue(screen.viewModel is ShoppingListShareState)
        assertTrue(texts.containsAll(listOf(app.getString(ro.quarevio.store.R.string.shopping_list_share_title), app.getString(ro.quarevio.store.R.string.shopping_list_share_button))))
    }
}
