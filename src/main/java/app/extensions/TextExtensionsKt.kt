package app.extensions

import android.content.ContentResolver
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt
import app.core2.regionSettings
import app.ui.text.ResourceNames
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun Number.formatNumber(locale: Locale = regionSettings.locale):String {
    return formatWithDigits(2, locale)
}

/**
 * Always prints exactly digits fraction digits, padding or rounding, e.g. 1.5 with 2 digits gives
 * "1.50" in an English locale.
 */
fun Number.formatWithDigits(digits: Int = 2, locale: Locale = regionSettings.locale): String {
    val formatData = NumberFormat.getInstance(locale)
    formatData.minimumFractionDigits = digits
    formatData.maximumFractionDigits = digits
    return formatData.format(this)
}
/**
 * An empty string counts as all upper case, and so does any non-letter character only if
 * isUpperCase accepts it, so "ID1" is false.
 */
val String.isAllUpperCase: Boolean
    get() {
        for (i in indices) {
            if (!Character.isUpperCase(this[i])) {
                return false
            }
        }
        return true
    }

/**
 * Replaces each url span with a clickable span that passes its url to [onClick]
 */
fun Spanned.setUrlClickListener(onClick: (String) -> Unit): Spanned {
    // Works on a spannable copy, so the receiver is left unchanged.
    val spanned = SpannableString.valueOf(this)
    val urls = spanned.getSpans(0, spanned.length, URLSpan::class.java)

    urls.forEach { urlSpan ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(urlSpan.url)
            }
        }
        spanned.setSpan(
            clickableSpan,
            spanned.getSpanStart(urlSpan),
            spanned.getSpanEnd(urlSpan),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The URL span is removed so its default link opening no longer fires alongside the new
        // click handler.
        spanned.removeSpan(urlSpan)
    }
    return spanned
}

/**
 * Removes the <b> tags and makes the text between them bold; the match is non-greedy, so each pair
 * closes at the nearest </b>.
 */
fun String.parseBoldTags(): Spanned {
    return this.applyTypefaceToMatches(
        Regex("(<b>)(.*?)(</b>)"),
        Typeface.DEFAULT_BOLD
    )
}

/**
 * Converts words separated by "_" or " " to camel case.
 * A single all caps word is lowercased entirely,
 * any other single word only gets its first letter lowercased.
 */
fun String.toCamelCase(): String {
    // split never returns an empty list, so the first branch cannot be reached; "" yields one
    // empty word.
    val words = this.split("_", " ")
    val builder: StringBuilder
    return if (words.isEmpty()) {
        ""
    } else if (words.count() == 1) {
        // The all-caps check applies to the whole string, since a single word means no separators.
        if (words[0].isAllUpperCase) { // acronym, for example FAQ or ID: lowercase it entirely
            this.lowercase()
        } else this.decapitalize()
    } else {
        builder = StringBuilder(this.length)
        for (word: String in words) {
            // An empty word, from doubled or leading separators, is skipped.
            if (word.isEmpty()) continue
            builder.append(word.substring(0, 1).uppercase(Locale.ROOT))
            builder.append(word.substring(1).lowercase(Locale.ROOT))
        }
        // Lowers the first letter, e.g. "user_ID name" gives "userIdName".
        if (builder.isNotEmpty()) builder.setCharAt(0, builder[0].lowercaseChar())
        builder.toString()
    }
}

/**
 * @param clickableText - text to be clickable
 * @param underline - text underline
 */
fun CharSequence.setClickableSpan(
    clickableText: String,
    underline: Boolean = true,
    @ColorInt textColor: Int? = null,
    action: () -> Unit
): Spanned {
    val strBuilder = SpannableStringBuilder(this)
    // Only the first occurrence is made clickable; if the text is absent the copy is returned
    // without spans.
    strBuilder.indexOf(clickableText)
        .takeIf { it >= 0 }
        ?.let { start ->
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    action()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The super call applies the link color and underline; the line after it
                    // overrides the underline.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }
            strBuilder.setSpan(
                clickable,
                start,
                start + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (textColor != null) {
                strBuilder.setSpan(
                    ForegroundColorSpan(textColor),
                    start,
                    start + clickableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    return strBuilder
}

/**
 * Expects a path of the form /type/name and throws if it has fewer than two segments; a missing
 * host returns 0.
 */
fun Uri.getResourceId(metaResources: ResourceNames): Int {
    val uriPath = this
    val uriHost = uriPath.host
    val uriPathSegments = uriPath.pathSegments
    val type = uriPathSegments[0]
    val uriFileName = uriPathSegments[1]
    return if (uriHost != null) {
        metaResources.getIdentifier(uriFileName, type, uriHost)
    } else {
        0
    }
}

/**
 * Applies a custom typeface to all substrings of a text that match a given regular expression.
 */
fun String.applyTypefaceToMatches(regex: Regex, typeface: Typeface): Spanned {
    // Group 2 of the pattern is the text that is kept, while the rest of each match is dropped, so
    // the pattern needs at least two groups.
    val matcher = Pattern.compile(regex.pattern).matcher(this)
    val spanned = SpannableStringBuilder()
    var lastEnd = 0
    while (matcher.find()) {
        spanned.append(this.substring(lastEnd, matcher.start()))
        val toChange = matcher.group(2)
        if (toChange != null) {
            val start = spanned.length
            val end = start + toChange.length
            spanned.append(toChange)
            // The span affects measuring as well as drawing, so the line width is computed with
            // the new typeface.
            spanned.setSpan(object : MetricAffectingSpan() {
                override fun updateDrawState(paint: TextPaint) {
                    paint.typeface = typeface
                }

                override fun updateMeasureState(paint: TextPaint) {
                    paint.typeface = typeface
                }
            }, start, end, 0)
        }
        lastEnd = matcher.end()
    }
    // Adds the text after the last match, or the whole string when nothing matched.
    spanned.append(this.substring(lastEnd, this.length))
    return spanned
}

fun Int.resourceIdToUri(metaResources: ResourceNames) = Uri.parse(
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
        metaResources.getResourcePackageName(this) + '/' +
        metaResources.getResourceTypeName(this) + '/' +
        metaResources.getResourceEntryName(this)
)

fun IntArray.resourceIdsToUris(metaResources: ResourceNames): List<Uri> {
    return map { resId -> resId.resourceIdToUri(metaResources) }
}

/**
 * Works with a Double remainder, e.g. 2.0f is whole while 2.5f is not.
 */
fun Float.isWholeNumber(): Boolean = this % 1.0 == 0.0

/**
 * Long arithmetic, e.g. 5 gives 5242880; it overflows silently beyond about 8.8 trillion
 * megabytes.
 */
fun Long.megabytesToBytes() = this * 1024 * 1024

/**
 * Ensures the string ends with a trailing slash if it does not already contain one.
 *
 * Note: Checks for the existence of "/" anywhere in the string,
 * not just at the end. If no "/" is found, a trailing slash is appended.
 */
fun String.ensureTrailingSlash() = if (!this.contains("/")) "$this/" else this

/**
 * Rounds a float to two decimal places.
 * Example: 1.23456f -> 1.23f
 */
fun Float.roundToTwoDecimals(): Float = ((this * 100).roundToInt() / 100f)
