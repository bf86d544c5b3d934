package app.injection.providers

import java.text.SimpleDateFormat
import java.util.Calendar

// year is given as two digits; the date is moved to the last day of that month
fun Calendar.formatExpiryDate(year: Int, month: Int): String {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.YEAR, year + 2000)
    set(Calendar.MONTH, month - 1)
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    // year 25, month 12 gives "2025/12/31". The month is 1-based here, while Calendar.MONTH is
    // 0-based.
    return SimpleDateFormat("yyyy/MM/dd").format(time)
}
