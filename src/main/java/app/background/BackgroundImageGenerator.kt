package app.background

import android.net.Uri
import app.core2.ForegroundTracker
import app.ui.text.ResourceNames
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Random

/**
 * Base class that picks a random image uri each time the app comes to the foreground
 * and emits it to the subscribers of [observeImages].
 */
abstract class BackgroundImageGenerator(
    appForegroundMonitor: ForegroundTracker,
    val metaResources: ResourceNames
) : BackgroundImageSource {

  /**
   * Keeps the last picked image, which getCurrentImage reads; a new subscriber gets it first.
   */
  protected val imageSubject = BehaviorSubject.create<Uri>()

  init {
    // Subscribed in init and never disposed, so every return to the foreground picks and emits a
    // new uri.
    appForegroundMonitor.observeForeground().subscribe(Consumer { isOnForeground ->
      if (isOnForeground) {
        emitRandomImage()
      }
    })
  }

  abstract fun getImageUris(): List<Uri>

  private fun emitRandomImage() {
    val imgResources = getImageUris()
    // getImageUris() must not be empty: Random.nextInt(0) throws IllegalArgumentException.
    val uri = imgResources[Random().nextInt(imgResources.size)]
    Timber.d("New background image has been generated: $uri")

    imageSubject.onNext(uri)
  }

  override fun observeImages(): Observable<Uri> {
    return imageSubject
  }
}
