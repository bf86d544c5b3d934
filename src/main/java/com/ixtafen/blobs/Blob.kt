/*
 * Abstract model of one blob drawn by BlobLayout. Subclasses supply balance and interactivity, and
 * every other field has a default. BlobLayout orders blobs by priority to set their elevation, and
 * it keys its views by blob. So the equality a subclass defines decides whether a new list entry
 * updates an existing view or replaces it. The colour getters fall back to theme attributes when
 * color is null.
 */
package com.ixtafen.blobs

import android.graphics.drawable.Drawable
import app.ui.amount.AmountUi
import app.resources2.BlobAnimation
import app.resources2.BlobView
import app.resources2.DrawableIds
import app.ui.text.ColorResource
import app.ui.text.TextResource
import ro.quarevio.store.R

abstract class Blob(
    open val id: Int,
    open val size: Size,
    open val priority: Int,
    open val color: ColorResource? = null,
    open val title: TextResource? = TextResource.empty(),
    open val smallTitle: TextResource? = TextResource.empty(),
    open val subtitle: TextResource? = TextResource.empty(),
    open val backgroundImage: Drawable? = null,
    open val animation: BlobAnimation? = null,
    open val blobViewUpdateListener: BlobView.BlobViewListener? = null,
    open val badge: Badge? = null,
    open val bottomPadding: Int? = 0,
) {
    /**
     * BlobLayout passes this to the view only when the view is created; later updates go through
     * setBlob alone.
     */
    abstract val balance: AmountUi?

    abstract fun isInteractive(): Boolean

    /**
     * A null color resolves to the theme's colorPrimary attribute.
     */
    open val colorOrDefault: ColorResource
        get() = color ?: ColorResource.ofAttr(R.attr.colorPrimary)

    /**
     * A null color falls back to a different attribute than colorOrDefault, so the two getters can
     * disagree for the same blob.
     */
    open val colorForSize: ColorResource
        get() = color ?: ColorResource.ofAttr(DrawableIds.firstResId)

    // Badge carries no content, so the badge values below always fall back to their defaults.
    val badgeCount: Int
        get() {
            badge
            return 0
        }

    val badgeText: String?
        get() {
            badge
            return null
        }

    val badgeDrawable: Drawable?
        get() {
            badge
            return null
        }

    val isBadgeVisible: Boolean
        get() {
            badge
            return false
        }

    /**
     * True only when a small title exists and has text. A null title gives false.
     */
    fun hasSmallTitle(): Boolean = smallTitle?.isNotEmpty() ?: false

    /**
     * Same null rule as hasSmallTitle: a null subtitle gives false.
     */
    fun hasSubtitle(): Boolean = subtitle?.isNotEmpty() ?: false

    fun hasTitle(): Boolean = title?.isNotEmpty() ?: false

    /**
     * Each size carries an integer value, rising from XSMALL at 70 to LARGE at 180.
     */
    enum class Size(val value: Int) {
        XSMALL(70),
        SMALL(110),
        MEDIUM(130),
        LARGE(180),
    }

    interface BlobContent
    class Badge

    companion object
}
