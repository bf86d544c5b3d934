/*
 * Defines a Blob variant that, besides the shared display fields handed to Blob (with null passed
 * in the slot after animation), carries a key, an action target, an image URL, a date range, an
 * analytics title and a user type. Its resolved color falls back to the colorSurface theme
 * attribute. It counts as interactive only while balance is set. Equality and hashing are written
 * by hand so that both cover the same set of fields.
 */
package com.ixtafen.blobs

import android.graphics.drawable.Drawable
import org.threeten.bp.LocalDate
import app.resources2.BlobAnimation
import app.ui.text.ColorResource
import app.ui.text.TextResource
import ro.quarevio.store.R
import app.ui.amount.AmountUi

/**
 * Only size, priority, key and userType must be given. id defaults to -1, and the three title
 * texts default to TextResource.empty() rather than null.
 */
data class DynamicBlob(
    override val id: Int = -1,
    override val size: Blob.Size,
    override val priority: Int,
    override val color: ColorResource? = null,
    override val title: TextResource? = TextResource.empty(),
    override val smallTitle: TextResource? = TextResource.empty(),
    override val subtitle: TextResource? = TextResource.empty(),
    override val backgroundImage: Drawable? = null,
    override val animation: BlobAnimation? = null,
    override val badge: Blob.Badge? = null,
    val key: String,
    val actionUrl: String? = null,
    val actionWebWrapper: Boolean = false,
    val actionCallback: String? = null,
    val imageUrl: String? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val analyticsTitle: String? = null,
    val userType: UserType,
) : Blob(id, size, priority, color, title, smallTitle, subtitle, backgroundImage, animation, null, badge) {

    /**
     * Declared in the body, so balance is left out of the data class copy(), and a copied blob
     * starts with a null balance.
     */
    override var balance: AmountUi? = null

    // Like a system blob, it reacts to taps on its balance only when it has one.
    override fun isInteractive(): Boolean = balance != null

    // A background image always gets the default color, whatever color was given
    override val colorOrDefault: ColorResource =
        when {
            backgroundImage != null -> ColorResource.ofAttr(R.attr.colorSurface)
            // Reached only when there is no background image. A non-null color is used as is,
            // otherwise the theme default applies.
            color != null -> color
            else -> ColorResource.ofAttr(R.attr.colorSurface)
        }

    /**
     * Each constant carries its lowercase string in type. The empty companion lets extension
     * functions be declared on UserType.Companion.
     */
    enum class UserType(val type: String) {
        MEMBER("member"), FREEMIUM("freemium"), ALL("all");

        companion object
    }

    companion object SizeParser {
        /**
         * Matching is exact and case-sensitive: "S", "M" and "L" map to their sizes, while
         * anything else, such as "l" or "", yields MEDIUM.
         */
        fun parse(sizeClass: String): Blob.Size {
            return when (sizeClass) {
                "S" -> Blob.Size.SMALL
                "M" -> Blob.Size.MEDIUM
                "L" -> Blob.Size.LARGE
                else -> Blob.Size.MEDIUM
            }
        }
    }

    // id, background image, animation and badge are left out of equality
    override fun equals(other: Any?): Boolean {
        // balance is also compared nowhere, so two blobs that differ only in balance are equal.
        return other is DynamicBlob &&
                size == other.size &&
                priority == other.priority &&
                color == other.color &&
                title == other.title &&
                smallTitle == other.smallTitle &&
                subtitle == other.subtitle &&
                key == other.key &&
                actionUrl == other.actionUrl &&
                actionWebWrapper == other.actionWebWrapper &&
                actionCallback == other.actionCallback &&
                imageUrl == other.imageUrl &&
                startDate == other.startDate &&
                endDate == other.endDate &&
                analyticsTitle == other.analyticsTitle &&
                userType == other.userType
    }

    /**
     * Hashes the same fields in the same order as equals, so equal blobs get equal hashes. Each
     * step multiplies by 31, a null contributes 0, and priority is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + priority
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (smallTitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + actionWebWrapper.hashCode()
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (analyticsTitle?.hashCode() ?: 0)
        result = 31 * result + userType.hashCode()
        return result
    }

}
