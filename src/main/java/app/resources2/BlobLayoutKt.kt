/*
 * Helpers that pass blobs to a BlobLayout and change a view's bottom margin.
 */
@file:JvmName("BlobLayoutKt")

package app.resources2

import android.view.View
import android.view.ViewGroup
import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.BlobLayout

fun layoutBlobs(view: BlobLayout, blobs: List<Blob>, animate: Boolean) = view.setBlobs(blobs, animate)

fun setBottomMargin(view: View, margin: Int?) {
    // A null margin leaves the view untouched; the other three margins are kept.
    margin?.let {
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(leftMargin, topMargin, rightMargin, margin)
        }
    }
}
