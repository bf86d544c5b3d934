package app.ui.defaults

import android.content.Context
import app.store.contract.Cleanable
import com.bumptech.glide.Glide

class ImageCacheCleaner(private val context: Context) : Cleanable {

    override suspend fun onDestroy() {
        // Clears the whole (disk) image cache when the owner is destroyed; Glide requires this off
        // the main thread.
        Glide.get(context).clearDiskCache()
    }


}
