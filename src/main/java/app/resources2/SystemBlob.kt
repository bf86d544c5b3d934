/*
 * A blob built from system content, which adds a content type to the base Blob fields. Equality
 * and hashing cover only size, type, priority, color and the three texts, so blobs that differ in
 * id, balance, image, animation, listener or padding still compare equal. The blob reports itself
 * as interactive whenever a balance is present, and BlobView uses that to place the value text
 * below the amount.
 */
package app.resources2

import android.graphics.drawable.Drawable
import app.ui.amount.AmountUi
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob

/**
 * The default id of -1 tells BlobView to keep its own view id.
 */
class SystemBlob(
    override val id: Int = -1,
    override val size: Blob.Size,
    val type: Blob.BlobContent,
    override val priority: Int,
    override val color: ColorResource? = null,
    override val title: TextResource? = TextResource.empty(),
    override val smallTitle: TextResource? = TextResource.empty(),
    override val subtitle: TextResource? = TextResource.empty(),
    override val balance: AmountUi? = null,
    override val backgroundImage: Drawable? = null,
    override val animation: BlobAnimation? = null,
    override val blobViewUpdateListener: BlobView.BlobViewListener? = null,
    badge: Blob.Badge? = null,
    override val bottomPadding: Int? = 0
) : Blob(id, size, priority, color, title, smallTitle, subtitle, backgroundImage, animation, blobViewUpdateListener, badge) {

    // The badge is handed to Blob but never exposed by this blob
    override val badge: Blob.Badge? = null

    /**
     * Only a null balance makes the blob non-interactive; any amount, including zero, counts.
     */
    override fun isInteractive() = balance != null

    /**
     * Only another SystemBlob can be equal; a plain Blob with the same fields is not.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SystemBlob) {
            size == other.size
                    && type == other.type
                    && priority == other.priority
                    && color == other.color
                    && title == other.title
                    && smallTitle == other.smallTitle
                    && subtitle == other.subtitle
        } else {
            false
        }
    }

    /**
     * Uses exactly the fields that equals compares, combined with the 31 multiplier and 0 for
     * null, so equal blobs hash alike.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + priority
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (smallTitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including those that equals ignores, so two equal blobs can print
     * differently.
     */
    override fun toString(): String {
        return "SystemBlob(id=$id, size=$size, type=$type, priority=$priority, color=$color, title=$title, smallTitle=$smallTitle, subtitle=$subtitle, balance=$balance, backgroundImage=$backgroundImage, animation=$animation, blobViewUpdateListener=$blobViewUpdateListener, badge=$badge, bottomPadding=$bottomPadding)"
    }


}
