package app.blob

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import core.mvvm.BaseViewModel
import core.util.Optional
import io.reactivex.Observable

abstract class BlobHolderImpl : BaseViewModel<Any>() {

    /**
     * Starts absent so subscribers get a value immediately. The relay always holds the latest
     * blob.
     */
    private val blobRelay = BehaviorRelay.createDefault(Optional.absent<Blob>())

    fun transitionForBlob(blob: Blob, transitionSettings: TransitionSettings) {
        // Transitions only for the blob currently held. Any other blob, or none, is ignored.
        if (blob == blobRelay.value?.get()) {
            onTransition(transitionSettings)
        }
    }

    protected fun setBlob(blob: Blob) = blobRelay.accept(Optional.of(blob))

    protected fun clearBlob() = blobRelay.accept(Optional.absent<Blob>())

    protected abstract fun onTransition(transitionSettings: TransitionSettings)

    fun getBlobStream(): Observable<Optional<Blob>> {
        // Hidden so callers can observe the relay but never push into it.
        return blobRelay.hide()
    }
}
