/*
 * Wraps a scanner implementation behind a view factory, listener and bounds setters, and lifecycle
 * hooks that BaseScannerFragment calls in order, ending with release when the view is destroyed.
 */
package scanner

import android.content.Context
import android.graphics.RectF
import android.view.View

interface ScannerAdapter {

    fun createView(context: Context): View

    fun setFeedback(feedback: HapticFeedback)

    fun setBounds(bounds: RectF?)

    fun setScanResultListener(listener: ScanResultListener)

    fun setImageListener(listener: ImageResultListener)

    fun release()

    fun onDestroy()

    fun onPause()

    fun onResume()

    fun onStart()

    fun onStop()

}
