/*
 * Lays blob views out on a fixed logical canvas scaled to this layout's measured width, inside a
 * SnapScrollView parent. setBlobs is held back until onMeasure has computed scaleRatio. It then
 * diffs the new list against the current views by blob key, adding, removing and updating views,
 * and sets each view's elevation from its priority. Finally it places every view through
 * blobPositioningManager. updateBlobPositions turns canvas coordinates into pixels and either
 * springs or jumps each view there. blobPositioningManager, canvasWidth and canvasHeight must be
 * set before blobs are laid out.
 */
package com.ixtafen.blobs

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.resources2.BlobScaleInAnimation
import app.resources2.BlobSlotMapper
import app.resources2.BlobView
import app.resources2.ScaleBlobAnimation
import app.resources2.scaleBy

public class BlobLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Added to each blob's rank so that every elevation is at least this large.
         */
        private const val Z_INDEX_STARTING_HEIGHT = 32f

        /**
         * Orders blobs from highest to lowest priority: priorities 1, 5, 3 become 5, 3, 1.
         */
        private class PriorityComparator : Comparator<Blob> {
            override fun compare(o1: Blob, o2: Blob): Int = o2.priority.compareTo(o1.priority)
        }
    }

    interface OnBlobsFinishedLoadingListener {

        fun onBlobsFinishedLoading()
    }

    interface OnBlobClickListener {

        fun onBlobTap(blob: Blob, slot: Slot, x: Int, y: Int, radius: Int)

        fun onBlobPress(blob: Blob, slot: Slot, x: Int, y: Int, radius: Int)
    }

    init {
        // Lets blob views draw outside this layout's bounds.
        clipChildren = false
    }

    /**
     * Both actions report the view's centre relative to the visible scroll area, plus its radius.
     * The primary action goes to onBlobPress and the secondary action goes to onBlobTap.
     */
    private val positionListener = object : BlobView.BlobClickListener {
        override fun onPrimaryAction(
            view: BlobView,
            blob: Blob,
        ) {
            // This cast fails if the parent is not a SnapScrollView.
            val parentScrollView = parent as SnapScrollView
            val scrollOffset = parentScrollView.currentScrollPosition
            val slot = blobPositioningManager.slotFor(blob)

            // Half the width is used on both axes, so the view is treated as a circle. Example:
            // x=100, y=500, width=200, scroll=300 gives x=200, y=300 and radius=100.
            val x = (view.x + view.width / 2).toInt()
            val y = (view.y - scrollOffset + view.width / 2).toInt()
            val radius = (view.width / 2)

            onBlobClickListener?.onBlobPress(blob, slot, x, y, radius)
        }

        override fun onSecondaryAction(
            view: BlobView,
            blob: Blob,
        ) {
            val parentScrollView = parent as SnapScrollView
            val scrollOffset = parentScrollView.currentScrollPosition
            val slot = blobPositioningManager.slotFor(blob)

            val x = (view.x + view.width / 2).toInt()
            val y = (view.y - scrollOffset + view.width / 2).toInt()
            val radius = (view.width / 2)

            onBlobClickListener?.onBlobTap(blob, slot, x, y, radius)
        }
    }

    /**
     * There is one spring per axis for each view, keyed by view. Both entries are dropped only
     * when the view's remove animation finishes.
     */
    private val translationXAnimations: HashMap<BlobView, SpringAnimation> = hashMapOf()
    private val translationYAnimations: HashMap<BlobView, SpringAnimation> = hashMapOf()

    /**
     * Keyed by blob, so the diff in setBlobs depends on Blob equality and hashCode.
     */
    private val blobViews: HashMap<Blob, BlobView> = hashMapOf()

    /**
     * Keeps only the most recent list passed in before scaleRatio was known.
     */
    private val pendingBlobs: MutableList<Blob> = mutableListOf()
    private var pendingAnimate: Boolean = false

    public var canvasHeight: Int = 0
    public var canvasWidth: Int = 0
    public var topOvershootHeight: Int = 0
    public var mainHeight: Int = 0

    public lateinit var blobPositioningManager: BlobSlotMapper
    private var onBlobClickListener: OnBlobClickListener? = null
    public var onBlobsFinishedLoading: OnBlobsFinishedLoadingListener? = null

    /**
     * Stays 0 until a measure pass sees a non-zero width and canvasWidth; setBlobs treats 0 as not
     * ready.
     */
    public var scaleRatio: Float = 0f
        private set

    public fun setOnBlobClickListener(listener: OnBlobClickListener?) {
        onBlobClickListener = listener
    }

    /**
     * The scale ratio is applied before the view joins the layout. When animate is true, the
     * scale-in animation is played instead of the blob's own animation.
     */
    private fun addBlobView(blob: Blob, animate: Boolean) {
        val blobView = BlobView(context).also {
            it.setScaleRatio(scaleRatio)
            addView(it)
        }

        translationXAnimations[blobView] = createSpringAnimation(blobView, DynamicAnimation.TRANSLATION_X)
        translationYAnimations[blobView] = createSpringAnimation(blobView, DynamicAnimation.TRANSLATION_Y)

        blobViews[blob] = blobView

        blobView.setBlob(blob)
        blobView.setBalance(blob.balance)
        blobView.setOnClickListener(positionListener)

        if (animate) {
            blobView.playAnimation(BlobScaleInAnimation(blob))
        } else {
            blob.animation?.let { blobView.playAnimation(it) }
        }
    }

    /**
     * A damping ratio of 1 is critical damping, so views settle at their target without bouncing.
     */
    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty,
    ): SpringAnimation = SpringAnimation(view, property)
        .setSpring(
            SpringForce().setStiffness(1500f)
                .setDampingRatio(1f),
        )

    /**
     * The click listener is cleared first so a shrinking view stops reporting taps. The map entry
     * goes at once, so the same blob can be added again before the animation ends; the view and
     * its springs are released only in the animation callback.
     */
    private fun removeBlobView(blob: Blob) {
        val view = blobViews[blob]

        view?.setOnClickListener(null as BlobView.BlobClickListener?)

        view?.playAnimation(
            ScaleBlobAnimation {
                removeView(it)
                translationXAnimations.remove(it)
                translationYAnimations.remove(it)
            },
        )

        blobViews.remove(blob)
    }

    private fun refreshBlobPositions() {
        val parentScrollView = parent as SnapScrollView

        updateBlobPositions(parentScrollView.currentScrollPosition, false)
    }

    /**
     * Acts only on blobs that already have a view, and replays the blob's own animation on every
     * update.
     */
    private fun updateBlobView(blob: Blob) {
        blobViews[blob]?.let {
            it.setBlob(blob)
            blob.animation?.let { animation ->
                it.playAnimation(animation)
            }

            blob.blobViewUpdateListener?.onBlobViewUpdated(it)
        }
    }

    public fun setBlobs(newBlobsList: List<Blob>, animate: Boolean) {
        // Blobs can only be laid out once the scale ratio is known from the first measure pass
        if (scaleRatio == 0f) {
            pendingBlobs.clear()
            pendingBlobs.addAll(newBlobsList)
            pendingAnimate = animate
            return
        }

        // Once any views exist, new blobs always scale in, even when animate is false.
        val animateHere = animate || blobViews.size > 0

        // keys is backed by the map, so it changes as views are removed and added; each minus
        // below copies into a new list, so the diff results are fixed when they are computed.
        val oldBlobsList = blobViews.keys

        // The diff and the drawing use the mapper's result, not the raw input.
        val sortedNewBlobsList = blobPositioningManager.mapBlobs(newBlobsList)

        val sortedBlobsList = sortedNewBlobsList.sortedWith(PriorityComparator())

        // Example: with old {A, B} and new {B, C}, A is removed, C is added and B is updated.
        val blobsToRemove = oldBlobsList.minus(sortedBlobsList)

        blobsToRemove.forEach { blob -> removeBlobView(blob) }

        val blobsToAdd = sortedBlobsList
            .minus(oldBlobsList)

        blobsToAdd.forEach { blob -> addBlobView(blob, animateHere) }

        sortedBlobsList
            .minus(blobsToAdd)
            .minus(blobsToRemove).forEach { blob -> updateBlobView(blob) }

        // Higher priority gives lower elevation: with 3 blobs, priority 1 gets 3-1+32=34. The
        // header gets one more so it stays above its own body and footer.
        blobViews.forEach { (blob, view) ->
            val blobViewElevation = sortedBlobsList.size - blob.priority + Z_INDEX_STARTING_HEIGHT
            view.elevation = blobViewElevation
            view.binding.cardBody.elevation = blobViewElevation
            view.binding.cardFooter.elevation = blobViewElevation
            view.binding.cardHeader.let { it.elevation = blobViewElevation + 1 }
        }

        // The listener fires before the views have been moved to their positions.
        onBlobsFinishedLoading?.onBlobsFinishedLoading()

        // Moves views straight to their slots without springs.
        refreshBlobPositions()

        // Cleared so that later measure passes do not apply the same list again.
        pendingBlobs.clear()
        pendingAnimate = false
    }

    /**
     * Mapper positions are in canvas units and are multiplied by scaleRatio; y is also shifted by
     * the scaled top overshoot. Example: position.x=400 with a ratio of 0.5 gives 200.
     */
    public fun updateBlobPositions(scrollOffset: Int, animate: Boolean = true) {
        blobViews.forEach { (blob, view) ->
            val position = blobPositioningManager.positionOf(blob, scrollOffset)
            val adjustedPositionY = topOvershootHeight.scaleBy(scaleRatio) + position.y * scaleRatio

            val adjustedPositionX = position.x * scaleRatio

            // Only infinite values fall outside these bounds; such a view is logged and left where
            // it is.
            if (adjustedPositionX > Float.MAX_VALUE || adjustedPositionX < -Float.MAX_VALUE) {
                Timber.w("Blobs position.x: ${position.x}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
            } else if (adjustedPositionY > Float.MAX_VALUE || adjustedPositionY < -Float.MAX_VALUE) {
                Timber.w("Blobs position.y: ${position.y}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
            } else {
                if (animate) {
                    translationXAnimations[view]?.animateToFinalPosition(adjustedPositionX)
                    translationYAnimations[view]?.animateToFinalPosition(adjustedPositionY)
                } else {
                    // Running springs are cancelled so they cannot pull the view away after the
                    // direct jump.
                    translationXAnimations[view]?.cancel()
                    translationYAnimations[view]?.cancel()
                    view.translationX = adjustedPositionX
                    view.translationY = adjustedPositionY
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Without a width or canvas width, the default measurement and scaleRatio stay as they
        // are.
        if (measuredWidth == 0 || canvasWidth == 0) {
            return
        }

        val parentViewWidth = measuredWidth

        // Example: a measured width of 1080 over a canvas width of 360 gives 3.0.
        scaleRatio = parentViewWidth.toFloat() / canvasWidth.toFloat()

        // The height comes from the scaled canvas height, not from the height spec.
        val parentViewHeight = (canvasHeight.scaleBy(scaleRatio))

        setMeasuredDimension(parentViewWidth, parentViewHeight)

        // Replays the list held back by setBlobs now that the scale is known.
        if (pendingBlobs.isNotEmpty()) {
            setBlobs(pendingBlobs, pendingAnimate)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        for ((_, blobView) in blobViews.filter { (blob, _) -> blob.isBadgeVisible }) {
            return blobView.onTouchEvent(event)
        }

        return super.onTouchEvent(event)
    }
}
