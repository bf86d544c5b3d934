package app.blob

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import core.mvvm.BaseViewModel
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import optional.Optional

/**
 * A home blob's view model: holds the blob it shows (none while it has nothing to show), is
 * active while the home screen is, and opens its feature when its own blob is pressed.
 */
abstract class BlobHolder : BaseViewModel<Any>() {

    /**
     * Starts absent so subscribers get a value immediately. The relay always holds the latest
     * blob.
     */
    private val blobRelay = BehaviorRelay.createDefault(Optional.absent<Blob>())

    fun transitionForBlob(blob: Blob, transitionSettings: TransitionSettings) {
        // Transitions only for the blob currently held. Any other blob, or none, is ignored.
        if (blob == blobRelay.value?.orNull()) {
            onTransition(transitionSettings)
        }
    }

    protected fun setBlob(blob: Blob) = blobRelay.accept(Optional.of(blob))

    protected fun clearBlob() = blobRelay.accept(Optional.absent<Blob>())

    /** The press on this holder's blob, with the transition the home screen chose for it. */
    protected open fun onTransition(transitionSettings: TransitionSettings) = onBlobClicked(transitionSettings)

    /** Opens the blob's feature; holders that override [onTransition] need not. */
    protected open fun onBlobClicked(transitionSettings: TransitionSettings) = Unit

    /** Runs each time the holder becomes active (the home screen is shown). */
    protected open fun onActive() = Unit

    override fun activate() {
        super.activate()
        onActive()
    }

    fun getBlobStream(): Observable<Optional<Blob>> {
        // Hidden so callers can observe the relay but never push into it.
        return blobRelay.hide()
    }

    /** Collects [flow] while the holder is active. */
    protected fun <T> collectUntilInactive(flow: Flow<T>, onEach: suspend (T) -> Unit, onError: (Throwable) -> Unit) {
        flow.disposeOnInactive(onEach, onError)
    }

    /** Collects this flow while the holder is active. */
    @JvmName("collectFlowUntilInactive")
    protected fun <T> Flow<T>.collectUntilInactive(onNext: suspend (T) -> Unit, onError: (Throwable) -> Unit) {
        disposeOnInactive(onNext, onError)
    }

    /** Runs [block] while the holder is active; its failure goes to [onError]. */
    protected fun launchSafely(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) {
        launchUntilOnInactive(block, onError)
    }
}
