/*
 * Soft input mode of a window, or 0 when the window or its attributes are null.
 */
package app.display

import android.view.Window

fun Window?.getSoftInputMode(): Int = this?.attributes?.softInputMode ?: 0
