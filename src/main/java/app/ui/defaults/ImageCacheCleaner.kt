package app.ui.defaults

import android.content.Context
import app.store.contract.Cleanable
import image.ImageCache

class ImageCacheCleaner(private val context: Context) : Cleanable {

    override suspend fun onDestroy() {
        // Clears the whole image cache when the owner is destroyed.
        ImageCache.get(context).clear()
    }


}
