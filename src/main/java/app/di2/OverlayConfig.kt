/*
 * Mutable overlay settings filled in by a createOverlayConfig block. Texts, colors and timings
 * have defaults; the two flags are derived from which text states are set.
 */
package app.di2

import android.view.View
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.core.arch.LayoutResources
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class OverlayConfig {
    var priority : Int? = null

    var alpha : Float = 0f

    /**
     * anchorView, secondaryAnimation, tertiaryAnimation and fadeDuration are val, so an init block
     * cannot change them.
     */
    val anchorView : View? = null

    var primaryAnimation : ColorResource = ColorResource.ofAttr(LayoutResources.primary_color)

    var primaryState : TextResource = TextResource.empty()

    val secondaryAnimation : ColorResource = ColorResource.ofAttr(LayoutResources.secondary_color)

    var secondaryState : TextResource = TextResource.empty()

    var tertiaryState : TextResource = TextResource.empty()

    val tertiaryAnimation : ColorResource = ColorResource.ofAttr(LayoutResources.secondary_color)

    /**
     * True when secondaryState has text and tertiaryState is empty.
     */
    val isTertiaryOnly : Boolean
	get() = secondaryState.isNotEmpty() && !tertiaryState.isNotEmpty()

    /**
     * True only when secondaryState and tertiaryState are both empty.
     */
    val isBothActive : Boolean
	get() = !secondaryState.isNotEmpty() && !tertiaryState.isNotEmpty()

    var displayDuration : Duration = 2.75.seconds

    val fadeDuration : Duration = 0.3.seconds
}
