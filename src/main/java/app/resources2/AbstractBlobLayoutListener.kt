/*
 * Gives BlobLayout's blob tap callback an empty body, so subclasses need not override it.
 */
package app.resources2

import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.BlobLayout
import com.ixtafen.blobs.Slot

abstract class AbstractBlobLayoutListener : BlobLayout.OnBlobClickListener {
    override fun onBlobTap(blob: Blob, slot: Slot, x: Int, y: Int, index: Int) = Unit
}
