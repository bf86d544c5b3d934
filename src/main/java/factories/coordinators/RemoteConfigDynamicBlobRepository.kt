/*
 * Serves blobs built from remote-config attributes: getBlobsConfig reads the first attributes map,
 * parseBlobsConfig decodes its "blobs" list into BlobConfig objects, and a DataHolder caches that
 * list. observeBlobs turns each cached list into Blob objects and attaches a background drawable
 * loaded from each image URL.
 */
package factories.coordinators

import android.graphics.drawable.Drawable
import android.net.Uri
import app.background.ImageLoader
import app.core2.UserPropertiesStore
import app.data.Result
import app.data2.DataHolder
import app.serialization.toJsonElement
import com.ixtafen.blobs.Blob
import factories.services.DrawableResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A [DynamicBlobRepository] implementation that provides [DynamicBlob]s using
 * custom JSON data sent from remote config.
 */
class RemoteConfigDynamicBlobRepository @Inject constructor(
    private val remoteConfigRepository: UserPropertiesStore,
    private val drawableResources: DrawableResources,
    private val imageLoader: ImageLoader,
    private val json: Json
): DynamicBlobRepository {

    /**
     * Fetches through getBlobsConfig, with a time-to-live of 3,600,000 ms (one hour).
     */
    private val blobs =  DataHolder.Builder<List<BlobConfig>>("blobs")
        .withFetcher { getBlobsConfig() }
        .withTimeToLive(TimeUnit.HOURS.toMillis(1))
        .build()

    override fun observeBlobs(): Flow<Result<List<Blob>?>> {
        return blobs.observe().map {
            it.mapData {
                // Null data stays null; otherwise each config is converted and its image loaded,
                // one blocking load per entry in turn.
                it?.map { blobConfig ->
                    val blob = blobConfig.toDynamicBlob()
                    val drawable = loadDrawable(blob.imageUrl)
                    blob.copy(backgroundImage = drawable)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    private fun loadDrawable(imageUrl: String?): Drawable? {
        // Null, empty or whitespace-only URLs skip loading and leave the background null.
        return if (imageUrl.isNullOrBlank()) {
            null
        } else {
            val uri = Uri.parse(imageUrl)
            // blockingGet holds the thread until the bitmap arrives or fails, which is why
            // observeBlobs runs on Dispatchers.IO.
            val bitmap = imageLoader.loadBitmap(uri).blockingGet()
            drawableResources.bitmapToDrawable(bitmap)
        }
    }

    private suspend fun getBlobsConfig(): List<BlobConfig> {
        // firstOrError takes only the first attributes map and fails if the stream completes
        // without one.
        return remoteConfigRepository.observeAttributes().firstOrError().map(this::parseBlobsConfig).await()
    }

    private fun parseBlobsConfig(configMap: Map<String, Any?>): List<BlobConfig> {
        // A missing or non-list "blobs" entry makes this cast throw, failing the fetch.
        val list = configMap["blobs"] as ArrayList<Map<String, *>>
        return json.decodeFromJsonElement(list.toJsonElement())
    }
}
