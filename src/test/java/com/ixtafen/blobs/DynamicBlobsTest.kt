/*
 * Tests that RemoteConfigDynamicBlobRepository turns the maps in the remote config's "blobs"
 * attribute into DynamicBlob values. The fake UserPropertiesStore emits one attribute map and no
 * properties. The fake image loader records each requested URI and fails every load. The
 * serializer is built through CoreModule with its own serializer module, and loadBlobs blocks
 * until the first SUCCESS emission and returns its data.
 */
package com.ixtafen.blobs

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.background.ImageLoader
import app.core2.UserPropertiesStore
import app.di2.ActivityTracker
import app.network.WebServiceConfig
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.core.model.Status
import core.serialization.CoreModule
import factories.coordinators.DynamicBlobRepository
import factories.coordinators.RemoteConfigDynamicBlobRepository
import factories.services.DrawableResources
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The home screen's dynamic blobs, read from the remote config's "blobs" list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicBlobsTest {

    /**
     * Collects every URI passed to loadBitmap, so a test can check that no image was fetched.
     */
    private val imageRequests = mutableListOf<Uri>()

    private fun repository(blobs: List<Map<String, Any?>>): DynamicBlobRepository {
        val remoteConfig = object : UserPropertiesStore {
            override fun setUserId(id: String) = Unit
            override fun clearUser() = Unit
            override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.empty()
            // All blob maps go out as a single list under "blobs" in one emission.
            override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(mapOf("blobs" to ArrayList(blobs)))
        }
        val imageLoader = object : ImageLoader {
            override fun loadBitmap(uri: Uri): Single<Bitmap> {
                imageRequests += uri
                // Every bitmap load fails, so no blob can receive an image.
                return Single.error(IllegalStateException("no images here"))
            }

            override fun loadImage(view: ImageView, uri: Uri, imageCornerRadius: Int?) = Unit
        }
        val coreModule = CoreModule()
        val json = coreModule.createSerializer(setOf(coreModule.createSerializerModule()))
        return RemoteConfigDynamicBlobRepository(remoteConfig, DrawableResources(ActivityTracker()), imageLoader, json)
    }

    private fun loadBlobs(vararg blobs: Map<String, Any?>): List<Blob> = runBlocking {
        // first{} skips any earlier emission whose status is not SUCCESS; data!! fails the test if
        // a success carries no data.
        repository(blobs.toList()).observeBlobs().first { it.status == Status.SUCCESS }.data!!
    }

    @Test
    fun remoteConfigBlobBecomesADynamicBlob() {
        // The "extra" key is unknown to the blob model; the test passes only if such a field is
        // ignored rather than rejected.
        val blob = loadBlobs(
            mapOf(
                "key" to "summer",
                "size" to "L",
                "priority" to 2,
                "color" to "#FF0000",
                "title" to "Summer games",
                "actionUrl" to "https://shop.example/summer",
                "actionWebWrapper" to true,
                "actionCallback" to "summer-done",
                "startDate" to "2026-06-01",
                "userType" to "member",
                "extra" to "ignored",
            )
        ).single() as DynamicBlob

        assertEquals("summer", blob.key)
        // The size letter "L" maps to LARGE.
        assertEquals(Blob.Size.LARGE, blob.size)
        assertEquals(2, blob.priority)
        assertEquals(ColorResource.ofHex("#FF0000"), blob.color)
        assertEquals(TextResource.text("Summer games"), blob.title)
        assertTrue(blob.hasTitle())
        assertFalse(blob.hasSubtitle())
        assertEquals("https://shop.example/summer", blob.actionUrl)
        assertTrue(blob.actionWebWrapper)
        assertEquals("summer-done", blob.actionCallback)
        // The startDate text is parsed into a LocalDate, and the absent endDate stays null.
        assertEquals(LocalDate.of(2026, 6, 1), blob.startDate)
        assertNull(blob.endDate)
        assertEquals(DynamicBlob.UserType.MEMBER, blob.userType)
        assertNull(blob.backgroundImage)
        assertFalse(blob.isInteractive())
        // The map has no background image, so the loader was never called.
        assertTrue(imageRequests.isEmpty())
    }

    @Test
    fun unknownSizeAndUserTypeFallBackAndBlankTextsCountAsNone() {
        val blob = loadBlobs(
            mapOf("key" to "a", "size" to "s", "priority" to 1, "title" to "  ", "userType" to "guest"),
        ).single() as DynamicBlob

        // The size "s" falls back to MEDIUM, and the user type "guest" falls back to ALL.
        assertEquals(Blob.Size.MEDIUM, blob.size)
        assertEquals(DynamicBlob.UserType.ALL, blob.userType)
        // A title of only spaces counts as no title, and a missing color gives null.
        assertFalse(blob.hasTitle())
        assertNull(blob.color)
    }
}
