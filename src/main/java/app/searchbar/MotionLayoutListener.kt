/*
 * Supplies empty bodies for every MotionLayout transition callback, so subclasses override only
 * the events they need; without overrides, each callback does nothing.
 */
package app.searchbar

import androidx.constraintlayout.motion.widget.MotionLayout

open class MotionLayoutListener : MotionLayout.TransitionListener {
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
}
