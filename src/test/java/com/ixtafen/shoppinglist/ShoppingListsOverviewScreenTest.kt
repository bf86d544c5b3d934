package com.ixtafen.shoppinglist

import app.databinding2.ListBinding
import app.list.ShoppingListsViewModel
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * The shopping lists overview in the signed-in app: injected through the app's graph (its view
 * model from the signed-in shopping list bindings), bound by its layout's binding with the
 * new-list action. With no backend to load the lists from, it shows no rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class ShoppingListsOverviewScreenTest {

    @Test
    fun overviewOpensInTheSignedInApp() {
        val app = SignedInScreens.signIn()
        val screen = ShoppingListsOverviewFragment().apply { arguments = BaseDialogFragment.createArgs(null) }
        SignedInScreens.show(screen)

        val texts = SignedInScreens.texts(screen.dialog!!.window!!.decorView)
        println("overview texts: $texts")
        assertTrue(screen.binding is ListBinding)
        assertTrue(screen.viewModel is ShoppingListsViewModel)
        assertTrue(texts.contains(app.getString(R.string.shopping_list_new_title)))
        assertTrue(screen.viewModel.items.isEmpty())
    }
}
