package app.extensions

import java.text.NumberFormat

/** Whole number with the device locale's grouping, e.g. 1234 gives "1,234" in English. */
fun Number.formatNumberDefaultLocale(): String = NumberFormat.getIntegerInstance().format(this)
