/*
 * Abstract base for displayed items with optional texts, values, badge and a size; subclasses
 * supply the renderer and clickability. When primaryValue is null, getValueOrZero gives 0 and
 * getValueOrDefault gives DefaultValues.VALUE. The has- properties are true only for strings that
 * are neither null nor empty, so an empty title counts as missing.
 */
package dk.meldenia.coopplus.blobs

import android.graphics.drawable.Drawable
import mb.BlobBadge
import mb.BlobKind
import mb.DefaultValues
import se.Renderer

abstract class Blob(
    open val size: Size,
    open val type: BlobType,
    open val index: Int,
    open val primaryValue: Int? = null,
    open val subtitleText: String? = null,
    open val title: String? = null,
    open val subtitle: String? = null,
    open val placeholder: Drawable? = null,
    open val badge: BlobBadge? = null,
    open val kind: BlobKind.Entry? = null,
    extras: BlobExtras? = null,
    open val secondaryValue: Int? = 0
) {

    // The constructor argument is not kept, so extras stays null
    open val extras: BlobExtras? = null

    abstract val renderer: Renderer

    open fun getValueOrZero() = primaryValue ?: 0

    open fun getValueOrDefault() =
        primaryValue ?: DefaultValues.VALUE

    // BlobExtras has no fields, so these only read extras and return defaults
    val flagsValue get() = extras.run { 0 }

    val reservedText: String? get() = extras.run { null }

    val reservedDrawable: Drawable? get() = extras.run { null }

    val isReserved get() = extras.run { false }

    val hasTitle get() = !title.isNullOrEmpty()

    val hasSubtitle get() = !subtitle.isNullOrEmpty()

    val hasDescription get() = !subtitleText.isNullOrEmpty()

    interface BlobType

    class BlobExtras

    abstract val isClickable: Boolean

    /**
     * Each size carries an integer value, from 70 for XSMALL up to 180 for LARGE.
     */
    enum class Size(val value: Int) {
        XSMALL(70),
        SMALL(110),
        MEDIUM(130),
        LARGE(180)
    }
}
