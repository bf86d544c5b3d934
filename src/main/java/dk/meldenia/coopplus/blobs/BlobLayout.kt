/*
 * Shows blobs as BlobView children whose positions are scaled from a fixed canvas size to the
 * measured width. setBlobs compares the new list with the views already shown, then adds, updates
 * and removes views, sets elevations and places every view for the parent SnapScrollView's scroll
 * offset through positionBlobs. Until onMeasure has computed scaleRatio, setBlobs only stores the
 * list and the animate flag, and onMeasure replays them later. Each view gets its own X and Y
 * spring when it is added, and the springs are dropped when its remove action finishes.
 */
package dk.meldenia.coopplus.blobs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import blobview.AppearAction
import blobview.BlobPositioningManager
import blobview.BlobView
import blobview.RemoveAction
import blobview.Scaling
import wn.a_2

class BlobLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Keyed by Blob, so diffing and lookup rely on Blob equality; an entry is dropped as soon as
   * removal starts, while the view stays on screen until its RemoveAction ends.
   */
  private val blobViews = hashMapOf<Blob, BlobView>()
  private val translationXSprings = mutableMapOf<BlobView, SpringAnimation>()
  private val translationYSprings = mutableMapOf<BlobView, SpringAnimation>()
  /**
   * The last list and animate flag passed to setBlobs before a scale ratio existed; onMeasure
   * replays them.
   */
  private val pendingBlobs = mutableListOf<Blob>()
  private var animateBlobs = false

  /**
   * Measured width divided by canvasWidth; 0 means not measured yet, which makes setBlobs defer
   * its work.
   */
  var scaleRatio = 0f
    private set

  var canvasWidth = 0
  var canvasHeight = 0
  var topOvershootHeight = 0

  var mainHeight = 0

  lateinit var blobPositioningManager: BlobPositioningManager

  var onBlobsFinishedLoading: OnBlobsLoadedListener? = null
  private var onBlobClickListener: BlobClickListener? = null

  init {
    // Lets children draw beyond their own bounds.
    clipChildren = false
  }

  fun setOnBlobClickListener(listener: BlobClickListener?) {
    onBlobClickListener = listener
  }

  /**
   * Positions the blob views for the current scroll position without animating.
   */
  private fun updatePositionsFromScroll() {
    // Throws ClassCastException if the parent is not a SnapScrollView; the touch listener below
    // casts the parent the same way.
    positionBlobs((parent as SnapScrollView).currentScrollPosition, animate = false)
  }

  /**
   * Add a new interactive blob view to the screen at the initial position.
   */
  private fun addBlobView(blob: Blob, animate: Boolean) {
    val blobView = BlobView(context).apply {
      setScaleRatio(this@BlobLayout.scaleRatio)
      this@BlobLayout.addView(this)
      // The springs are keyed by the view so positionBlobs and removal can find them.
      translationXSprings[this] =
        createSpringAnimation(this, DynamicAnimation.TRANSLATION_X)
      translationYSprings[this] =
        createSpringAnimation(this, DynamicAnimation.TRANSLATION_Y)
    }

    blobViews[blob] = blobView
    blobView.setBlob(blob)
    blobView.setBalance(blob.renderer)
    blobView.setOnClickListener(blobViewListener)

    // Animate the blob in, or apply its current state right away
    if (animate) {
      blobView.runAction(AppearAction(blob))
    } else {
      // Without animation, only the blob's badge action runs on the new view, and only if it has
      // one.
      blob.badge?.let(blobView::runAction)
    }
  }

  private fun createSpringAnimation(
    view: View,
    property: ViewProperty
  ): SpringAnimation {
    val springAnimation = SpringAnimation(view, property).apply {
      spring = SpringForce().apply {
        // A stiff spring with no bounce, so translations settle without overshoot.
        stiffness = 1_500f
        dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
      }
    }
    return springAnimation
  }

  private fun removeBlobView(blob: Blob) {
    // Click handling is detached first, so a view that is animating out can no longer report
    // releases or drags.
    blobViews[blob]?.setOnClickListener(null as BlobView.BlobTouchListener?)
    // The springs are dropped only when the RemoveAction hands back the view, because the view
    // still exists until then.
    blobViews[blob]?.runAction(RemoveAction { removedView ->
      removeView(removedView)
      translationXSprings.remove(removedView)
      translationYSprings.remove(removedView)
    })
    blobViews.remove(blob)
  }

  /**
   * Given a list of [Blob]s, will add, update and remove blob Views.
   * @param newBlobsList The list of new blobs.
   */
  fun setBlobs(newBlobsList: List<Blob>, animate: Boolean) {
    if (this.scaleRatio == 0f) {
      pendingBlobs.clear()
      pendingBlobs.addAll(newBlobsList)
      animateBlobs = animate
      return
    }
    // The first population follows the animate flag; once any view exists, new blobs always
    // animate in.
    val animateBlobAdd = animate || blobViews.size > 0

    val oldBlobsSet = blobViews.keys
    // Sorted by descending index through BlobPriorityComparator.
    val newManagedList = blobPositioningManager.arrange(newBlobsList).sortedWith(BlobPriorityComparator())

    val oldBlobsListToRemove = oldBlobsSet - newManagedList
    for (blobToRemove in oldBlobsListToRemove) removeBlobView(blobToRemove)

    val blobsToAdd = newManagedList - oldBlobsSet
    for (blobToAdd in blobsToAdd) addBlobView(blobToAdd, animateBlobAdd)

    // Blobs present both before and after get their data refreshed in place.
    val blobsToUpdate = (newManagedList - blobsToAdd) - oldBlobsListToRemove

    // Update the remaining blob views with the new data
    blobsToUpdate.forEach { blob -> updateBlobView(blob) }

    for ((blob, blobView) in blobViews) {
      // A lower index sits higher: with 3 blobs, index 0 gets 3 - 0 + 32 = 35 and index 2 gets 33,
      // and the content is one step above its shape and shadow.
      val z = (newManagedList.size - blob.index) + 32f
      blobView.elevation = z
      blobView.binding.blobShape.elevation = z
      blobView.binding.blobShadow.elevation = z
      blobView.binding.blobContent.elevation = z + 1
    }

    onBlobsFinishedLoading?.onBlobsLoaded()

    updatePositionsFromScroll()
    // Clearing the pending state after a full pass stops onMeasure from replaying the same list
    // again.
    pendingBlobs.clear()
    animateBlobs = false
  }

  /**
   * This is called with the value of the moved scroll view.
   */
  fun positionBlobs(scrollOffset: Int, animate: Boolean = true) {
    blobViews.forEach { (blob, blobView) ->
      blobPositioningManager.positionOf(blob, scrollOffset).also { position ->
        val scaledTopInset = Scaling.scale(topOvershootHeight, scaleRatio)
        val translatedX = position.x * scaleRatio
        val translatedY = (position.y * scaleRatio) + scaledTopInset
        // A result beyond Float.MAX_VALUE is infinite; the inputs go to a_2.n and that blob keeps
        // its current translation.
        if (translatedX > Float.MAX_VALUE || translatedX < -Float.MAX_VALUE) {
          a_2.n("Blobs position.x: ${position.x}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
          return@forEach
        }
        if (translatedY > Float.MAX_VALUE || translatedY < -Float.MAX_VALUE) {
          a_2.n("Blobs position.y: ${position.y}, scrollOffset: $scrollOffset, scaleRatio: $scaleRatio")
          return@forEach
        }

        if (animate) {
          translationXSprings[blobView]?.l(translatedX)
          translationYSprings[blobView]?.l(translatedY)
        } else {
          translationXSprings[blobView]?.b()
          translationYSprings[blobView]?.b()
          blobView.translationX = translatedX
          blobView.translationY = translatedY
        }
      }
    }
  }

  /**
   * Will update the blob view state with the new blob data.
   * @param blob New blob data
   */
  private fun updateBlobView(blob: Blob) {
    // Returns without doing anything for a blob that has no view.
    val blobView = blobViews[blob] ?: return
    blobView.setBlob(blob)
    blob.badge?.let(blobView::runAction)
    blob.kind?.decorate(blobView)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Without both widths there is no ratio, so the size from the superclass stays as it is.
    if (measuredWidth == 0 || canvasWidth == 0) {
      // No scale ratio yet. Wait with the layout.
      return
    }

    // For example, width 1080 with canvasWidth 360 gives 3.0, and the height becomes canvasHeight
    // scaled by that ratio.
    scaleRatio = measuredWidth.toFloat() / canvasWidth
    setMeasuredDimension(measuredWidth, Scaling.scale(canvasHeight, scaleRatio))
    // Lists set before the first measure are applied here; setBlobs then clears them, so each
    // deferred list runs once.
    if (pendingBlobs.isNotEmpty()) {
      setBlobs(pendingBlobs, animateBlobs)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // If there is a reserved blob, the touch is passed down to it; otherwise it is handled here.
    val reservedBlob = blobViews.filterKeys { it.isReserved }.entries.firstOrNull() ?: return super.onTouchEvent(event)
    // If several blobs are reserved, the HashMap's iteration order decides which one gets the
    // event.
    return reservedBlob.value.onTouchEvent(event)
  }

  /**
   * Orders blobs by index, highest first.
   */
  class BlobPriorityComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
      return compareValues((b as Blob).index, (a as Blob).index)
    }
  }

  interface BlobClickListener {
    fun onBlobReleased(blob: Blob, slot: Slot, x: Int, y: Int, size: Int)
    fun onBlobDragged(blob: Blob, slot: Slot, x: Int, y: Int, size: Int)
  }

  interface OnBlobsLoadedListener {
    fun onBlobsLoaded()
  }

  /**
   * Both callbacks report the same geometry and differ only in which BlobClickListener method they
   * call.
   */
  private val blobViewListener: BlobView.BlobTouchListener = object : BlobView.BlobTouchListener {
    override fun onReleased(blobView: BlobView, blob: Blob) {
      val scrollOffset = (parent as SnapScrollView).currentScrollPosition
      val slot = blobPositioningManager.slotOf(blob)

      // The centre of the view in this layout, with y shifted by the scroll offset into the scroll
      // view's visible area; half the width serves as both offsets and as the reported size.
      val x = blobView.x + blobView.width / 2
      val y = (blobView.y - scrollOffset) + blobView.width / 2
      val size = blobView.width / 2

      onBlobClickListener?.onBlobReleased(blob, slot, x.toInt(), y.toInt(), size)
    }

    override fun onDragged(blobView: BlobView, blob: Blob) {
      val scrollOffset = (parent as SnapScrollView).currentScrollPosition
      val slot = blobPositioningManager.slotOf(blob)

      val x = blobView.x + blobView.width / 2
      val y = (blobView.y - scrollOffset) + blobView.width / 2
      val size = blobView.width / 2

      onBlobClickListener?.onBlobDragged(blob, slot, x.toInt(), y.toInt(), size)
    }
  }
}
