/*
 * Gives scanners a sealed vibration feedback type. VibrationFeedback chooses between a one-shot
 * buzz and a waveform, and between the VibrationEffect API on Android O and later and the
 * deprecated calls on earlier versions.
 */
package scanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

sealed class HapticFeedback(protected val context: Context) {

    abstract fun vibrate()

    /**
     * Vibrates once for [duration] or, when given, along [pattern].
     */
    class VibrationFeedback(
        context: Context,
        private val duration: Long = 300,
        private val pattern: LongArray? = null
    ) : HapticFeedback(context) {

        @SuppressLint("MissingPermission")
        override fun vibrate() {
            // Vibrating needs the VIBRATE permission, which the suppressed lint check would
            // otherwise flag.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (pattern != null) {
                    // Repeat index -1 plays the pattern once without looping.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    // Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE, the device's default
                    // strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, -1))
                }
            } else {
                @Suppress("DEPRECATION")
                if (pattern != null) {
                    vibrator.vibrate(pattern, -1)
                } else {
                    vibrator.vibrate(duration)
                }
            }
        }
    }
}
