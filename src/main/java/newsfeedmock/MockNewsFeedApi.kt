package newsfeedmock

import android.content.Context
import app.extensions.readAssetText
import app.extensions.timerMillis
import app.newsfeed.NewsFeedList
import com.google.gson.Gson
import com.ixtafen.newsfeed.data.web.NewsFeedWebService
import io.reactivex.Single
import java.io.IOException
import app.serialization.InstantSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.threeten.bp.Instant

/**
 * The news feed API while mock data is on: after a short delay it answers with the feed kept in
 * the app's assets (mocking/feed/active.json); without that asset the call goes to the real API
 * it wraps. The feed items are decoded by their own (kotlinx) serializer, which picks each item's
 * type by its feedType.
 */
class MockNewsFeedApi(
    private val api: NewsFeedWebService.NewsFeedApi,
    private val context: Context,
    @Suppress("unused") private val gson: Gson
) : NewsFeedWebService.NewsFeedApi {

    private val json = Json {
        ignoreUnknownKeys = true
        // Publish dates are ISO instants, read as the app's Json reads them.
        serializersModule = SerializersModule { contextual(Instant::class, InstantSerializer()) }
    }

    override fun fetchNewsFeeds(): Single<NewsFeedList> =
        timerMillis().flatMap {
            val text = try {
                context.readAssetText(ASSET)
            } catch (e: IOException) {
                null
            }
            if (text == null) api.fetchNewsFeeds()
            else Single.just(json.decodeFromString(NewsFeedList.serializer(), text))
        }

    private companion object {
        const val ASSET = "mocking/feed/active.json"
    }
}
