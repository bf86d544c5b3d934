/*
 * Supplies background images from six bundled drawables, converted to Uris through the resource
 * names. The current image is the base class's imageSubject value and falls back to the first
 * drawable when that value is null; getImageUris converts all six in order.
 */
package app.ui.defaults

import android.net.Uri
import app.background.BackgroundImageGenerator
import app.core2.ForegroundTracker
import app.extensions.resourceIdToUri
import app.extensions.resourceIdsToUris
import app.ui.text.ResourceNames
import ro.quarevio.store.R

class DefaultImageSource(
    appForegroundMonitor: ForegroundTracker,
    metaResources: ResourceNames
) : BackgroundImageGenerator(
    appForegroundMonitor,
    metaResources
) {
    override fun getCurrentImage(): Uri {
        return imageSubject.value ?: imageResIds[0].resourceIdToUri(metaResources)
    }

    override fun getImageUris(): List<Uri> {
        return imageResIds.resourceIdsToUris(metaResources)
    }

    companion object {
        private val imageResIds = intArrayOf(
            R.drawable.img_1,
            R.drawable.img_2,
            R.drawable.img_3,
            R.drawable.img_4,
            R.drawable.img_5,
            R.drawable.img_6
        )
    }
}
