package shoppinglist.content

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShoppingListConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Dragging rows of a list's content: the content screen's touch callback (SwipeUndoCallback, the
 * one ShoppingListContentFragment attaches) lets no row be dragged to another place and refuses a
 * move; item rows (view type 0 of ShoppingListAdapter) are swiped towards the start, other rows not at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListDragTest {

    @Test
    fun noRowCanBeDraggedAndOnlyItemRowsSwipe() {
        val context = RuntimeEnvironment.getApplication()
        val callback = SwipeUndoCallback(context, ShoppingListConstants.swipeLayout)
        val list = RecyclerView(context)
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 0
        }
        val item = rows.createViewHolder(list, 0)
        val header = rows.createViewHolder(list, 1)

        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START), callback.getMovementFlags(list, item))
        assertEquals(0, callback.getMovementFlags(list, header))
        assertFalse(callback.onMove(list, item, rows.createViewHolder(list, 0)))
    }
}
