/*
 * Extension helpers on Android contexts, activities, resources, fragments and inflaters. They read
 * theme attributes, the system animation scale and asset text, render a drawable resource into a
 * bitmap, set status bar flags, show toasts and wrap contexts in a theme. Each function stands
 * alone and keeps no state between calls, except that inflateWithTheme builds on withTheme to
 * clone an inflater into a themed ContextThemeWrapper.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Reads the global animator duration scale and falls back to 1 when the setting is absent. A scale
 * of 0, as when animations are switched off, gives false.
 */
val Context.isAnimationEnabled: Boolean
    get() = android.provider.Settings.Global.getFloat(
        contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    ) > 0

fun Context.resolveThemeAttribute(resId: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed, so data holds the final value. A missing
    // attribute throws here and never returns stale data.
    if (!theme.resolveAttribute(resId, value, true)) {
        throw IllegalArgumentException("Couldn't resolve an attribute: $resId")
    }
    return value.data
}

fun Context.drawableToBitmap(@DrawableRes drawableResId: Int): Bitmap {
    val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, drawableResId)
        ?: throw Resources.NotFoundException("Drawable not found: $drawableResId")

    // Requires positive intrinsic width and height, since createBitmap rejects sizes of zero or
    // less. The bounds cover the whole canvas, so the drawable fills the bitmap.
    return Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}

/**
 * Id 0 means no string and gives "" without a resource lookup.
 */
fun Context.getStringOrEmpty(resId: Int): String = if (resId == 0) "" else getString(resId)

fun Context.resolveAttributeResourceId(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The Boolean result is ignored. An unresolved attribute therefore returns whatever resourceId
    // the TypedValue already held, which is 0 for a fresh one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)

    return typedValue.resourceId
}

/**
 * use closes the asset stream after reading, also when reading throws.
 */
fun Context.readAssetText(path: String): String =
    assets.open(path).bufferedReader().use { it.readText() }

fun Activity.setLightStatusBar(lightStatusBar: Boolean) {
    // This assignment replaces every earlier flag, so the light-bar bit below is always set or
    // cleared from this fixed base.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT

    val systemBars = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility = if (lightStatusBar) {
        systemBars or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Clears only the light status bar bit and keeps the two layout flags set above.
        systemBars and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Resources.convertDimension(unit: Int, value: Float): Float =
    TypedValue.applyDimension(unit, value, displayMetrics)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(this, id)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.getSharedPrefs(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * Null whenever the fragment currently has no view.
 */
fun Fragment.getThemedContext(): Context? = view?.context

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.withTheme(@StyleRes themeResId: Int): Context {
    return androidx.appcompat.view.ContextThemeWrapper(this, themeResId)
}

fun LayoutInflater.inflateWithTheme(
    @StyleRes themeResId: Int,
): LayoutInflater = cloneInContext(context.withTheme(themeResId))
