package app.ui.text

import android.content.Context
import androidx.core.content.ContextCompat
import app.extensions.parseColorOrNull
import app.extensions.resolveThemeAttribute
import java.io.Serializable

/**
 * Represents a color resource that can be resolved in different ways (by attribute, by resource ID,
 * or by hex value).
 *
 *
 * This interface abstracts the resolution of color resources from various sources, allowing for
 * flexibility in how colors are defined and used in the application.
 */
sealed interface ColorResource : Serializable {
    /**
     * Resolves this color resource in the given context.
     *
     * @param context the [Context] in which the resolution is performed.
     * @return the color, represented as an integer (ARGB format).
     */
    fun resolve(context: Context): Int

    /**
     * Color resolved directly (no theme or resource lookup).
     */
    private data class SimpleColorResource(private val color: Int) : ColorResource {
        /**
         * The context is ignored; the stored ARGB int is returned unchanged.
         */
        override fun resolve(context: Context): Int = color
    }

    /**
     * Color resolved from a theme attribute.
     */
    private data class AttrColorResource(private val resId: Int) : ColorResource {
        /**
         * The attribute is looked up in the context's theme, so the result can differ between
         * themes.
         */
        override fun resolve(context: Context): Int = context.resolveThemeAttribute(resId)
    }

    /**
     * Color resolved from a resource ID.
     */
    private data class ResColorResource(private val resId: Int) : ColorResource {
        /**
         * ContextCompat applies the context's theme on newer platforms and falls back on older
         * ones.
         */
        override fun resolve(context: Context): Int = ContextCompat.getColor(context, resId)
    }

    /**
     * The factory for color resources
     */
    companion object ColorResourceFactory {
        /**
         * Shared instance that resolves to 0, the fully transparent ARGB value; ofAttr, ofRes,
         * ofHex and empty all fall back to it.
         */
        private val noColor: ColorResource = SimpleColorResource(
            color = 0
        )

        /**
         * Creates a [ColorResource] from a theme attribute ID.
         *
         * If the attribute ID is 0, the [noColor] is returned.
         *
         * @param resId The resource ID of the theme attribute.
         * @return The [ColorResource] for the theme attribute.
         */
        fun ofAttr(resId: Int): ColorResource {
            // A zero id means no attribute was given, so nothing is looked up in the theme.
            if (resId == 0) return noColor
            return AttrColorResource(resId)
        }

        /**
         * Creates a [ColorResource] from a color resource ID.
         *
         * If the color resource ID is 0, the [noColor] is returned.
         *
         * @param resId The resource ID of the color resource.
         * @return The [ColorResource] for the color resource.
         */
        fun ofRes(resId: Int): ColorResource {
            // A zero id means no resource was given, so no lookup is attempted and none can fail.
            if (resId == 0) return noColor
            return ResColorResource(resId)
        }

        /**
         * Creates a [ColorResource] from a hex string.
         *
         * If the hex string is invalid, the [noColor] is returned.
         *
         * @param hex The hex string representing the color value.
         * @return The [ColorResource] for the hex color, or [noColor] if the hex is invalid.
         */
        fun ofHex(hex: String): ColorResource {
            // A string that cannot be parsed yields null here and maps to noColor instead of
            // failing.
            val parsed = hex.parseColorOrNull()
            return parsed
                ?.let { SimpleColorResource(it) }
                ?: noColor
        }

        /**
         * Creates a [ColorResource] that represents no color.
         *
         * @return The [ColorResource] for the no-color.
         */
        fun empty(): ColorResource {
            return noColor
        }
    }
}
