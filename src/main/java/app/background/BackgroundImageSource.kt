/*
 * Supplies background image uris, both the current one and a stream of changes.
 */
package app.background

import android.net.Uri
import io.reactivex.Observable

interface BackgroundImageSource {

  fun getCurrentImage(): Uri

  fun observeImages(): Observable<Uri>
}
