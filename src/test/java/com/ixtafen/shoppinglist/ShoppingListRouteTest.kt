/*
 * Signs in, subscribes to the session's shopping list router, shows the overview dialog and taps
 * its first list row, then checks where the emitted directions lead. Instead of running
 * navigation, the check inflates the dashboard navigation graph with a hand-built
 * NavigatorProvider. It then finds the nested shopping list graph and resolves the directions'
 * action id inside that graph.
 */
package com.ixtafen.shoppinglist

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R

/**
 * The lists overview's route to a list's content in the signed-in app: choosing a list sends the
 * content's directions through the session's shopping list router (the one the dashboard hands
 * its shopping list graph), and in the dashboard's graph they lead to the content screen, the
 * start of the shopping list graph that the feature route opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingListServer.App::class)
class ShoppingListRouteTest {

    /**
     * Depth-first search that returns the first RecyclerView at or under the given view, or null
     * if there is none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun choosingAListInTheOverviewLeadsToItsContentInTheDashboardGraph() {
        SignedInScreens.signIn()
        val directions = mutableListOf<NavDirections>()
        // Subscribed before the overview is shown, so the directions emitted by the row click are
        // collected.
        ComponentHolder.getAuthComponent().shoppingListRouter().getDirections().subscribe { directions += it }
        val (activity, overview) = SignedInScreens.show(ShoppingListsOverviewFragment().apply {
            arguments = BaseDialogFragment.createArgs(null)
        })
        val decor = overview.dialog!!.window!!.decorView
        // The overview's items arrive from ShoppingListServer after the dialog is shown, so the
        // test idles until they do; the server's requests go into the failure message.
        assertTrue("lists: ${overview.viewModel.items.size} ${ShoppingListServer.requests}",
            SignedInScreens.idleUntil { overview.viewModel.items.isNotEmpty() })
        assertTrue("rows: ${SignedInScreens.texts(decor)}",
            SignedInScreens.idleUntil { SignedInScreens.texts(decor).contains("Weekend") })

        // The click must emit exactly one set of directions, because single() below fails on none
        // or on several.
        recycler(decor)!!.getChildAt(0).performClick()
        assertTrue(SignedInScreens.idleUntil { directions.isNotEmpty() })

        // Inflating a graph needs a navigator for each kind of destination it holds, so nested
        // graphs, fragments and dialog fragments are all registered; the fragment navigator
        // targets android.R.id.content.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val dashboard = NavInflater(activity, provider).inflate(R.xml.dashboard_nav_graph)
        val lists = dashboard.findNode(R.id.shoppingListNavGraph) as NavGraph
        // toShoppingListFeature must point at the nested graph itself, so opening the feature
        // lands on that graph's start destination.
        assertEquals(lists.id, dashboard.getAction(R.id.toShoppingListFeature)!!.destinationId)
        // The router's action id is looked up on the nested graph, not on the dashboard graph, and
        // its destination must be a fragment destination.
        val content = lists.findNode(lists.getAction(directions.single().actionId)!!.destinationId) as FragmentNavigator.Destination
        assertEquals(ShoppingListContentFragment::class.java.name, content.className)
        // Because the content screen is the start destination, the feature route and the router's
        // directions reach the same screen.
        assertEquals(lists.startDestination, content.id)
    }
}
