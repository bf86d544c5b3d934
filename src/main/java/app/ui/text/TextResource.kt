package app.ui.text

import android.content.Context
import androidx.core.text.parseAsHtml
import app.extensions.setClickableSpan

/**
 * Represents a text resource that can be resolved in different ways (simple text, string resource with optional arguments,
 * plural resource with optional arguments)
 *
 * This interface abstracts how text or text resources (simple text, string resource, plurals resource) are resolved,
 * allowing uniform handling across the UI and separate responsibilities for the resolution considerations.
 */
interface TextResource {
    /**
     * Resolves the text resource to its final representation.
     *
     * @param context The [Context] used to resolve string or plural resources.
     * @return The resolved text as a [CharSequence].
     */
    fun resolve(context: Context): CharSequence

    /**
     * Checks whether this resource differs from the empty text resource.
     *
     * @return `true` if this is not the empty text resource, otherwise `false`.
     */
    fun isNotEmpty(): Boolean {
        // Compares against the shared empty instance, so it depends on equals of the concrete
        // type; text("   ") returns that instance and counts as empty.
        return this != empty()
    }

    /**
     * Wraps the text so that it is parsed as HTML.
     *
     * @return A new [TextResource] instance that produces an HTML-formatted [CharSequence].
     */
    fun asHtml(): TextResource {
        // Wraps without resolving; HTML parsing happens later, each time resolve is called.
        return HtmlTextResource(this)
    }

    /**
     * Applies a clickable span to part of the text within the resource.
     *
     * @param clickableText The portion of the text to make clickable.
     * @param isTextUnderlined Whether the clickable text should be underlined.
     * @param clickableTextColor The color of the clickable text color.
     * @param action The callback executed when the clickable span is clicked.
     * @return A new [TextResource] that supports clickable spans.
     */
    fun withClickableSpan(
        clickableText: TextResource,
        isTextUnderlined: Boolean = true,
        clickableTextColor: ColorResource? = null,
        action: () -> Unit
    ): TextResource {
        // Nothing is resolved here; both texts and the color are resolved together when the result
        // is resolved.
        return ClickableTextResource(this, clickableText, isTextUnderlined, clickableTextColor, action)
    }

    /**
     * The factory for text resources
     */
    companion object TextResourceFactory {
        /**
         * Shared instance that every factory returns for zero ids or blank text, which is what
         * isNotEmpty compares against.
         */
        private val emptyText: TextResource = SimpleTextResource(
            text = ""
        )

        /**
         * Creates a [TextResource] that represents no text.
         *
         * @return The [TextResource] for the no-text.
         */
        fun empty(): TextResource {
            return emptyText
        }

        /**
         * Creates a [TextResource] from plural text resource.
         *
         * If the [pluralsResId] is 0, the [emptyText] is returned.
         *
         * @param pluralsResId The resource ID of the plural text.
         * @param quantity The quantity or count used to determine which plural form to use.
         * @param args Optional arguments for formatting the plural text.
         * @return The [emptyText] or a specific [PluralsTextResource] based on the text resource provided.
         */
        fun plural(pluralsResId: Int, quantity: Int, vararg args: Any): TextResource {
            // A zero id stands for no resource and gives the empty text instead of a failed
            // lookup.
            if (pluralsResId == 0) return emptyText
            // The vararg array is kept as passed, and equals compares its contents.
            return PluralsTextResource(pluralsResId, quantity, args)
        }

        /**
         * Creates a [TextResource] from text resource.
         *
         * If the [stringResId] is 0, the [emptyText] is returned.
         *
         * @param stringResId The resource ID of the string text.
         * @param args Optional arguments for formatting the string text.
         * @return The [emptyText] or a specific [StringTextResource] based on the text resource provided.
         */
        fun string(stringResId: Int, vararg args: Any): TextResource {
            // A zero id stands for no resource and gives the empty text instead of a failed
            // lookup.
            if (stringResId == 0) return emptyText
            return StringTextResource(stringResId, args)
        }

        /**
         * Creates a [TextResource] from text.
         *
         * If this text is blank, the [emptyText] is returned.
         *
         * @param text The [CharSequence] used.
         * @return The [emptyText] or a specific [SimpleTextResource] based on the text provided.
         */
        fun text(text: CharSequence): TextResource {
            // Whitespace-only text counts as blank, so it gives the shared empty instance as well.
            if (text.isBlank()) return emptyText
            return SimpleTextResource(text)
        }
    }

    /**
     * Represents a simple text resource (no placeholders or formatting).
     *
     * Useful for static or pre-generated text that does not require resource resolution.
     *
     * @property text The text content to display.
     */
    private data class SimpleTextResource(
        private val text: CharSequence
    ) : TextResource {
        override fun resolve(context: Context): CharSequence {
            return text
        }
    }

    /**
     * Represents a string text resource.
     *
     * @property stringResId The resource ID of the string text.
     * @property args Optional arguments for formatting the string text.
     */
    private data class StringTextResource(
        private val stringResId: Int,
        private val args: Array<out Any>
    ) : TextResource {
        override fun resolve(context: Context): CharSequence {
            // With no arguments the string is returned without formatting, so a literal percent
            // sign in it is left unchanged.
            if (args.isEmpty()) return context.getString(stringResId)
            return context.getString(stringResId, *args)
        }

        /**
         * Overridden because the data class default would compare the arrays by reference; this
         * compares their contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as StringTextResource
            if (stringResId != other.stringResId) return false
            if (!args.contentEquals(other.args)) return false
            return true
        }

        /**
         * Kept consistent with equals by hashing the array contents, not the array reference.
         */
        override fun hashCode(): Int {
            var result = stringResId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }

    /**
     * Represents a plurals text resource.
     *
     * @property pluralsResId The resource ID of the plurals text.
     * @property quantity The quantity or count used to determine which plural form to use.
     * @property args Optional arguments for formatting the plural text.
     */
    private data class PluralsTextResource(
        private val pluralsResId: Int,
        private val quantity: Int,
        private val args: Array<out Any>
    ) : TextResource {
        override fun resolve(context: Context): CharSequence {
            // With no arguments the quantity only picks the plural form and the string is not
            // formatted.
            if (args.isEmpty()) return context.resources.getQuantityString(pluralsResId, quantity)
            return context.resources.getQuantityString(pluralsResId, quantity, *args)
        }

        /**
         * Overridden so two instances with equal argument contents compare equal, instead of the
         * data class comparing arrays by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as PluralsTextResource
            if (pluralsResId != other.pluralsResId) return false
            if (quantity != other.quantity) return false
            if (!args.contentEquals(other.args)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pluralsResId
            result = 31 * result + quantity
            result = 31 * result + args.contentHashCode()
            return result
        }
    }

    /**
     * A text resource that applies a clickable span to a portion of another text.
     *
     * Allows linking part of an existing [TextResource] with an interactive action (e.g., opening a URL, link or performing an action).
     *
     * @property text The base text resource.
     * @property clickableText The subportion of the text that should be clickable.
     * @property isTextUnderlined Whether the clickable text should be underlined.
     * @property clickableTextColor The color of the clickable text.
     * @property action A callback executed when the clickable span is clicked.
     */
    private data class ClickableTextResource(
        private val text: TextResource,
        private val clickableText: TextResource,
        private val isTextUnderlined: Boolean,
        private val clickableTextColor: ColorResource?,
        private val action: () -> Unit
    ) : TextResource {
        /**
         * Both texts are resolved against the same context; the clickable part is taken as a plain
         * string.
         */
        override fun resolve(context: Context): CharSequence {
            return text.resolve(context).setClickableSpan(
                clickableText = clickableText.resolve(context).toString(),
                underline = isTextUnderlined,
                textColor = clickableTextColor?.resolve(context),
                action = action
            )
        }

        // The clickable text color is not part of equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ClickableTextResource
            if (text != other.text) return false
            if (clickableText != other.clickableText) return false
            if (isTextUnderlined != other.isTextUnderlined) return false
            // Lambdas are compared by reference, so two separately created actions are never
            // equal, even with the same body.
            if (action != other.action) return false
            return true
        }

        /**
         * Hashes the same fields that equals compares, so the color is left out here too.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + clickableText.hashCode()
            result = 31 * result + isTextUnderlined.hashCode()
            result = 31 * result + action.hashCode()
            return result
        }
    }

    /**
     * A text resource that converts its content into an HTML-formatted [CharSequence].
     *
     * Useful for displaying rich text or content with embedded HTML tags.
     *
     * @property text The base text resource to be formatted as HTML.
     */
    private data class HtmlTextResource(
        private val text: TextResource
    ) : TextResource {
        override fun resolve(context: Context): CharSequence {
            // Converting to String before parsing drops any spans the base text already carried.
            return text.resolve(context).toString().parseAsHtml()
        }

        /**
         * Defined without a matching hashCode, so the data class hash of the wrapped text is used;
         * it stays consistent because equals compares only that same field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as HtmlTextResource
            if (text != other.text) return false
            return true
        }
    }
}
