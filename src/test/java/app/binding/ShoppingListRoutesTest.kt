package app.binding

import android.app.Application
import android.net.Uri
import android.os.Parcel
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shoppinglist.content.ShoppingListContentFragmentArgs

/**
 * The shopping list routes: the content action carries its arguments under the keys that the
 * content screen's Args read back, and only join or share links become a join url.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRoutesTest {

    @Test
    fun contentActionArgumentsReadBackAsTheScreensArgs() {
        val joinUrl = ShoppingListJoinUrl("https://example.org/shopping-list/join?c=1")
        val directions = ShoppingListDirections.toShoppingListContent(addedItemsAmount = 3, joinUrl = joinUrl)
        assertEquals(ViewIds.actionToShoppingListContent, directions.actionId)

        val args = ShoppingListContentFragmentArgs.fromBundle(directions.arguments)

        assertEquals(3, args.addedItemsAmount)
        assertEquals(true, args.showCloseButton)
        assertEquals(joinUrl, args.joinUrl)
    }

    @Test
    fun onlyJoinAndShareLinksBecomeJoinUrlsAndTheySurviveAParcel() {
        assertNull(ShoppingListJoinUrl.fromUri(Uri.parse("https://example.org/shopping-list/items")))
        val join = ShoppingListJoinUrl.fromUri(Uri.parse("https://example.org/join/x/shopping-list?c=2"))!!
        assertEquals("https://example.org/join/x/shopping-list?c=2", join.url)
        val share = ShoppingListJoinUrl.fromUri(Uri.parse("app://open/share-list/abc"))!!

        val parcel = Parcel.obtain()
        parcel.writeParcelable(share, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<ShoppingListJoinUrl>(ShoppingListJoinUrl::class.java.classLoader)
        parcel.recycle()

        assertEquals(share, back)
    }
}
