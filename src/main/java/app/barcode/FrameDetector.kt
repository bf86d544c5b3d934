/*
 * Contract for handing frame bytes plus metadata to a detector, and stopping it.
 */
package app.barcode

import com.google.mlkit.common.MlKitException
import java.nio.ByteBuffer

interface FrameDetector {
    @Throws(MlKitException::class)
    fun process(data: ByteBuffer, frameMetadata: FrameMetadata)

    fun stop()
}
