/*
 * Builds a real RecyclerView inside a Robolectric activity and fills it with fifty fixed-height
 * rows. It then starts awaitScrollToPosition(40) in a coroutine and advances the main looper. The
 * test passes only if the coroutine got past the wait and row 40 is reported visible afterwards.
 */
package voucher.overview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.isPositionVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The vouchers list's wait for a row (VouchersListFragment.confirmVoucherAction): a row scrolled off
 * screen is brought into view and the wait ends once the list has settled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollToPositionTest {

    @Test
    fun awaitingARowOffScreenEndsWithTheRowShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Fifty rows of 100 px make a 5000 px list, and row 40 begins 4000 px down, well
                // below the first screen of rows.
                override fun getItemCount() = 50
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 100 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = "Voucher $position"
                }
            }
        }
        activity.setContentView(list)
        // Running the queued main-looper work lays the list out before the wait starts, so the
        // scroll begins from a measured list.
        shadowOf(Looper.getMainLooper()).idle()

        var shown = false
        // With Dispatchers.Unconfined the body runs at once on this thread up to its first
        // suspension, and shown flips only after awaitScrollToPosition returns.
        CoroutineScope(Dispatchers.Unconfined).launch { list.awaitScrollToPosition(40); shown = true }
        // Advancing the main looper by five seconds runs the scroll's frames and posted callbacks;
        // without it the coroutine stays suspended and shown stays false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(shown)
        assertTrue(list.layoutManager!!.isPositionVisible(40))
    }
}
