/*
 * Immutable width, height and rotation of a frame, built only through the chained Builder. Each
 * Builder setter returns the builder itself. Any field left unset stays 0, so a bare build()
 * yields a 0×0 frame at rotation 0.
 */
package app.barcode

@Suppress("unused")
class FrameMetadata private constructor(
    val width: Int,
    val height: Int,
    val rotation: Int
) {
    class Builder {
        private var width = 0
        private var height = 0
        private var rotation = 0

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setRotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        fun build(): FrameMetadata {
            return FrameMetadata(width, height, rotation)
        }
    }
}
